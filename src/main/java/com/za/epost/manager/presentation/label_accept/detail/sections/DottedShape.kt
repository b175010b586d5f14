/*
 * Builds a Shape whose outline is a row of full-height rectangles spaced evenly across the width,
 * each half a step wide, which gives a dashed strip when the shape is used to clip or draw.
 */
package com.za.epost.manager.presentation.label_accept.detail.sections

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

import kotlin.math.roundToInt

data class DottedShape(val step: Dp) : Shape {

    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline.Generic {
        val path = Path()
        val stepPx = with(density) { step.toPx() }
        // Rounding gives a whole number of steps. For example, a width of 100px with a 30px step
        // gives 3 steps and an actualStep of 33.3px, so each dash is about 16.7px wide.
        val steps = (size.width / stepPx).roundToInt()
        val actualStep = size.width / steps
        val stepSize = Size(actualStep / 2, size.height)
        for (i in 0 until steps) {
            path.addRect(Rect(Offset(actualStep * i, 0f), stepSize))
        }
        path.close()
        return Outline.Generic(path)
    }
}
