/*
 * Callback that sets the shared selectedBtn to 1, which the confirm action handles through the
 * validated remark path.
 */
package com.za.epost.manager.presentation.label_accept.detail.sections

import androidx.compose.runtime.MutableState

internal class CheckLockerSelectSecondAction(
    private val selectedBtn: MutableState<Int>,
) : () -> Unit {
    override fun invoke() {
        selectedBtn.value = 1
    }
}
