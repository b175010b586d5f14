/*
 * Supplies a ripple theme with a transparent color and zero alpha for dragged, focused, hovered
 * and pressed states, so touch ripples draw nothing.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.za.epost.manager.presentation.ui.theme

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object ClearRippleTheme : RippleTheme {
    @Composable
    override fun defaultColor(): Color = Color.Transparent

    @Composable
    override fun rippleAlpha(): RippleAlpha = RippleAlpha(0f, 0f, 0f, 0f)
}
