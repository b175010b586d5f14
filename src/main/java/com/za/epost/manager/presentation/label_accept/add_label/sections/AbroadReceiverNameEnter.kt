/*
 * Forwards each typed abroad receiver name to the view model's onReceiverNameEnter handler.
 */
package com.za.epost.manager.presentation.label_accept.add_label.sections

class AbroadReceiverNameEnter(private val viewModel: Accept_AddLabelAbroadViewModel){
    operator fun invoke(it: String) {
        viewModel.onReceiverNameEnter(it)
    }
}
