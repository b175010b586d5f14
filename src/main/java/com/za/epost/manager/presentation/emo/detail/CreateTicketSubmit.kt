/*
 * Submits a ticket: it commits the draft remark, closes the dialog, then builds a
 * CreateTicketModel from the detail's status and that remark and passes it with the id to
 * createEmoTicket.
 */
package com.za.epost.manager.presentation.emo.detail

import androidx.compose.runtime.MutableState
import com.za.epost.manager.domain.models.CreateTicketModel
import com.za.epost.manager.domain.models.response.emoList.EmoDetail
import kotlin.jvm.internal.Ref

internal class CreateTicketSubmit(
    private val remark: Ref.ObjectRef<MutableState<String>>,
    private val remarkText: Ref.ObjectRef<MutableState<String>>,
    private val show: MutableState<Boolean>,
    private val data: EmoDetail?,
    private val viewModel: DetailEmoViewModel,
    private val id: String
) :
    () -> Unit {
    override fun invoke() {

        // The draft is copied into remark first so the model below reads the committed text.
        remark.element.value = remarkText.element.value
        show.value = false

        // data must be non-null here; the !! throws otherwise.
        val postData = CreateTicketModel(
            status = data!!.status, message = remark.element.value
        )

        viewModel.createEmoTicket(
            id,
            postData
        )
    }

}
