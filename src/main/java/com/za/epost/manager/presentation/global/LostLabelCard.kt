/*
 * Draws a card for a lost label: a header with the tracking code in the dark primary colour, then
 * a row with the start place and post code on the left, an arrow in the middle, and the end place
 * and post code on the right, and last the status in bold. Every shown string first goes through
 * ViewUtil(context).getString. Neither composable holds state; each only turns its string
 * parameters into text.
 */
package com.za.epost.manager.presentation.global

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.presentation.global.composable.ArrowSection
import com.za.epost.manager.presentation.ui.theme.primary_color_dark

@Composable
fun LostLabelCard(
    tracking_code: String,
    startDestination: String,
    endDestination: String,
    startPostCode: String,
    endPostCode: String,
    status: String
) {
    // Read once per composition; a new ViewUtil is still built from it for each Text.
    val context = LocalContext.current
    // The first padding is a margin outside the rounded background, and the second pads the
    // content inside it.
    Surface(modifier = Modifier
        .padding(horizontal = 12.dp, vertical = 6.dp)
        .fillMaxWidth()
        .background(
            color = MaterialTheme.colors.surface, shape = RoundedCornerShape(10.dp)
        )
        .padding(12.dp)
    ) {
        Column(Modifier.fillMaxWidth()) {
            LostLabelHeader(tracking_code = tracking_code)

            Spacer(Modifier.height(8.dp))

            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Shows the name with its post code in brackets, so "A" and "1234" give "A(1234)".
                // Both side texts have weight 1.8, so they split the width left after the arrow
                // box equally, and text past two lines is cut.
                Text(
                    text = ViewUtil(context).getString(context,"${startDestination}(${startPostCode})"),
                    modifier = Modifier.weight(1.8F),
                    fontSize = 14.sp,
                    textAlign = TextAlign.Left,
                    maxLines = 2,
                )
                // The box has no weight, so it keeps its natural size plus 12 dp on each side.
                Box(
                    modifier = Modifier.padding(12.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    ArrowSection()
                }

                Text(
                    text = ViewUtil(context).getString(context,"${endDestination}(${endPostCode})"),
                    modifier = Modifier.weight(1.8F),
                    fontSize = 14.sp,
                    textAlign = TextAlign.Right,
                    maxLines = 2,
                    style = TextStyle.Default
                )
            }
            Spacer(Modifier.height(4.dp))
            // The status sits under the route, with no weight or limit on its lines.
            Text(
                text = ViewUtil(context).getString(context,status),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
}

@Composable
fun LostLabelHeader(tracking_code: String) {
    val context = LocalContext.current
    // SpaceBetween with a single child leaves the tracking code at the start.
    Row(
        Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = ViewUtil(context).getString(context,tracking_code),
            fontSize = 16.sp,
            style = TextStyle(color = primary_color_dark)
        )

    }

}
