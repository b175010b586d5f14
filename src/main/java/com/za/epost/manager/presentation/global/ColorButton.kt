/*
 * Draws a full-width, 55dp-tall button with 10dp rounded corners, filled with color and outlined
 * in border, which calls onTap when pressed. Its centered row shows an optional icon and then a
 * label produced by ViewUtil(context).getString from title, with both tinted contentColor.
 */
package com.za.epost.manager.presentation.global

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.presentation.ui.theme.white

@Composable
fun ColorButton(title: String, iconId: Int = 0, border:Color = Color.Transparent, color: Color, contentColor: Color = white, onTap: ()-> Unit) {
    val context = LocalContext.current

    // Background and border each take their own rounded shape, while the clip placed before
    // clickable keeps the press ripple inside the 10dp corners.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(55.dp)
            .background(color = color, RoundedCornerShape(10.dp))
            .border(
                width = 1.dp,
                color = border,
                RoundedCornerShape(10.dp)
            )
            .clip(RoundedCornerShape(10.dp))
            .clickable { onTap() },
        contentAlignment = Alignment.Center
    ) {
        Row {
            // An iconId of 0, the default, skips both the icon and its 10dp spacer, so the label
            // sits alone in the center.
            if (iconId != 0) {
                Icon(
                    painter = painterResource(iconId),
                    contentDescription = "",
                    tint = contentColor
                )
                Spacer(modifier = Modifier.width(10.dp))
            }
            // The label is the string ViewUtil returns for title, not title itself.
            Text(
                text = ViewUtil(context).getString(
                    context,
                    title
                ),
                color = contentColor,
                fontSize = 16.sp,
                lineHeight = 24.sp
            )

        }
    }

}
