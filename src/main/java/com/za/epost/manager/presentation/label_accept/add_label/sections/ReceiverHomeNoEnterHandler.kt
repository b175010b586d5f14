/*
 * Wraps the view model as a one-argument function, so each string passed in goes unchanged to
 * onReceiverHomeNoEnter.
 */
package com.za.epost.manager.presentation.label_accept.add_label.sections

import com.za.epost.manager.presentation.label_accept.add_label.Accept_AddLabelViewModel

class ReceiverHomeNoEnterHandler(
    private val viewModel: Accept_AddLabelViewModel
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        viewModel.onReceiverHomeNoEnter(it)
    }
}
