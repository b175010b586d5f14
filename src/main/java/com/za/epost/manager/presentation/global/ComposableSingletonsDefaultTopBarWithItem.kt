/*
 * Keeps one prebuilt composable that draws the Material ArrowBack icon, built once when the object
 * is first accessed and then shared.
 */
package com.za.epost.manager.presentation.global

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import com.za.epost.manager.common.composableLambdaInstance

// Shared composable lambdas used by DefaultTopBarWithItem.
object `ComposableSingletons$DefaultTopBarWithItemKt` {
    /**
     * The value returned by composableLambdaInstance is cast to a no-argument composable type
     * before it is stored.
     */
    internal val lambda_1: @Composable () -> Unit =
        composableLambdaInstance(
            1715702637,
            false,
            @Composable {
                Icon(
                    imageVector = Icons.Default.ArrowBack,
                    contentDescription = ""
                )
            }) as @Composable () -> Unit
}
