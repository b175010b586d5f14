/*
 * Hides the warning dialog that SubmitDeliver opens when the sign hint is not empty.
 */
package com.za.epost.manager.presentation.label_accept.detail

import androidx.compose.runtime.MutableState

internal class DismissWarnDialog(
    private val showWarnDialog: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        setShowWarnDialog(showWarnDialog, false)
    }

}
