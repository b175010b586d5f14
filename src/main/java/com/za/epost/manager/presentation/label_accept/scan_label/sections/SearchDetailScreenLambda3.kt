/*
 * Places a BoxWithConstraints that is 52 dp wide and fills the height of a row, with its content
 * centered. Its content is lambda_2 from ComposableSingletonsSearchDetailScreenKt, which draws
 * nothing, so the box only takes up space. The box sits in an inner composable lambda. invoke runs
 * it with its own composer unless the changed flags and the composer state allow the group to be
 * skipped. When tracing is active, the work is wrapped in trace events under key 1058509306.
 */
package com.za.epost.manager.presentation.label_accept.scan_label.sections

import androidx.compose.foundation.layout.BoxWithConstraints
import com.za.epost.manager.common.typed
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import com.za.epost.manager.common.composableLambdaInstance
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Lambda

internal object SearchDetailScreenLambda3 : Lambda<Unit>(
    arity = 3
    ), Function3<RowScope, Composer, Int, Unit> {
    // The box is a composable lambda of its own, run with this lambda's composer.
    private val box = composableLambdaInstance(1058509307, false, @Composable {
        // The width is fixed at 52 dp whatever the row offers. fillMaxHeight then uses the maximum
        // height of the incoming constraints. Since propagateMinConstraints is false, the content
        // is not forced to the box's minimum size.
        BoxWithConstraints(
            modifier =
            Modifier
                .width(
                    52.dp
                )
                .fillMaxHeight(),
            contentAlignment =
            Alignment.Center,
            propagateMinConstraints =
            false,
            content =
            ComposableSingletonsSearchDetailScreenKt.lambda_2.typed<@Composable BoxWithConstraintsScope.() -> Unit>()
        )
    })

    /**
     * The RowScope p1 is not used, so the box gets no row weight or alignment from here.
     */
    override fun invoke(p1: RowScope, p2: Composer, p3: Int) {
        sourceInformation(p2, "C559@26634L196:SearchDetailScreen.kt#gavvfl")
        // Skip when nothing changed and the composer allows skipping
        if (p3 and 0x51 != 0x10 || !p2.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1058509306,
                    p3,
                    -1,
                    "com.za.epost.manager.presentation.label_accept.scan_label.sections.ComposableSingletons\$SearchDetailScreenKt.lambda-3.<anonymous> (SearchDetailScreen.kt:559)"
                )
            }
            // The box lambda gets a changed value of 0.
            box.invoke(p2, 0)
            if (isTraceInProgress()
            ) {
                traceEventEnd()
            }
        } else {
            p2.skipToGroupEnd()
        }
    }
}
