/*
 * Forwards each typed abroad receiver city to the view model's onReceiverCityEnter handler.
 */
package com.za.epost.manager.presentation.label_accept.add_label.sections

class AbroadReceiverCityEnter(private val viewModel: Accept_AddLabelAbroadViewModel){
    operator fun invoke(it: String) {
        viewModel.onReceiverCityEnter(it)
    }
}
