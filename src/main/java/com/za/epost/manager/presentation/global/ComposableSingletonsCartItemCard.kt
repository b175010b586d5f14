/*
 * Keeps one prebuilt composable that draws the Font Awesome trash icon tinted with primary_color.
 * Because it is a val on an object, it is created once, on first access of the object, and every
 * caller then reuses it.
 */
package com.za.epost.manager.presentation.global

import androidx.compose.runtime.Composable
import com.za.epost.manager.common.composableLambdaInstance
import com.ralvitix.fontawesomecomposelib.FaIcon
import com.ralvitix.fontawesomecomposelib.FaIcons
import com.za.epost.manager.presentation.ui.theme.primary_color

// Shared composable lambdas used by CartItemCard.
object `ComposableSingletons$CartItemCardKt` {
    internal val lambda_1: @Composable () -> Unit = composableLambdaInstance(
        -631762379,
        false,
        @Composable {
            FaIcon(
                faIcon = FaIcons.Trash,
                tint = primary_color
            )
        }) as @Composable () -> Unit
}
