/*
 * Send-back handler that turns the selected option into a ChangeStatusReason pair and hides the
 * view through the show flag. It serializes the reason with Gson inside a ReasonModel and wraps
 * that JSON in a RemarkDeliverChangeStatusModel with status sendback_to_origin_branch. It then
 * calls the view model's sentbacktoOrigin for this id. A toast appears only if isSendbacktoSuccess
 * already reads true right after that call returns.
 */
package com.za.epost.manager.presentation.label_accept.detail.sections

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.google.gson.Gson
import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.domain.models.ChangeStatusReason
import com.za.epost.manager.domain.models.ReasonModel
import com.za.epost.manager.domain.models.RemarkDeliverChangeStatusModel
import com.za.epost.manager.presentation.label_accept.detail.LabelDetailViewModel

internal class CannotDeliverySendBackAction(
    private val selectedValue: MutableState<String>,
    private val context: Context,
    private val show: MutableState<Boolean>,
    private val viewModel: LabelDetailViewModel,
    private val id: String,
) : () -> Unit {
    /**
     * These fields keep the last computed reason between calls, and each invoke overwrites all
     * three before using them.
     */
    private var mReason: String? = null
    private var reasonKey: String? = null
    private var reasonData: RemarkDeliverChangeStatusModel? = null

    override fun invoke() {
        // Map the selected option to the reason sent with the send-back request
        if (selectedValue.value == ViewUtil(context).getString(context, "\u101c\u102d\u1015\u103a\u1005\u102c\u101b\u103e\u1004\u103a\u1019\u103e\u1004\u103c\u1004\u103a\u1038\u1015\u101a\u103a\u1015\u102b\u101e\u100a\u103a")) {
            mReason = "reject_by_receiver"
            reasonKey = "receiver_deny"
        } else {
            // Any selection that doesn't equal the localized string, including an empty one, falls
            // back to this overdue reason pair.
            mReason = "over_due_date"
            reasonKey = "exceed_waiting_days"
        }
        show.value = false
        val reasons = ChangeStatusReason(mReason!!, reasonKey!!)
        val reasonJson = Gson().toJson(ReasonModel(reasons))
        reasonData = RemarkDeliverChangeStatusModel("sendback_to_origin_branch", reasonJson)
        // id must be a decimal integer string, or toInt throws NumberFormatException.
        viewModel.sentbacktoOrigin(id.toInt(), reasonData!!)
        if (viewModel.isSendbacktoSuccess.value) {
            Toast.makeText(context, "Successfully", Toast.LENGTH_SHORT).show()
        }
    }
}
