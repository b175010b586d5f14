/*
 * Click handler that sends two text-field entries to the view model's setupLocker, together with
 * the item id and the view model's current password. It then clears the show flag and sets
 * heightDilog to 400.dp. When either length check fails, nothing happens.
 */
package com.za.epost.manager.presentation.label_accept.detail.sections

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.dp
import com.za.epost.manager.presentation.global.state.TextFieldState
import com.za.epost.manager.presentation.label_accept.detail.LabelDetailViewModel
import kotlin.jvm.functions.Function0

class LockerSetupClick(
    private val firstState: TextFieldState,
    private val secondState: TextFieldState,
    private val viewModel: LabelDetailViewModel,
    private val id: String,
    private val show: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        // Only proceeds when the first part has 2 characters and the second part has 4
        if (firstState.text.length == 2 && secondState.text.length == 4) {
            // For example, first "A1" with second "1234" passes, while "A" or "12345" leave show
            // and heightDilog unchanged and give no feedback.
            viewModel.setupLocker(id, firstState.text, secondState.text, viewModel.password.value)
            show.value = false
            viewModel.heightDilog.value = 400.dp
        }
    }
}
