/*
 * Renders one labelled row: a title on the left and a value on the right. An optional dotted
 * divider can follow the row. A Column stacks the row above the divider, and both share the same
 * 12dp horizontal inset so their edges line up.
 */
package com.za.epost.manager.presentation.label_accept.detail.sections

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.za.epost.manager.presentation.ui.theme.black

@Composable
fun ListTileSection(title: String, value: String, underLine: Boolean = true) {
    Column {
        // SpaceBetween pushes the title to the start and the value to the end. Top alignment keeps
        // both texts level at their first line when either wraps.
        Row(
            modifier = Modifier
                .padding(horizontal = 12.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = title,
                fontSize = 16.sp
            )
            Text(
                text = value,
                fontSize = 16.sp,
            )
        }
        // The divider and the 12dp gap above it are drawn only when underLine is true, which is
        // the default. With false, the row ends directly with no bottom spacing.
        if(underLine) {
            Spacer(modifier = Modifier.height(12.dp))
            // A 1dp-high strip filled with half-transparent black, clipped by DottedShape with a
            // 4dp step.
            Box(
                modifier = Modifier
                    .padding(horizontal = 12.dp)
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(
                        color = black.copy(alpha = 0.5f),
                        shape = DottedShape(
                            step = 4.dp
                        )
                    )
            )
        }
    }
}
