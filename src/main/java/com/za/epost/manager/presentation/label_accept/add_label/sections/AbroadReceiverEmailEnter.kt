/*
 * Forwards each typed abroad receiver email to the view model's onReceiverEmailEnter handler.
 */
package com.za.epost.manager.presentation.label_accept.add_label.sections

class AbroadReceiverEmailEnter(private val viewModel: Accept_AddLabelAbroadViewModel){
    operator fun invoke(it: String) {
        viewModel.onReceiverEmailEnter(it)
    }
}
