/*
 * Keeps one prebuilt composable that draws the filled Material Search icon, created once on first
 * access of the object.
 */
package com.za.epost.manager.presentation.global

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import com.za.epost.manager.common.composableLambdaInstance

// Shared composable lambdas used by SearchTextField.
object `ComposableSingletons$SearchTextFieldKt` {
    internal val lambda_1: @Composable () -> Unit =
        composableLambdaInstance(
            -1219932287,
            false,
            @Composable {
                // The arguments are positional: the image vector comes first, then "Search" as the
                // content description.
                Icon(
                    Icons.Filled.Search,
                    "Search"
                )
            }) as @Composable () -> Unit
}
