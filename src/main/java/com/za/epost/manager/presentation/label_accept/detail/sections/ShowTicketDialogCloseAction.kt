/*
 * Closes the ticket dialog by clearing showTicket, the same flag that ShowTicketDialogCreateAction
 * also clears.
 */
package com.za.epost.manager.presentation.label_accept.detail.sections

import androidx.compose.runtime.MutableState

class ShowTicketDialogCloseAction(
    private val showTicket: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showTicket.value = false
    }
}
