/*
 * Draws a full-width, 55dp-tall rounded button in the given color, with an optional leading icon
 * and a title, and calls onTap when it is tapped. The title text and the icon tint both use
 * contentColor.
 */
package com.za.epost.manager.presentation.global

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.presentation.ui.theme.white

/**
 * An iconId of 0 means no icon. The border is transparent by default, so its 1dp outline stays
 * invisible unless a color is passed.
 */
@Composable
fun ColorButtonV2(
    title: String,
    iconId: Int = 0,
    border: Color = Color.Transparent,
    color: Color,
    contentColor: Color = white,
    iconWidth: Dp = 28.dp,
    textSize: TextUnit = 16.sp,
    context: Context,
    onTap: () -> Unit
) {
    // The clip comes before clickable, so the tap ripple stays inside the 10dp rounded corners.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(55.dp)
            .background(color, shape = RoundedCornerShape(10.dp))
            .border(width = 1.dp, border, shape = RoundedCornerShape(10.dp))
            .clip(RoundedCornerShape(10.dp))
            .clickable {
                onTap()
            },
        contentAlignment = Alignment.Center
    ) {
        // The Box centers this Row as a whole, so the icon and the title stay together in the
        // middle.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The spacer is added only with the icon, so a button without an icon has no left
            // offset on its text.
            if (iconId != 0) {
                Icon(
                    painter = painterResource(id = iconId),
                    contentDescription = "",
                    modifier = Modifier.width(iconWidth), tint = contentColor
                )
                Spacer(modifier = Modifier.width(10.dp))
            }
            // The title is resolved through ViewUtil.getString rather than shown as passed. The
            // line height stays at 24sp whatever textSize is.
            Text(
                text = ViewUtil(context).getString(context,title),
                color = contentColor,
                fontSize = textSize,
                lineHeight = 24.sp
            )
        }
    }
}
