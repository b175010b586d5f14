/*
 * Provides the content for the 52 dp box in lambda_3 and is registered as lambda_2. It emits no UI
 * at all. When it cannot skip, it only opens and closes a trace section under key -289088412, so
 * the box it fills stays empty.
 */
package com.za.epost.manager.presentation.label_accept.scan_label.sections

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.internal.Lambda

internal object SearchDetailScreenLambda2 : Lambda<Unit>(
    arity = 3
    ),
    Function3<BoxWithConstraintsScope, Composer, Int, Unit> {
    /**
     * The BoxWithConstraintsScope p1 is never read.
     */
    override fun invoke(p1: BoxWithConstraintsScope, p2: Composer, p3: Int) {
        sourceInformation(p2, "C:SearchDetailScreen.kt#gavvfl")
        // Skip when nothing changed and the composer allows skipping
        if (p3 and 0x51 != 0x10 || !p2.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -289088412,
                    p3,
                    -1,
                    "com.za.epost.manager.presentation.label_accept.scan_label.sections.ComposableSingletons\$SearchDetailScreenKt.lambda-2.<anonymous> (SearchDetailScreen.kt:564)"
                )
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            p2.skipToGroupEnd()
        }
    }
}
