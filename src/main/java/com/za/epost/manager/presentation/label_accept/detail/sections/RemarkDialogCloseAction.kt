/*
 * Closes the remark dialog by setting the shared show flag to false whenever it is invoked.
 */
package com.za.epost.manager.presentation.label_accept.detail.sections

import androidx.compose.runtime.MutableState

class RemarkDialogCloseAction(
    private val show: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        show.value = false
    }
}
