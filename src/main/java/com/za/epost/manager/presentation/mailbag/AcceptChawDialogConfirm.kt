/*
 * Confirm handler for the accept dialog that closes the dialog in every case. Only when
 * viewModel.status equals "inbound" does it do more: if checkGreen() passes, it sends the bag's
 * tracking code and the view model's labels to acceptMailbagInboundLabel. Otherwise it shows a
 * toast after the dialog has already closed.
 */
package com.za.epost.manager.presentation.mailbag

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.za.epost.manager.domain.models.response.PostInboundModel
import com.za.epost.manager.domain.models.response.mailbagList.MailBagData
import kotlin.jvm.internal.Ref

@Suppress(
    names = ["ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE"]
)
internal class AcceptChawDialogConfirm(
    private val viewModel: MailbagDetailViewModel,
    private val show: MutableState<Boolean>,
    private val data: MailBagData,
    private val context: Ref.ObjectRef<Context>
,
) : () -> Unit {
    override operator fun invoke() {
        val status: Boolean = viewModel.status == "inbound"
        if (status) {
            show.value = false
            if (viewModel.checkGreen()) {
                // getLabelsList_2 runs before the model is built, so the labelsList read next
                // reflects whatever that call sets.
                viewModel.getLabelsList_2()
                val post: PostInboundModel = PostInboundModel(data.tracking_code!!,
                    viewModel.labelsList)
                viewModel.acceptMailbagInboundLabel(post)
            } else {
                Toast.makeText(context.element,
                    "tracking code \u1019\u1015\u103c\u100a\u103a\u1037\u1005\u102f\u1036\u1015\u102b",
                    Toast.LENGTH_LONG).show()
            }
        } else {
            show.value = false
        }

    }
}
