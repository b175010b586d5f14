/*
 * Confirms a withdrawal after closing the dialog. When selectedValue equals the fixed choice
 * string, it builds a Receiver from name, phone and a composed NRC, serializes it with Gson and
 * sends it through emopaiddelegate; otherwise it calls emoPaid. Both branches run validate first
 * and send only when validated is true.
 */
package com.za.epost.manager.presentation.emo.detail

import androidx.compose.runtime.MutableState
import com.google.gson.Gson
import com.za.epost.manager.domain.models.response.emoList.Receiver

internal class WithdrawalConfirm(
    private val show: MutableState<Boolean>,
    private val viewModel: DetailEmoViewModel,
    private val id: String
) :
    () -> Unit {
    override fun invoke() {
        show.value = false
        if (viewModel.selectedValue.value == "ဟုတ်") {
            // Built as regionNo/region(status)number, so fields 12, ABC, N and 123456 give
            // 12/ABC(N)123456.
            val nrc =
                viewModel.receiverNrcRegionNoState.value.text + "/" + viewModel.receiverNrcRegionState.value.text + "(" + viewModel.receiverNrcStatusState.value.text + ")" + viewModel.receiverNrcNumberState.value.text

            val name = viewModel.nameState.value.text
            val phone = viewModel.phoneState.value.text

            val data = Receiver(name, phone, nrc)
            val element = Gson().toJson(data)

            viewModel.validate()
            if (viewModel.validated.value) {
                viewModel.emopaiddelegate(
                    id,
                    element
                )
            }
        } else {
            viewModel.validate()
            if (viewModel.validated.value) {
                viewModel.emoPaid(id)
            }
        }
    }

}
