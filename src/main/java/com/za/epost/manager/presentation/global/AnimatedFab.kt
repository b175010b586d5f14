/*
 * Shows a floating action button that scales in or out as visible changes; the caller only flips
 * visible, and a remembered transition state drives the animation across recompositions.
 */
package com.za.epost.manager.presentation.global

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.material.FloatingActionButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color

import com.za.epost.manager.presentation.ui.theme.primary_color

@Composable
fun AnimatedFab(
    onPress: () -> Unit,
    backgroundColor: Color = primary_color,
    visible: Boolean,
    content: @Composable (() -> Unit)
) {
    // Starting at false means a button that is visible on first composition still animates in
    // rather than appearing at once.
    val state = remember {
        MutableTransitionState(false)
    }
    state.targetState = visible

    AnimatedVisibility(
        visibleState = state,
        enter = scaleIn(),
        exit = scaleOut(),
    ) {
        FloatingActionButton(
            onClick = onPress,
            backgroundColor = backgroundColor,
            content = content
        )
    }
}
