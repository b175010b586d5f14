/*
 * Composable content for one drop-down entry that draws its label as text; the row scope it
 * receives is not used for layout.
 */
package com.za.epost.manager.presentation.mailbag

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import com.za.epost.manager.presentation.ui.theme.black

@Suppress(
    names = ["ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE"]
)
internal class CustomUnitTypeDropDownItemContent(
    private val label: String
,
) : @Composable() ((RowScope) -> Unit) {
    @Composable
    override operator fun invoke(scope: RowScope) {
        // Colour and size are fixed here, so every entry renders alike whatever its label.
        Text(text = label, color = black, fontSize = 14.sp)
    }
}
