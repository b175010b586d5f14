/*
 * Collapses the ticket-type dropdown by forcing expanded to false, unlike the toggle action, which
 * flips it.
 */
package com.za.epost.manager.presentation.label_accept.detail.sections

import androidx.compose.runtime.MutableState

class ShowTicketDialogCollapseAction(
    private val expanded: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        expanded.value = false
    }
}
