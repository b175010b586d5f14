/*
 * Fills a lazy list with pending labels: invoking the builder with a LazyListScope adds one item
 * per entry in the view model's paginated international list. Each row is drawn by
 * PendingLabelItemContent, which shares the same view model and NavController.
 */
package com.za.epost.manager.presentation.label_accept.pending_label

import androidx.compose.foundation.lazy.LazyItemScope
import com.za.epost.manager.common.typed
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import com.za.epost.manager.common.composableLambdaInstance
import androidx.navigation.NavController

// Content of the LazyColumn in Accept_PendingLabelScreen: one item per paginated international label
internal class PendingLabelItemsBuilder(
    val viewModel: Accept_PendingLabelViewModel,
    val navController: NavController
) : Function1<LazyListScope, Unit> {
    /**
     * The suppression covers the typed() conversion to the item lambda type that items() expects.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(pendingLabelItems: LazyListScope) {
        // The count is read from internationalListPaginate on each invocation, and an empty list
        // adds no items; each item gets its index as the Int argument.
        pendingLabelItems.items(
            count = viewModel.internationalListPaginate.size,
            // Tracked composable wrapper around the per-item content
            itemContent = composableLambdaInstance(
                1817367845,
                true,
                PendingLabelItemContent(viewModel, navController)
            ).typed<@Composable LazyItemScope.(Int) -> Unit>()
        )
    }
}
