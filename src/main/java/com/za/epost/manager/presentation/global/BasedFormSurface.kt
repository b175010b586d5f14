/*
 * Wraps form content in a full-width surface with a rounded 10dp surface-colored background and
 * 12dp inner padding, adding no outer margin, unlike BasedSurface.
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
import androidx.compose.ui.unit.dp

@Composable
fun BasedFormSurface(content: @Composable () -> Unit) {
    // The background comes before the padding, so the rounded fill covers the whole padded area.
    Surface(
        modifier = Modifier.fillMaxWidth()
            .background(MaterialTheme.colors.surface, RoundedCornerShape(10.dp))
            .padding(12.dp),
        content = content
    )
}
