/*
 * Forwards each typed abroad receiver sub entry to the view model's onReceiverSubEntryEnter
 * handler.
 */
package com.za.epost.manager.presentation.label_accept.add_label.sections

class AbroadReceiverSubEntryEnter(private val viewModel: Accept_AddLabelAbroadViewModel){
    operator fun invoke(it: String) {
        viewModel.onReceiverSubEntryEnter(it)
    }
}
