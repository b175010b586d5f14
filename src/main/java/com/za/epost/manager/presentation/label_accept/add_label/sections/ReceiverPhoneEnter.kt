/*
 * Forwards each typed local receiver phone to the view model's onReceiverPhoneEnter handler for
 * the label form.
 */
package com.za.epost.manager.presentation.label_accept.add_label.sections

import com.za.epost.manager.presentation.label_accept.add_label.Accept_AddLabelViewModel

class ReceiverPhoneEnter(private val viewModel: Accept_AddLabelViewModel){
    operator fun invoke(it: String) {
        viewModel.onReceiverPhoneEnter(it)
    }
}
