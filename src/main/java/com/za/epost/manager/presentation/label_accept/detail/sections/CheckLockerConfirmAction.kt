/*
 * Confirm handler for a two-option choice held in selectedBtn. Value 0 removes this id from the
 * parcel locker, and any other value validates the remark first.
 */
package com.za.epost.manager.presentation.label_accept.detail.sections

import androidx.compose.runtime.MutableState
import com.za.epost.manager.presentation.global.state.TextFieldState
import com.za.epost.manager.presentation.label_accept.detail.LabelDetailViewModel

internal class CheckLockerConfirmAction(
    private val selectedBtn: MutableState<Int>,
    private val viewModel: LabelDetailViewModel,
    private val id: String
) : () -> Unit {
    override fun invoke() {
        if (selectedBtn.value == 0) {
            viewModel.removeFromParcelLocker(id)
        } else {
            viewModel.validate()
            // validated is read right after validate(), so the remark is sent only when that check
            // passed.
            if (viewModel.validated.value) {
                viewModel.parcelNotTakenFromLocker(id, (viewModel.remarkEntryState.value as TextFieldState).text)
            }
        }
    }
}
