/*
 * Lays out the inputs that HandoverStartConfirmClick reads. The text field writes every change
 * straight into receiverName, and BasedSignPad's ready callback fills the Ref holder. The handler
 * must be given this same receiverName state and this same holder, or it will see an empty name or
 * a null adapter.
 */
package com.za.epost.manager.presentation.label_handover.start_label.comfirm

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.za.epost.manager.R
import com.za.epost.manager.common.ViewUtil
import kotlin.jvm.internal.Ref
import se.warting.signaturepad.SignaturePadAdapter

/**
 * Receiver name field and signature pad; the adapter is stored in the shared holder once the pad
 * is ready.
 */
@Composable
internal fun HandoverStartConfirmContent(
    receiverName: MutableState<String>,
    context: Context,
    signaturePadAdapter: Ref.ObjectRef<SignaturePadAdapter?>
) {
    Column(modifier = Modifier.fillMaxWidth().padding(12.dp)) {
        // The field shows receiverName.value and replaces it on each change, so the caller's state
        // is the only copy of the text.
        OutlinedTextField(
            value = receiverName.value,
            onValueChange = { receiverName.value = it },
            label = { Text(ViewUtil(context).getString(context, R.string.receiver)) },
            modifier = Modifier.fillMaxWidth()
        )
        Spacer(modifier = Modifier.height(12.dp))
        Text(ViewUtil(context).getString(context, R.string.receiver_sign))
        // Clearing goes through the stored adapter, so before onReady has run the holder is null
        // and a clear does nothing.
        BasedSignPad(
            onReady = { signaturePadAdapter.element = it },
            onClear = { signaturePadAdapter.element?.clear() }
        )
    }
}
