/*
 * Renders a full-width dark grey header that stacks an announcement title over a name, both in
 * white, with the title larger and center-aligned.
 */
package com.za.epost.manager.presentation.others.announcement.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.za.epost.manager.presentation.ui.theme.dark_grey
import com.za.epost.manager.presentation.ui.theme.white

@Composable
fun AnnouncementDetailTitle(title: String, name: String) {
    // The padding comes after the background, so the grey fills the whole box and the text sits 12
    // dp inside it.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(dark_grey)
            .padding(12.dp),
        contentAlignment = Alignment.TopStart
    ) {

        // The Column has no width set, so it wraps its widest text. The children are centered
        // within that width, and the Box pins the Column to the top-left.
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = title,
                color = white,
                fontSize = 16.sp,
                textAlign = TextAlign.Center,
            )

            Spacer(modifier = Modifier.height(12.dp))

            Text(
                text = name,
                color = white,
                fontSize = 14.sp,
            )
        }
    }
}
