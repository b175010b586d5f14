/*
 * Shared close icon tinted in the primary color. It is held as a composable lambda so it can be
 * passed straight into slots that take icon content.
 */
package com.za.epost.manager.presentation.label_handover.start_label.comfirm

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable

import com.za.epost.manager.presentation.ui.theme.primary_color

val closeIconLambda: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.Close,
        contentDescription = "clear",
        tint = primary_color
    )
}
