/*
 * Holds a composable lambda with a RowScope receiver that draws one fixed text label, starting
 * with "locker", in the primary theme color.
 */
package com.za.epost.manager.presentation.label_accept.detail.sections

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

import com.za.epost.manager.presentation.ui.theme.primary_color

internal val buttonSectionLocker: @Composable (RowScope.() -> Unit) = {
    Text(
        text = "locker \u1011\u1032\u101e\u102d\u102f\u1037\u1011\u100a\u103a\u1037\u1019\u100a\u103a",
        color = primary_color
    )
}
