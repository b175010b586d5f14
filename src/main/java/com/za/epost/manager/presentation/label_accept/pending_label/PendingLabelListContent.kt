/*
 * Fills a lazy list with one PendingLabelItem row for each entry in the view model's
 * labelListPaginate.
 */
package com.za.epost.manager.presentation.label_accept.pending_label

import androidx.compose.foundation.lazy.LazyListScope
import androidx.navigation.NavController

class PendingLabelListContent(
    private val viewModel: Accept_PendingLabelViewModel,
    private val endReach : Boolean,
    private val state: Accept_PendingLabelState,
    private val navController: NavController
) : (LazyListScope) -> Unit{
    override fun invoke(it: LazyListScope) {
        // A single row renderer is built each time this runs and is shared by all rows. with(item)
        // brings its LazyItemScope extension invoke into scope for each index.
        val item = PendingLabelItem(
            viewModel = viewModel,
            endReach = endReach,
            state =state,
            navController = navController
        )
        it.items(
            count = viewModel.labelListPaginate.size,
            itemContent ={index ->
                with(item){
                    invoke(index)
                }
            }
        )
    }
}
