/*
 * Callback that sets the shared show flag to false, and later calls leave it false.
 */
package com.za.epost.manager.presentation.label_accept.detail.sections

import androidx.compose.runtime.MutableState

internal class CannotDeliveryHideAction(
    private val show: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        show.value = false
    }
}
