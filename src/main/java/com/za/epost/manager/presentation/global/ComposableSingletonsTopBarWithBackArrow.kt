/*
 * Holds the pieces of a top bar's leading area. lambda_1 draws the back_arrow drawable as an icon.
 * lambda_3 fills a row slot with a 52dp-wide, full-height, centered BoxWithConstraints whose
 * content is the empty lambda_2. All three are object vals, so each is built once on first access
 * and then shared.
 */
package com.za.epost.manager.presentation.global

import androidx.compose.foundation.layout.BoxWithConstraints
import com.za.epost.manager.common.typed
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import com.za.epost.manager.common.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.za.epost.manager.R

// Shared composable lambdas used by TopBarWithBackArrow.
object `ComposableSingletons$TopBarWithBackArrowKt` {
    internal val lambda_1: @Composable () -> Unit =
        composableLambdaInstance(
            1698353871,
            false,
            @Composable {
                // The image comes from the app's back_arrow drawable through painterResource
                // rather than from a Material icon vector.
                Icon(
                    painter = painterResource(id = R.drawable.back_arrow),
                    contentDescription = ""
                )
            }) as @Composable () -> Unit

    // Empty content for the fixed-width box in the top bar.
    internal val lambda_2: @Composable BoxWithConstraintsScope.() -> Unit =
        composableLambdaInstance(
            -951305978,
            false,
            @Composable { _: BoxWithConstraintsScope -> }).typed<@Composable BoxWithConstraintsScope.() -> Unit>()

    /**
     * The RowScope receiver is ignored. The box has a fixed width and empty content, so it only
     * reserves horizontal space in the row. lambda_2 is read when this content runs, not when the
     * object is built.
     */
    internal val lambda_3: @Composable RowScope.() -> Unit =
        composableLambdaInstance(
            -2136291684,
            false,
            @Composable { _: RowScope ->
                BoxWithConstraints(
                    modifier = Modifier
                        .width(52.dp)
                        .fillMaxHeight(),
                    contentAlignment = Alignment.Center,
                    content = lambda_2
                )
            }).typed<@Composable RowScope.() -> Unit>()
}
