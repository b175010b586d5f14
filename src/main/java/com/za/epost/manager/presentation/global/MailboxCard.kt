/*
 * Renders one mailbag as a tappable card and, through LabelHeader, its top row of tracking code
 * and status. MailbagCard passes the raw status through TextUtils once for its label and once for
 * its color, then hands both to LabelHeader. Below the header it draws start and end destinations
 * around an ArrowSection, then the time text.
 */
package com.za.epost.manager.presentation.global

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.za.epost.manager.common.TextUtils
import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.presentation.global.composable.ArrowSection
import com.za.epost.manager.presentation.ui.theme.Primary_color_dark

/**
 * onPressed defaults to a no-op, so a card built without it still renders but does nothing when
 * tapped.
 */
@Composable
fun MailbagCard(
    tracking_code: String,
    status: String,
    startDestination: String,
    endDestination: String,
    time: String,
    onPressed: () -> Unit = {},

) {
    val context = LocalContext.current
    // Modifier order matters here: the outer 12/6dp padding stays outside the rounded background,
    // and clickable comes after the inner 12dp padding, so only the padded content area responds
    // to taps.
    Surface(
        modifier = Modifier
            .padding(horizontal = 12.dp, vertical = 6.dp)
            .fillMaxWidth()
            .background(
                color = MaterialTheme.colors.surface,
                shape = RoundedCornerShape(10.dp)
            )
            .padding(12.dp)
            .clickable(onClick = onPressed)
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // The status shown and its color both derive from the same raw status string.
            LabelHeader(
                tracking_code,
                TextUtils.toMMMailbagType(status),
                TextUtils.toMailbagStatusColor(status)
            )
            Spacer(modifier = Modifier.height(8.dp))
            // Both destination texts have weight 1.8f, so they split the width left after the
            // arrow box equally; on a 300dp row with a 48dp arrow box, each gets 126dp and wraps
            // to at most 2 lines.
            Row (modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically){
                Text(
                    text = ViewUtil(context).getString(context,startDestination),
                    modifier = Modifier.weight(1.8f) ,
                    fontSize = 14.sp,
                    textAlign = TextAlign.Left,
                    maxLines = 2
                )
                // The 12dp padding on every side of the arrow widens the box by 24dp.
                Box(modifier = Modifier.padding(12.dp)){
                    ArrowSection()
                }
                Text(
                    text = endDestination,
                    modifier = Modifier.weight(1.8f)  ,
                    fontSize = 14.sp,
                    textAlign = TextAlign.Right,
                    maxLines = 2,
                    style = TextStyle.Default

                )
            }
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = time,
                fontSize = 14.sp
            )

        }

    }
}




//Label Header
@Composable
fun LabelHeader(tracking_code: String, status: String, statusColor: Color) {
    // The context is only used to build the ViewUtil that resolves the status text.
    val context = LocalContext.current
    // SpaceBetween keeps the tracking code at the left edge and the status at the right edge,
    // whatever their lengths.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = tracking_code,
            fontSize = 16.sp,
            style = TextStyle(
                color = Primary_color_dark
            )
        )
        Row(verticalAlignment = Alignment.Top) {
            // The status resolved here has already been passed through TextUtils.toMMMailbagType
            // by MailbagCard.
            Text(
                text = ViewUtil(context).getString(context,status),
                fontSize = 14.sp,
                style = TextStyle(
                    color = statusColor
                )
            )

        }
    }

}
