/*
 * Handles the choice of a special delivery branch. It stores and forwards the name, then resolves
 * the branch id from the fetched special branch list. It runs the insurance and flight checks only
 * under the same conditions as the normal branch handler.
 */
package com.za.epost.manager.presentation.label_accept.add_label.sections

import com.za.epost.manager.presentation.app_start.fetch_api.FetchApiViewModel
import com.za.epost.manager.presentation.label_accept.add_label.Accept_AddLabelViewModel
import com.za.epost.manager.presentation.label_accept.add_label.DeliveryType

class ReceiverSpecialBranchEnter(
    private val viewModel: Accept_AddLabelViewModel,
    private val fetchApiViewModel: FetchApiViewModel
){
    operator fun invoke(it: String) {
        viewModel.selectedDeliveryBranch.value=it

        viewModel.onReceiverBranchEnter(it)


        // This throws if the special branch list is not loaded yet. An unmatched name keeps the
        // previous deliveryBranchId, and a matched item with a null id throws.
        val branch = fetchApiViewModel.specialBranchState.value.specialBranchList!!
        for (item in branch) {
            if (item.name_mm == it) {
                viewModel.deliveryBranchId.value = item.id!!
            }
        }

        // The checks run only for NORMAL delivery with both branch ids nonzero; otherwise nothing
        // is triggered here.
        if (viewModel.acceptBranchId.value !=0 && viewModel.deliveryBranchId.value !=0 && viewModel.deliveryType.value == DeliveryType.NORMAL) {
            viewModel.checkInsurance()
            viewModel.checkFlight()
        } else if (viewModel.acceptBranchId.value !=0 && viewModel.deliveryBranchId.value !=0 && viewModel.deliveryType.value == DeliveryType.SPECIAL){
        }
    }

}
