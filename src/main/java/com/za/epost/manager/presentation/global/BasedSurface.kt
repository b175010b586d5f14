/*
 * Wraps content in a full-width rounded card set in from its parent by 12dp horizontally and 6dp
 * vertically, with 12dp inner padding.
 */
package com.za.epost.manager.presentation.global

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

@Composable
fun BasedSurface(content: @Composable () -> Unit) {
    // Modifier order matters: the first padding sits outside the background as a margin, and the
    // clip after the background keeps content inside the rounded corners.
    Surface(
        modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp)
            .fillMaxWidth()
            .background(MaterialTheme.colors.surface, RoundedCornerShape(10.dp))
            .clip(RoundedCornerShape(10.dp))
            .padding(12.dp),
        content = content
    )
}
