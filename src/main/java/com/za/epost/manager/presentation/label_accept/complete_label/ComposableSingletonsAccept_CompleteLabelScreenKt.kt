/*
 * Holds one reusable composable lambda that draws the filled Material search icon at a fixed
 * width.
 */
package com.za.epost.manager.presentation.label_accept.complete_label

import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * As an object, its lambda is created once and the same instance is shared by every caller.
 */
internal object `ComposableSingletons$Accept_CompleteLabelScreenKt` {

    /**
     * Search icon, 40dp wide.
     */
    internal val lambda_1: @Composable () -> Unit = @Composable {
        // Accessibility services announce the icon as "Search".
        Icon(imageVector = Icons.Filled.Search, contentDescription = "Search", modifier =
                Modifier.width(40.dp))
    }
}
