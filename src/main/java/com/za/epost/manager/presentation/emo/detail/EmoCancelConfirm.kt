/*
 * Confirms cancellation: it commits the draft remark, closes the dialog, and calls emoCancel with
 * the id, the action string "cancel" and that committed remark.
 */
package com.za.epost.manager.presentation.emo.detail

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

internal class EmoCancelConfirm(
    private val remark: Ref.ObjectRef<MutableState<String>>,
    private val remarkText: Ref.ObjectRef<MutableState<String>>,
    private val show: MutableState<Boolean>,
    private val viewModel: DetailEmoViewModel,
    private val id: String
) :
    () -> Unit {
    override fun invoke() {
        remark.element.value = remarkText.element.value
        show.value = false
        viewModel.emoCancel(id, "cancel", remark.element.value)
    }

}
