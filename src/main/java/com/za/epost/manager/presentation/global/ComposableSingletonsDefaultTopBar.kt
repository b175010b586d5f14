/*
 * Keeps two prebuilt composables that each draw the Material Menu icon. Both are object vals, so
 * each is built once on first access and then shared by every caller.
 */
package com.za.epost.manager.presentation.global

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.runtime.Composable
import com.za.epost.manager.common.composableLambdaInstance

// Shared composable lambdas used by DefaultTopBar.
object `ComposableSingletons$DefaultTopBarKt` {
    internal val lambda_1: @Composable () -> Unit = composableLambdaInstance(
        -1249949768,
        false,
        @Composable { Icon(imageVector = Icons.Default.Menu, contentDescription = "") }) as @Composable () -> Unit

    /**
     * Renders the same icon as lambda_1 but is built from a different key, so it stays a distinct
     * object.
     */
    internal val lambda_2: @Composable () -> Unit = composableLambdaInstance(
        436883768,
        false,
        @Composable { Icon(imageVector = Icons.Default.Menu, contentDescription = "") }) as @Composable () -> Unit
}
