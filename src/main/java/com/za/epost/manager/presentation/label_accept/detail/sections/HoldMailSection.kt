/*
 * Draws a full-width light yellow banner showing a hold-mail notice for the given date. A Box
 * stacks an icon pinned to the start edge with a text line centred across the whole width.
 */
package com.za.epost.manager.presentation.label_accept.detail.sections

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.za.epost.manager.R
import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.presentation.ui.theme.light_yellow

@Composable
fun HoldMailSection(date: String) {
    val context = LocalContext.current

    // The 12dp padding insets both children from the banner edges, and the Box lets the icon and
    // the text be placed independently on the same row.
    Box (modifier = Modifier
        .fillMaxWidth()
        .background(light_yellow)
        .padding(12.dp)){
        // The icon is fixed at 28dp wide and has an empty content description.
        Image(painter = painterResource(R.drawable.label_detail_hold_mail),
            contentDescription = "",
            modifier = Modifier
                .align(Alignment.CenterStart)
                .width(28.dp))
        // The message is the date, a space, then the hold_mail_n_date string. That combined string
        // is passed through ViewUtil before display.
        Text(
            text = ViewUtil(context).getString(context, "$date ${context.getString(R.string.hold_mail_n_date)}"),
            modifier = Modifier.align(Alignment.Center),
            fontSize = 14.sp
        )
    }
}
