/*
 * Submits a remark: it commits the draft text, closes the dialog, wraps the remark in a
 * PendingParcelRemarkModel, logs it, and sends it with the id and mobile number to emoRemark.
 */
package com.za.epost.manager.presentation.emo.detail

import android.util.Log
import androidx.compose.runtime.MutableState
import com.za.epost.manager.domain.models.PendingParcelRemarkModel
import kotlin.jvm.internal.Ref

internal class RemarkSubmit(
    private val remark: Ref.ObjectRef<MutableState<String>>,
    private val remarkText: Ref.ObjectRef<MutableState<String>>,
    private val show: MutableState<Boolean>,
    private val viewModel: DetailEmoViewModel,
    private val id: String,
    private val mobile: Ref.ObjectRef<String>
) :
    () -> Unit {
    override fun invoke() {
        remark.element.value = remarkText.element.value.toString()
        show.value = false

        val postData = PendingParcelRemarkModel(
            remark = remark.element.value
        )

        Log.d("remark>>", postData.toString())

        // mobile is read from its box at call time, so any value set in it before the click is
        // used.
        viewModel.emoRemark(
            id,
            mobile.element,
            postData
        )
    }

}
