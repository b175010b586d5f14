/*
 * Shows an HTML string in a Compose layout by hosting a classic TextView, which renders the markup
 * as styled text in black.
 */
package com.za.epost.manager.presentation.global

import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat

@Composable
fun HtmlText(html: String, modifier: Modifier = Modifier) {
    // The factory creates the TextView once, and update reruns on recomposition, so a new html
    // value is parsed and colored again.
    AndroidView(
        modifier = modifier,
        factory = { context ->
            TextView(context)
        },
        update = {

            it.text = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_COMPACT)
            it.setTextColor(Color.Black.toArgb())
        }
    )
}
