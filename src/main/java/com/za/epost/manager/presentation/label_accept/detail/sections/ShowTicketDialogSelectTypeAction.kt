/*
 * Handles choosing one ticket type in the dropdown. It collapses the menu and stores ticketType in
 * selectTicket, which ShowTicketDialogCreateAction then reads.
 */
package com.za.epost.manager.presentation.label_accept.detail.sections

import androidx.compose.runtime.MutableState

class ShowTicketDialogSelectTypeAction(
    private val ticketType: String,
    private val expanded: MutableState<Boolean>,
    private val selectTicket: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        expanded.value = false
        selectTicket.value = ticketType
    }
}
