/*
 * Draws one announcement as a rounded, full-width, clickable surface whose only content is the
 * title text. The click is forwarded to onPressed, and the title is looked up through ViewUtil
 * before it is shown.
 */
package com.za.epost.manager.presentation.others.announcement.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.za.epost.manager.common.ViewUtil

@Composable
fun AnnouncementCard(title: String, onPressed: () -> Unit) {
    val context = LocalContext.current
    // Order matters: outer padding spaces cards apart, the background and clip share one corner
    // radius so the click ripple stays inside the rounded shape, and the last padding insets the
    // text.
    Surface(
        modifier = Modifier
            .padding(horizontal = 12.dp, vertical = 6.dp)
            .fillMaxWidth()
            .background(MaterialTheme.colors.surface, RoundedCornerShape(10.dp))
            .clip(RoundedCornerShape(10.dp))
            .clickable(onClick = onPressed)
            .padding(12.dp)
    ) {
        // Rebuilt on each recomposition, using the context read above.
        val viewUtil = ViewUtil(context)
        Text(
            text = viewUtil.getString(context, title),
            fontSize = 14.sp,
            lineHeight = 24.sp
        )
    }
}
