/*
 * Forwards each typed item value, as raw text, to the view model's onReceiverItemValueEnter
 * handler.
 */
package com.za.epost.manager.presentation.label_accept.add_label.sections

class AbroadReceiverItemValueEnter(private val viewModel: Accept_AddLabelAbroadViewModel) {
    operator fun invoke(it: String) {
        viewModel.onReceiverItemValueEnter(it)
    }
}
