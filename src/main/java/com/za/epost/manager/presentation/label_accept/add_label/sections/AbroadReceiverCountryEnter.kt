/*
 * Stores the chosen receiver country in selectedSourceCountry and logs the country id the view
 * model resolves for it. Only then does it pass the same text to onReceiverCountryEnter.
 */
package com.za.epost.manager.presentation.label_accept.add_label.sections

import android.util.Log

class AbroadReceiverCountryEnter(private val viewModel: Accept_AddLabelAbroadViewModel) {
    operator fun invoke(it: String) {
        viewModel.selectedSourceCountry.value=it
        Log.d("CountryId",viewModel.getCountryId(viewModel.selectedSourceCountry.value).toString())
        viewModel.getCountryId( viewModel.selectedSourceCountry.value)

        viewModel.onReceiverCountryEnter(it)
    }
}
