/*
 * Flips the dropdown's expanded flag on each call, so two calls in a row bring it back to where it
 * started.
 */
package com.za.epost.manager.presentation.label_accept.detail.sections

import androidx.compose.runtime.MutableState

class ShowTicketDialogToggleExpandedAction(
    private val expanded: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        expanded.value = !expanded.value
    }
}
