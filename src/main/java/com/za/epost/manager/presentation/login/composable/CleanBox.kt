/*
 * Wraps content in a Box where a tap on any area not handled by a child drops focus from the
 * hosting Android view. The tap shows no ripple, and content is aligned to the top start.
 */
package com.za.epost.manager.presentation.login.composable

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView

@Composable
fun CleanBox(
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit,
) {
    val view = LocalView.current
    // The clickable has indication set to null and a remembered interaction source, so a tap gives
    // no visual feedback.
    Box(
        modifier = modifier
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
            ) {
                // Focus is cleared on the platform View taken from LocalView, not through
                // Compose's focus manager.
                view.clearFocus()

            },
        contentAlignment = Alignment.TopStart,
        content = content
    )
}
