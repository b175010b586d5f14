/*
 * Shows an announcement body through HtmlText, filling the width and starting at the top-left
 * corner with 12 dp padding.
 */
package com.za.epost.manager.presentation.others.announcement.composables

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.za.epost.manager.presentation.global.HtmlText

@Composable
fun AnnouncementDetailText(text: String) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(12.dp),
        contentAlignment = Alignment.TopStart
    ) {
        HtmlText(text)
    }
}
