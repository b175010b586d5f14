/*
 * Submits the remark dialog. It copies the draft text into the committed remark state, closes the
 * dialog, and sends a PendingParcelRemarkModel to the view model for the given id and mobile. It
 * may then show a confirmation toast.
 */
package com.za.epost.manager.presentation.label_accept.detail.sections

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.za.epost.manager.domain.models.PendingParcelRemarkModel
import com.za.epost.manager.presentation.label_accept.detail.LabelDetailViewModel

class RemarkDialogSubmitAction(
    private val remark: MutableState<String>,
    private val remarkText: MutableState<String>,
    private val show: MutableState<Boolean>,
    private val viewModel: LabelDetailViewModel,
    private val id: String,
    private val mobile: String,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        // The draft is copied before the model is built, so the model below carries exactly the
        // text the user typed.
        remark.value = remarkText.value
        show.value = false
        val model = PendingParcelRemarkModel(remark.value)
        viewModel.pendingParcelRemark(id, mobile, model)
        // The toast is shown only when isRemarkSuccess reads true at this point; otherwise the
        // submit ends silently.
        if (viewModel.isRemarkSuccess.value) {
            Toast.makeText(context, "Remark Added Successfully", Toast.LENGTH_SHORT).show()
        }
    }
}
