/*
 * Renders a full-width green panel with two rows of white 16sp text: the title beside a labelled
 * date on top, and the amount beside the time below. Every displayed string passes through
 * ViewUtil(context).getString first, so the caller's raw values are never shown directly.
 */
package com.za.epost.manager.presentation.emo.detail.section

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.presentation.ui.theme.Green
import com.za.epost.manager.presentation.ui.theme.White

@Composable
fun EMOCollectCashSection(
    title: String,
    amount: String,
    date: String,
    time: String
) {
    // The context is read once per composition and shared by all four ViewUtil calls, each of
    // which builds a new ViewUtil instance.
    val context = LocalContext.current

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Green)
            .padding(12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // SpaceBetween places the first Text at the left edge and the second at the right edge of
        // each row.
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = ViewUtil(context).getString(context, title),
                color = White,
                fontSize = 16.sp
            )

            // The date is interpolated into the fixed escaped label before getString runs, so the
            // label and date are converted together as one string.
            Text(
                text = ViewUtil(context).getString(
                    context,
                    "\u1015\u1031\u1038\u1015\u102d\u102f\u1037\u101e\u100a\u103a\u1037\u1014\u1031\u1037 : $date"
                ),
                color = White,
                fontSize = 16.sp
            )
        }

        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = ViewUtil(context).getString(context, amount),
                color = White,
                fontSize = 16.sp
            )

            // TextAlign.End aligns text only within this Text's own width; the row's SpaceBetween
            // is what places it at the right.
            Text(
                text = ViewUtil(context).getString(context, time),
                color = White,
                fontSize = 16.sp,
                textAlign = TextAlign.End
            )
        }
    }
}
