/*
 * Suspending wrapper around the view model's getConnet; it can only be called from a coroutine.
 */
package com.za.epost.manager.presentation.label_accept.smart_envelope

internal suspend fun connectSmartEnvelope(viewModel: CreateSmartEnvelopeViewModel) {
    viewModel.getConnet()
}
