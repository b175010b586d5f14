/*
 * Dismiss handler that hides the add dialog by setting the shared show flag to false.
 */
package com.za.epost.manager.presentation.mailbag

import androidx.compose.runtime.MutableState

@Suppress(
    names = ["ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE"]
)
internal class AddChawDialogDismiss(
    private val show: MutableState<Boolean>
,
) : () -> Unit {
    override operator fun invoke() {
        show.value = false
    }
}
