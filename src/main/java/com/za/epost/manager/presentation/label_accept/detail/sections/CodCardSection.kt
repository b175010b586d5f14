/*
 * Draws a full-width rounded card that shows the cash-on-delivery code in bold primary-coloured
 * text, after a label read from resources.
 */
package com.za.epost.manager.presentation.label_accept.detail.sections

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.za.epost.manager.R
import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.presentation.ui.theme.neutral_black_dark
import com.za.epost.manager.presentation.ui.theme.primary_color
import com.za.epost.manager.presentation.ui.theme.white

@Composable
fun CodCashSection(
    codCode: String,
    darkTheme: Boolean = isSystemInDarkTheme(),
) {
    val context = LocalContext.current
    // The first padding comes before background, so it adds a 12dp side margin outside the card.
    // The second padding comes after background and insets the text inside the rounded area.
    // Swapping them would move the margin inside the card.
    Box(
        modifier = Modifier
            .padding(horizontal = 12.dp)
            .fillMaxWidth()
            .background(
                color = if (darkTheme) neutral_black_dark else white,
                shape = RoundedCornerShape(10.dp)
            )
            .padding(12.dp),
        contentAlignment = Alignment.Center
    ) {
        // The text is the label_detail_cod_code string fetched through ViewUtil, followed directly
        // by codCode with no separator, so an empty code shows only the label. Only the background
        // follows darkTheme; the text colour stays the same.
        Text(
            text = ViewUtil(context).getString(
                context,
                R.string.label_detail_cod_code
            ) + codCode,
            color = primary_color,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
    }
}
