/*
 * Draws a checkbox with a text label to its right, both tinted with one colour. The caller owns
 * the state: the box shows `checked` and reports taps through `onCheckChanged`, so it changes only
 * when the caller passes a new value back in.
 */
package com.za.epost.manager.presentation.global

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun SimpleCheckBox(title: String, checked: Boolean, onCheckChanged: (Boolean) -> Unit, contentColor:Color = MaterialTheme.colors.onPrimary) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // Both checked and unchecked colours are `contentColor`, so the two states differ only by
        // fill and tick mark, not by hue.
        Checkbox(
            colors = CheckboxDefaults.colors(
                checkedColor = contentColor,
                uncheckedColor = contentColor
            ),
            checked = checked, onCheckedChange = {onCheckChanged(it)})
        Spacer(Modifier.width(4.dp))
        Text(title, color = contentColor, fontSize = 14.sp)
    }
}
