/*
 * Confirm handler for the outbound dialog that always closes the dialog first. Then, only when the
 * weight field's text is non-null, it passes the current mailbag's tracking code and that text to
 * mailbagOutboundSend.
 */
package com.za.epost.manager.presentation.mailbag

import androidx.compose.runtime.MutableState
import com.za.epost.manager.presentation.global.state.TextFieldState
import kotlin.jvm.internal.Ref

@Suppress(
    names = ["ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE"]
)
internal class AcceptOutMailbagDialogConfirm(
    private val show: MutableState<Boolean>,
    private val weightState: Ref.ObjectRef<TextFieldState>,
    private val viewModel: MailbagDetailViewModel
,
) : () -> Unit {
    override operator fun invoke() {
        show.value = false
        if (weightState.element.text != null) {
            viewModel.mailbagOutboundSend(viewModel._mailbagState.value.mailbagItem!!.data.tracking_code!!,
                weightState.element.text ?: "0.0")
        }

    }
}
