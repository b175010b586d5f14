/*
 * Handles the choice of a normal delivery branch. It stores the chosen name and forwards it to the
 * view model. It then resolves the branch id from the fetched branch list and runs the insurance
 * and flight checks once both branch ids are set.
 */
package com.za.epost.manager.presentation.label_accept.add_label.sections

import com.za.epost.manager.presentation.app_start.fetch_api.FetchApiViewModel
import com.za.epost.manager.presentation.label_accept.add_label.Accept_AddLabelViewModel
import com.za.epost.manager.presentation.label_accept.add_label.DeliveryType

class ReceiverBranchEnter(
    private val viewModel: Accept_AddLabelViewModel,
    private val fetchApiViewModel: FetchApiViewModel
){
    operator fun invoke(it: String) {
        viewModel.selectedDeliveryBranch.value=it

        viewModel.onReceiverBranchEnter(it)


            // This throws if the branch list is not loaded yet. A name with no match leaves
            // deliveryBranchId unchanged, and if names repeat, the last match wins.
            val branch = fetchApiViewModel.branchState.value.branchList!!
            for (item in branch) {

                if (it == item.name_mm) {
                    viewModel.deliveryBranchId.value = item.id!!
                }
            }

        // Zero means unset, so the checks run only for NORMAL delivery once both ids are known,
        // insurance before flight.
        if (viewModel.acceptBranchId.value !=0 && viewModel.deliveryBranchId.value !=0 && viewModel.deliveryType.value == DeliveryType.NORMAL) {
            viewModel.checkInsurance()
            viewModel.checkFlight()
        } else if (viewModel.acceptBranchId.value !=0 && viewModel.deliveryBranchId.value !=0 && viewModel.deliveryType.value == DeliveryType.SPECIAL){
        }
    }

}
