/*
 * Approves the label when invoked, but only if the view model's search data has a rating type that
 * permits it.
 */
package com.za.epost.manager.presentation.label_accept.scan_label.sections

class ApproveLabelAction(private val viewModel: SearchDetailViewModel) : () -> Unit {
    override fun invoke() {
        // Throws if searchData is null, and any other rating_type does nothing.
        if (viewModel.searchData!!.rating_type == "flat_rate") { viewModel.approveLabel() }
        else if(viewModel.searchData!!.rating_type == "weight_rate") {
            if(viewModel.weightState.value.error.isEmpty() && viewModel.weight.value.isNotEmpty()){
                viewModel.approveLabel()
            }
        }
    }
}
