/*
 * Draws a card with a rounded outline in the primary color, holding a fixed heading above the
 * caller's text. Both strings pass through ViewUtil.getString with the current Context before
 * being shown.
 */
package com.za.epost.manager.presentation.label_accept.scan_label.composables

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.presentation.ui.theme.primary_color

@Composable
fun AnnounceCard(text :String){

    // This Context is used to construct ViewUtil and is also passed to getString, for both the
    // heading and the body.
    val context = LocalContext.current

    // The border is applied before the padding, so the 12dp padding falls inside the 10dp-rounded
    // outline.
    Box(
        modifier = Modifier
            .border(
                width = 1.dp,
                color = primary_color,
                shape = RoundedCornerShape(10.dp)
            )
            .padding(12.dp),
        contentAlignment = Alignment.TopStart

    ){
        Column(
            verticalArrangement = Arrangement.Top
            , horizontalAlignment = Alignment.Start
        ) {

            // The heading literal goes through the same getString call as the caller's text.
            Text(
                color = primary_color,
                text = ViewUtil(context).getString(context,"ကြေညာချက် !!!"),
                fontSize = 16.sp
            )
            Spacer(modifier = Modifier.height(12.dp))
            // The body text uses a 22sp line height at 14sp size, which spaces out wrapped lines.
            Text(
                text = ViewUtil(context).getString(context,text),
                fontSize = 14.sp,
                lineHeight = 22.sp
            )

        }
    }
}
