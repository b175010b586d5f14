/*
 * Holds one reusable composable lambda that draws a white Font Awesome plus icon. It is built once
 * and shared, so callers reuse the same instance instead of creating a new lambda.
 */
package com.za.epost.manager.presentation.sale.post_card

import androidx.compose.runtime.Composable
import com.za.epost.manager.common.composableLambdaInstance
import com.ralvitix.fontawesomecomposelib.FaIcon
import com.ralvitix.fontawesomecomposelib.FaIcons
import com.za.epost.manager.presentation.ui.theme.white

/**
 * Shared plus-icon content used by the post card screen.
 */
object ComposableSingletonsPostCardScreenKt {
    /**
     * The cast is unchecked because the result of composableLambdaInstance is only asserted here
     * to be a no-argument composable.
     */
    @Suppress("UNCHECKED_CAST")
    internal var `lambda-1`: @Composable () -> Unit = composableLambdaInstance(
        750748634,
        false,
        @Composable {
            FaIcon(
                faIcon = FaIcons.Plus, tint = white
            )
        }
    ) as @Composable () -> Unit
}
