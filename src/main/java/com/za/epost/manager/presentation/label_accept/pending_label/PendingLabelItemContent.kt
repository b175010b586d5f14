/*
 * Wraps InternationalPendingLabelItem as an item lambda that takes a row index, for use in a lazy
 * list.
 */
package com.za.epost.manager.presentation.label_accept.pending_label

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavController

// One row of the international pending list, drawn by InternationalPendingLabelItem.
internal fun PendingLabelItemContent(
    viewModel: Accept_PendingLabelViewModel,
    navController: NavController
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    with(InternationalPendingLabelItem(viewModel, navController)) {
        // A new InternationalPendingLabelItem is created for every row index and invoked within
        // that row's item scope.
        invoke(index)
    }
}
