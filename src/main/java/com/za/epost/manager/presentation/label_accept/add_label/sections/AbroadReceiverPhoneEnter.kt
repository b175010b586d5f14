/*
 * Forwards each typed abroad receiver phone to the view model's onReceiverPhoneEnter handler.
 */
package com.za.epost.manager.presentation.label_accept.add_label.sections

class AbroadReceiverPhoneEnter(private val viewModel: Accept_AddLabelAbroadViewModel){
    operator fun invoke(it: String) {
        viewModel.onReceiverPhoneEnter(it)
    }
}
