/*
 * Renders a tappable card for one forwarded mailbag: a tracking-code header, the start and end
 * destinations either side of an arrow, and a date line. Every shown string goes through
 * ViewUtil(context).getString before display, and taps are passed to the caller's onClick.
 */
package com.za.epost.manager.presentation.global

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.za.epost.manager.R
import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.presentation.global.composable.ArrowSection
import com.za.epost.manager.presentation.ui.theme.primary_color_dark

@Composable
fun ForwardMailbagCard(
    tracking_code: String,
    startDestination: String,
    endDestination: String,
    time: String,
    onClick: () -> Unit
) {
    val context = LocalContext.current
    // The outer padding leaves a 12dp horizontal and 6dp vertical margin outside the rounded
    // background, and the second padding insets the content by 12dp. Because clickable comes after
    // that inner padding, the tap region is the padded content area.
    Surface(
        modifier = Modifier
            .padding(horizontal = 12.dp, vertical = 6.dp)
            .fillMaxWidth()
            .background(
                color = MaterialTheme.colors.surface,
                shape = RoundedCornerShape(10.dp)
            )
            .padding(12.dp)
            .clickable {
                onClick()
            }
    ) {
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            LabelHeader(tracking_code)
            Spacer(modifier = Modifier.height(8.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Both destination texts have the same weight (1.8f), so they split the width left
                // beside the arrow box equally. With softWrap false, lines break only at explicit
                // newlines, so maxLines 2 keeps at most two such lines.
                Text(
                    text = ViewUtil(context).getString(
                        context,
                        startDestination
                    ),
                    modifier = Modifier.weight(1.8f),
                    fontSize = 14.sp,
                    textAlign = TextAlign.Left,
                    maxLines = 2,
                    softWrap = false
                )

                Box(modifier = Modifier.padding(12.dp)) {
                    ArrowSection()
                }

                Text(
                    text = ViewUtil(context).getString(
                        context,
                        endDestination
                    ),
                    modifier = Modifier.weight(1.8f),
                    fontSize = 14.sp,
                    textAlign = TextAlign.Right,
                    maxLines = 2,
                    softWrap = false,
                    style = TextStyle.Default
                )
            }
            Spacer(modifier = Modifier.height(4.dp))
            // The date label resource and the caller's time are joined with a single space. A time
            // of "10:30" gives the label, a space, then "10:30".
            Text(
                text = ViewUtil(context).getString(
                    context,
                    R.string.date
                ) + " " + time, fontSize = 14.sp
            )
        }
    }
}

/**
 * Draws the tracking code in 16sp text in primary_color_dark. The row has a single child, so
 * SpaceBetween places it at the start.
 */
@Composable
fun LabelHeader(tracking_code: String) {
    val context = LocalContext.current
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = ViewUtil(context).getString(
                context,
                tracking_code
            ), fontSize = 16.sp, style = TextStyle(primary_color_dark)
        )
    }
}
