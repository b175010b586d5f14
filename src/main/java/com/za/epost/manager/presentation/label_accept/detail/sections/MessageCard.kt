/*
 * Renders one remark as a rounded card, with the message body on top and muted "By" and "Date"
 * caption lines below it. The card background switches between two theme colours based on
 * darkTheme, which defaults to the system dark-mode setting, so callers usually pass only the
 * three strings. RemarkSection calls it once per remark and fills in placeholders for missing
 * values first.
 */
package com.za.epost.manager.presentation.label_accept.detail.sections

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.presentation.global.HtmlText
import com.za.epost.manager.presentation.ui.theme.Black
import com.za.epost.manager.presentation.ui.theme.GreyTextField
import com.za.epost.manager.presentation.ui.theme.Neutral_black_dark

@Composable
fun MessageCard(
    name: String,
    message: String,
    date: String,
    darkTheme: Boolean = isSystemInDarkTheme()
) {
    val context = LocalContext.current
    // Modifier order matters here. The first padding comes before the background, so it forms a
    // 12dp side and 6dp vertical gap between cards. The final 12dp padding comes after the
    // background and insets the content inside the rounded shape. Swapping them would paint the
    // colour into the gap.
    Box(
        modifier = Modifier
            .padding(horizontal = 12.dp, vertical = 6.dp)
            .fillMaxWidth()
            .background(
                color = if (darkTheme) Neutral_black_dark else GreyTextField,
                shape = RoundedCornerShape(10.dp)
            )
            .padding(12.dp),
        contentAlignment = Alignment.Center
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // The message is handed to HtmlText rather than Text, so it is passed on unchanged for
            // that composable to render.
            HtmlText(message)

            // A fixed 24dp gap separates the body from the caption lines.
            Spacer(modifier = Modifier.height(24.dp))

            // The label and name are joined into one string before ViewUtil.getString receives it,
            // for example "By : -" when the author is missing. A new ViewUtil is built for each
            // caption line on every composition.
            Text(
                text = ViewUtil(context).getString(context, "By : $name"),
                color = Black.copy(alpha = 0.5f),
                fontSize = 12.sp
            )
            // This line uses the same caption style as the author line: 12sp Black at half
            // opacity, whatever darkTheme is.
            Text(
                text = ViewUtil(context).getString(context, "Date : $date"),
                color = Black.copy(alpha = 0.5f),
                fontSize = 12.sp
            )
        }

    }
}
