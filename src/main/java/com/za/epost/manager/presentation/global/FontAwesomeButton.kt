/*
 * Draws a full-width, 55dp-tall rounded button: one tap handler covers the whole area, and the
 * title can have an optional Font Awesome icon in front of it.
 */
package com.za.epost.manager.presentation.global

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
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ralvitix.fontawesomecomposelib.FaIcon
import com.ralvitix.fontawesomecomposelib.FaIconType
import com.za.epost.manager.presentation.ui.theme.White

/**
 * The border defaults to transparent, so the button has no visible outline unless a colour is
 * passed.
 */
@Composable
fun FontAwesomeButton(title : String, faIconType : FaIconType?,border: Color =  Color.Transparent,bgColor : Color,fontColor : Color,iconColor : Color =  White,iconWidth : Dp = 28.dp,textSize :  TextUnit = 16.sp,onTap :() -> Unit){
    // The background, border and clip all use the same 10dp corner shape. Clip comes before
    // clickable, so the press indication is also cut to the rounded corners.
    Box(modifier = Modifier
        .fillMaxWidth()
        .height(55.dp)
        .background(bgColor, RoundedCornerShape(10.dp))
        .border(1.dp, border, RoundedCornerShape(10.dp))
        .clip(RoundedCornerShape(10.dp))
        .clickable { onTap() },
        contentAlignment = Alignment.Center) {
        // The Row only wraps its content, so the centred Box centres the icon and title together
        // as one group.
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            // With a null icon type, neither the icon nor its 10dp spacer is drawn, so the title
            // alone is centred.
            if(faIconType != null) {
                FaIcon(faIcon = faIconType, size =iconWidth ,tint = iconColor )
                Spacer(modifier = Modifier.width(10.dp))
            }
            // The line height stays at 24sp whatever textSize is passed.
            Text(title, color = fontColor, fontSize = textSize,lineHeight = 24.sp)
        }
    }
}
