/*
 * Callback that forwards to the view model's removeError, so it can be passed as a plain action.
 */
package com.za.epost.manager.presentation.label_accept.smart_envelope

internal class RemoveErrorAction(
    private val viewModel: CreateSmartEnvelopeViewModel,
) : () -> Unit {

    override fun invoke() {
        viewModel.removeError()
    }
}
