/*
 * Forwards each typed abroad receiver post code to the view model's onReceiverPostCodeEnter
 * handler.
 */
package com.za.epost.manager.presentation.label_accept.add_label.sections

class AbroadReceiverPostCodeEnter(private val viewModel: Accept_AddLabelAbroadViewModel) {
    operator fun invoke(it: String) {
        viewModel.onReceiverPostCodeEnter(it)
    }
}
