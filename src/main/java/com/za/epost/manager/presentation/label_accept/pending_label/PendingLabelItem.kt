/*
 * Draws one row of the regular pending label list as a LabelCard that opens the notAbroad detail
 * screen. It requests the next page when the last loaded row is composed. The end flag and state
 * are values fixed at construction, so they change only when the owner builds a new instance.
 */
package com.za.epost.manager.presentation.label_accept.pending_label

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavController

import com.za.epost.manager.presentation.global.LabelCard

import timber.log.Timber

class PendingLabelItem(
    private val viewModel: Accept_PendingLabelViewModel,
    private val endReach: Boolean,
    private val state: Accept_PendingLabelState,
    private val navController: NavController,
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        val labels = viewModel.labelListPaginate[index]
        LabelCard(
            tracking_code = labels.tracking_code.toString(),
            serviceType = labels.service_type.toString(),
            itemType = labels.item_type.toString(),
            name = labels.destination_name.toString(),
            startDestination = labels.source_branch?.name_mm.toString(),
            endDestination = labels.destination_branch?.name_mm.toString(),
            startPostCode = labels.source_branch?.postcode.toString(),
            endPostCode = labels.destination_branch?.postcode.toString(),
            time = labels.created_date.toString(),
            onPressed = OpenNotAbroadLabelDetail(
                navController = navController,
                label = labels
            )
        )

        // Load the next page once the last item is shown
        if (index == viewModel.labelListPaginate.size - 1) {
            Timber.tag("pagination").d("reach limit")
            // Paging waits while a request is loading or while state holds an error. A failed page
            // is not requested again just by reaching the last row.
            if (!endReach && !state.isLoading && state.appError == null) {
                viewModel.getPendingLabelListByPage()
            }
        }
    }
}
