/*
 * Callback that resets the shared selectedBtn to 0, the value the confirm action treats as locker
 * removal.
 */
package com.za.epost.manager.presentation.label_accept.detail.sections

import androidx.compose.runtime.MutableState

internal class CheckLockerResetSelectionAction(
    private val selectedBtn: MutableState<Int>,
) : () -> Unit {
    override fun invoke() {
        selectedBtn.value = 0
    }
}
