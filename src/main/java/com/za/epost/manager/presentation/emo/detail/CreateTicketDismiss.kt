/*
 * Closes the create-ticket dialog by setting the shared show flag to false.
 */
package com.za.epost.manager.presentation.emo.detail

import androidx.compose.runtime.MutableState

internal class CreateTicketDismiss(private val show: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        show.value = false
    }

}
