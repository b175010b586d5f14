/*
 * Holds three composable lambdas for the search detail screen, each created once when this object
 * is first loaded and stored under its function type. Each one wraps one of the
 * SearchDetailScreenLambda objects: lambda_1 takes no scope, lambda_2 takes a
 * BoxWithConstraintsScope and lambda_3 takes a RowScope. lambda_3's body uses lambda_2 as the
 * content of its box.
 */
package com.za.epost.manager.presentation.label_accept.scan_label.sections

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import com.za.epost.manager.common.typed
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import com.za.epost.manager.common.composableLambdaInstance

object ComposableSingletonsSearchDetailScreenKt {
    /**
     * The number passed with each lambda is the same key that its body later gives to
     * traceEventStart, for example 309465645 for lambda_1.
     */
    internal var lambda_1: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            309465645,
            false,
            SearchDetailScreenLambda1
        ) as Function2<Composer, Int, Unit>

    internal var lambda_2: Function3<BoxWithConstraintsScope, Composer, Int, Unit> =
        composableLambdaInstance(
            -289088412,
            false,
            SearchDetailScreenLambda2
        ).typed<Function3<BoxWithConstraintsScope, Composer, Int, Unit>>()

    internal var lambda_3: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(
            1058509306,
            false,
            SearchDetailScreenLambda3
        ).typed<Function3<RowScope, Composer, Int, Unit>>()
}
