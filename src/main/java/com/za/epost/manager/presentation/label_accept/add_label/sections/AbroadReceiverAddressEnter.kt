/*
 * Forwards each typed abroad receiver address straight to the view model's onReceiverAddressEnter
 * handler.
 */
package com.za.epost.manager.presentation.label_accept.add_label.sections

class AbroadReceiverAddressEnter(private val viewModel: Accept_AddLabelAbroadViewModel){
    operator fun invoke(it: String) {
        viewModel.onReceiverAddressEnter(it)
    }
}
