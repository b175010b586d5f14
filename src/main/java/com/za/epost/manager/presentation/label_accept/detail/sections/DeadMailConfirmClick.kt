/*
 * Click handler that clears the shared show flag and wraps the view model's current remark text in
 * a PendingParcelRemarkModel. It then hands that model, with the item id, to makeDeadMail.
 */
package com.za.epost.manager.presentation.label_accept.detail.sections

import androidx.compose.runtime.MutableState
import com.za.epost.manager.domain.models.PendingParcelRemarkModel
import com.za.epost.manager.presentation.label_accept.detail.LabelDetailViewModel
import kotlin.jvm.functions.Function0

class DeadMailConfirmClick(
    private val show: MutableState<Boolean>,
    private val viewModel: LabelDetailViewModel,
    private val id: String,
) : Function0<Unit> {
    override fun invoke() {
        show.value = false
        // The remark is read when the click happens, so it carries whatever text dolRemarkState
        // holds at that moment.
        val dol = PendingParcelRemarkModel(viewModel.dolRemarkState.value.text)
        viewModel.makeDeadMail(id, dol)
    }
}
