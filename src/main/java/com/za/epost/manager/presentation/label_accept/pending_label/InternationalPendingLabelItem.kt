/*
 * Draws one row of the paginated international pending label list as a LabelCard. Pressing the
 * card opens the abroad detail screen. When the row being drawn is the last one loaded, it asks
 * the view model for the next page. The view model owns the list, the end flag and the loading
 * state, and this class only reads them live.
 */
package com.za.epost.manager.presentation.label_accept.pending_label

import android.util.Log

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavController

import com.za.epost.manager.presentation.global.LabelCard

import timber.log.Timber

class InternationalPendingLabelItem(
    private val viewModel: Accept_PendingLabelViewModel,
    private val navController: NavController,
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        val labels = viewModel.internationalListPaginate[index]
        Log.d("tracking -->",labels.tracking_code.toString())
        Log.d("DEST -->",labels.destination_name.toString())
        // Only the destination name falls back to an empty string when it is missing. The other
        // fields go through toString as they are.
        LabelCard(
            tracking_code = labels.tracking_code.toString(),
            serviceType = labels.service_type.toString(),
            itemType = labels.item_type.toString(),
            name = labels.destination_name?.toString()?:"",
            startDestination = labels.source_branch?.name_mm.toString(),
            endDestination = labels.destination_branch?.name_mm.toString(),
            startPostCode = labels.source_branch?.postcode.toString(),
            endPostCode = labels.destination_branch?.postcode.toString(),
            time = labels.created_date.toString(),
            onPressed = OpenAbroadLabelDetail(
                navController = navController,
                label = labels
            )
        )

        // Load the next page once the last item is shown
        if (index == viewModel.internationalListPaginate.size - 1) {
            Timber.tag("pagination").d("reach limit")
            Log.d("Pending",viewModel.internatonalEndReached.value.toString() +" "+ viewModel.internationalState.value.isLoading.toString())
            // A fetch starts only if more pages remain and none is loading. Recomposing the last
            // row while a request is in flight therefore does not start a second one.
            if (!viewModel.internatonalEndReached.value && !viewModel.internationalState.value.isLoading) {
                Log.d("endReach Pending",viewModel.internatonalEndReached.value.toString())
                viewModel.getPendingInternationalLabelListByPage()
            }
        }
    }
}
