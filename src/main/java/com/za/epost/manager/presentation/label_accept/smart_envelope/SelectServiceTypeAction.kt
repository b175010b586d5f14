/*
 * Records a chosen service type in the local selection state and in the view model.
 */
package com.za.epost.manager.presentation.label_accept.smart_envelope

import androidx.compose.runtime.MutableState

internal class SelectServiceTypeAction(
    private val viewModel: CreateSmartEnvelopeViewModel,
    private val selectedServiceType: MutableState<String>,
) : (String) -> Unit {

    override fun invoke(serviceType: String) {
        selectedServiceType.value = serviceType
        viewModel.type.value = serviceType
        // Only item_type_se is lowercased, so "Express" is stored there as "express".
        viewModel.item_type_se.value = serviceType.lowercase()
    }
}
