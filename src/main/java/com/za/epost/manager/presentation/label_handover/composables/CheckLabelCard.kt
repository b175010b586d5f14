/*
 * Draws one label as a rounded card holding a single row, with its tracking code on the left and a
 * check or uncheck icon on the right picked by the label's isCheck flag. It keeps no state of its
 * own, so it redraws whenever a new CheckLabel is passed in.
 */
package com.za.epost.manager.presentation.label_handover.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.za.epost.manager.R
import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.domain.models.CheckLabel
import com.za.epost.manager.presentation.ui.theme.primary_color

@Composable
fun CheckLabelCard(
    checkLabel: CheckLabel,
) {
    // The context is read once per composition and given to ViewUtil both as its constructor
    // argument and as the first argument of getString.
    val context = LocalContext.current
    // Modifier order matters here: the first padding sits outside the background as a margin,
    // while the last padding sits inside the rounded background and clip, insetting the row by
    // 12dp.
    Surface(modifier = Modifier
        .padding(horizontal = 12.dp, vertical = 6.dp)
        .fillMaxWidth()
        .background(MaterialTheme.colors.surface, shape = RoundedCornerShape(10.dp))
        .clip(RoundedCornerShape(10.dp))
        .padding(12.dp)) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top) {
            Text(text = ViewUtil(context).getString(context, checkLabel.trackingCode),
                color = primary_color, fontSize = 14.sp)

            // A true flag shows handover_check and a false one shows handover_uncheck, and
            // SpaceBetween pushes the icon to the far right.
            if(checkLabel.isCheck)
                Image(painter = painterResource(id = R.drawable.handover_check), contentDescription ="")
            else Image(painter = painterResource(id = R.drawable.handover_uncheck), contentDescription ="")
        }
    }
}
