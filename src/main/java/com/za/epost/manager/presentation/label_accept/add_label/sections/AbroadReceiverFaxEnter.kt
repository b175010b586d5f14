/*
 * Forwards each typed abroad receiver fax to the view model's onReceiverFaxEnter handler.
 */
package com.za.epost.manager.presentation.label_accept.add_label.sections

class AbroadReceiverFaxEnter(private val viewModel: Accept_AddLabelAbroadViewModel){
    operator fun invoke(it: String) {
        viewModel.onReceiverFaxEnter(it)
    }
}
