/*
 * Bundles current view-model values into a calculation model and submits it to
 * smartEnvelopeFlightCalculate.
 */
package com.za.epost.manager.presentation.label_accept.smart_envelope

import com.za.epost.manager.domain.models.SmartEnvelopeFlightCalculateModel

internal fun calculateFlight(viewModel: CreateSmartEnvelopeViewModel) {
    // The arguments are positional, so their order must match the model's constructor.
    val model = SmartEnvelopeFlightCalculateModel(
        viewModel.qrResult.value,
        viewModel.weight.value,
        viewModel.source_branch,
        viewModel.selectedMMpostTsp.value
    )
    viewModel.smartEnvelopeFlightCalculate(model)
}
