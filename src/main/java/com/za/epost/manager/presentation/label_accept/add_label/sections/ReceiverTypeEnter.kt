/*
 * Forwards the receive type toggle's boolean to the view model's onReceiveTypeEnter handler,
 * unchanged and without validation.
 */
package com.za.epost.manager.presentation.label_accept.add_label.sections

import com.za.epost.manager.presentation.label_accept.add_label.Accept_AddLabelViewModel

class ReceiverTypeEnter(private val viewModel: Accept_AddLabelViewModel) {
    operator fun invoke(value: Boolean) {
        viewModel.onReceiveTypeEnter(value)
    }
}
