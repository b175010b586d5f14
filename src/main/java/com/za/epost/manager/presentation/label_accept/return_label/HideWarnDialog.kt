/*
 * Sets the held warning-dialog flag to false, the reverse of SignatureSubmitAction raising it.
 */
package com.za.epost.manager.presentation.label_accept.return_label

import androidx.compose.runtime.MutableState

internal class HideWarnDialog(private val showWarnDialog: MutableState<Boolean>) : () -> Unit {

    override fun invoke() {
        showWarnDialog.value = false
    }
}
