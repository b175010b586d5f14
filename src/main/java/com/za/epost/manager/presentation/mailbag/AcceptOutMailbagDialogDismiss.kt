/*
 * Dismiss handler for the outbound mailbag dialog; it only sets the shared show flag to false,
 * hiding the dialog.
 */
package com.za.epost.manager.presentation.mailbag

import androidx.compose.runtime.MutableState

@Suppress(
    names = ["ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE"]
)
internal class AcceptOutMailbagDialogDismiss(
    private val show: MutableState<Boolean>
,
) : () -> Unit {
    override operator fun invoke() {
        show.value = false
    }
}
