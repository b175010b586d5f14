/*
 * Forwards each typed abroad receiver fore name to the view model's onReceiverForeNameEnter
 * handler.
 */
package com.za.epost.manager.presentation.label_accept.add_label.sections

class AbroadReceiverForeNameEnter(private val viewModel: Accept_AddLabelAbroadViewModel){
    operator fun invoke(it: String) {
        viewModel.onReceiverForeNameEnter(it)
    }
}
