/*
 * Draws the screen's back arrow as an Icon. It loads it from the back_arrow drawable and sets
 * Color.Unspecified as the tint, so the drawable's own colors are kept. The icon lives in an inner
 * composable lambda, and invoke runs that lambda with its own composer. It does this only when the
 * changed flags and the composer state rule out skipping. When tracing is active, the drawing sits
 * between a trace start event and a trace end event, both tagged with key 309465645.
 */
package com.za.epost.manager.presentation.label_accept.scan_label.sections

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import com.za.epost.manager.common.composableLambdaInstance
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.za.epost.manager.R
import kotlin.jvm.internal.Lambda

internal object SearchDetailScreenLambda1 : Lambda<Unit>(
    arity = 2
    ), Function2<Composer, Int, Unit> {
    // The icon is a composable lambda of its own, run with this lambda's composer.
    private val icon = composableLambdaInstance(309465646, false, @Composable {
        Icon(
            painterResource(
                id = R.drawable.back_arrow
            ),
            (
                ""
            ),
            tint = Color.Unspecified
        )
    })

    /**
     * p2 holds the changed flags. For example, with p2 = 2 the value 2 and 0xb equals 0x2, so if
     * the composer is skipping, nothing is redrawn. With p2 = 0 the test fails, so the icon is
     * drawn.
     */
    override fun invoke(p1: Composer, p2: Int) {
        sourceInformation(p1, "C553@26459L43,553@26444L63:SearchDetailScreen.kt#gavvfl")
        // Skip when nothing changed and the composer allows skipping
        if (p2 and 0xb != 0x2 || !p1.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    309465645,
                    p2,
                    -1,
                    "com.za.epost.manager.presentation.label_accept.scan_label.sections.ComposableSingletons\$SearchDetailScreenKt.lambda-1.<anonymous> (SearchDetailScreen.kt:553)"
                )
            }
            // The icon lambda gets a changed value of 0.
            icon.invoke(p1, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // This keeps what the last composition emitted for this group.
            p1.skipToGroupEnd()
        }
    }
}
