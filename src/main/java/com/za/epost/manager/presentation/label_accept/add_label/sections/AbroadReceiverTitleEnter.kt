/*
 * Records the picked title in selectedTitle, then passes it to the view model's
 * onReceiverTitleEnter handler.
 */
package com.za.epost.manager.presentation.label_accept.add_label.sections

class AbroadReceiverTitleEnter(private val viewModel: Accept_AddLabelAbroadViewModel){
    operator fun invoke(it: String) {
        viewModel.selectedTitle.value = it
        viewModel.onReceiverTitleEnter(it)
    }
}
