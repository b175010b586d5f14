/*
 * Draws a fixed 35 by 35 dp square with 12 dp rounded corners, filled with the theme's background
 * color. The arrow_short drawable is centered inside it and tinted with primary_color. It takes no
 * parameters, so callers cannot change its size, shape, colors or icon.
 */
package com.za.epost.manager.presentation.global.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.za.epost.manager.R
import com.za.epost.manager.presentation.ui.theme.primary_color

@Composable
fun ArrowSection() {
    Box(
        modifier = Modifier
            .width(35.dp)
            .height(35.dp)
            .background(
                MaterialTheme.colors.background,
                shape = RoundedCornerShape(12.dp)
            ),
        contentAlignment = Alignment.Center
    ) {
        // The tint replaces the drawable's own colors with primary_color.
        Icon(
            painter = painterResource(id = R.drawable.arrow_short),
            contentDescription = "",
            tint = primary_color
        )
    }
}
