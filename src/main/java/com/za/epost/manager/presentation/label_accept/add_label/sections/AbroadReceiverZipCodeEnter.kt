/*
 * Forwards each typed abroad receiver zip code to the view model's onReceiverZipCodeEnter handler.
 */
package com.za.epost.manager.presentation.label_accept.add_label.sections

class AbroadReceiverZipCodeEnter(private val viewModel: Accept_AddLabelAbroadViewModel){
    operator fun invoke(it: String) {
        viewModel.onReceiverZipCodeEnter(it)
    }
}
