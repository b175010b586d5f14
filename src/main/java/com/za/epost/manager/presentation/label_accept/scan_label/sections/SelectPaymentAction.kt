/*
 * Marks a tapped option as chosen by storing its payment_method in the shared selection and
 * setting showButton, so composables reading either state recompose.
 */
package com.za.epost.manager.presentation.label_accept.scan_label.sections

import androidx.compose.runtime.MutableState

import com.za.epost.manager.domain.models.response.searchResponse.Accept

private class SelectPaymentAction(
    private val selectedPaymentMethod: MutableState<String>,
    private val accept: Accept,
    private val showButton: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        selectedPaymentMethod.value = accept.payment_method
        showButton.value = true
    }
}
