/*
 * Wraps the view model's removeError call as a value of type () -> Unit.
 */
package com.za.epost.manager.presentation.label_accept.smart_envelope

internal class RemoveErrorAction3(
    private val viewModel: CreateSmartEnvelopeViewModel,
) : () -> Unit {

    override fun invoke() {
        viewModel.removeError()
    }
}
