/*
 * Reusable composable lambda that draws the filled Material search icon, 40 dp wide, with the
 * content description Search.
 */
package com.za.epost.manager.presentation.label_delivery.pending_label

import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Stored as a value, so it can be passed directly wherever a composable lambda is expected.
 */
val pendingLabelSearchIcon = @Composable {
        Icon(
            imageVector = Icons.Filled.Search,
            contentDescription = "Search",
            modifier = Modifier.width(40.dp)
        )
}
