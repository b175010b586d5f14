/*
 * Builds the receiver part of the transfer completion form. Typed names go to the view model
 * through onReceiverNameEnter, while the receiverName state supplies what the field shows. The
 * pad's adapter is kept in remembered state and reported to the caller through onReady. signHint
 * belongs to the caller and is rewritten by the pad callbacks, while the hint text and the clear
 * button sit over the pad in one Box.
 */
package com.za.epost.manager.presentation.label_transfer.start_label.detail

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.presentation.global.CustomTextField
import com.za.epost.manager.presentation.global.state.TextFieldState
import com.za.epost.manager.presentation.ui.theme.greyTextField
import com.za.epost.manager.presentation.ui.theme.primary_color
import com.za.epost.manager.presentation.ui.theme.white
import se.warting.signaturepad.SignaturePadAdapter
import se.warting.signaturepad.SignaturePadView

/**
 * Receiver name and signature pad of the transfer completion form. The hint over the pad is
 * blanked when signing starts and set back to toSign when the pad is cleared.
 */
@Composable
fun CompleteHandOverFormContent(
    receiverName: TextFieldState,
    context: Context,
    model: CompleteHandOverViewModel,
    onReady: (SignaturePadAdapter) -> Unit,
    signHint: MutableState<String>,
    toSign: String
) {
    // Remembered across recompositions so the clear button and the SideEffect below can reach the
    // adapter; it stays null until the pad calls onReady.
    val adapter = remember { mutableStateOf<SignaturePadAdapter?>(null) }
    // The caller keeps the adapter in a plain local, so it is handed over again after every
    // composition, not only when the pad first becomes ready.
    SideEffect { adapter.value?.let(onReady) }
    Column(modifier = Modifier.fillMaxWidth()) {
        CustomTextField(
            title = "လက်ခံသူအမည်",
            hint = "လက်ခံသူအမည်",
            onTextChanged = { model.onReceiverNameEnter(it) },
            textFieldState = receiverName,
            imeAction = ImeAction.Done
        )
        Spacer(modifier = Modifier.height(12.dp))
        Text(text = ViewUtil(context).getString(context, toSign), fontSize = 14.sp)
        Spacer(modifier = Modifier.height(8.dp))
        // Box children are drawn in order, so the hint Text and the clear button lie on top of the
        // pad, and the 200dp height bounds the signing area.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(200.dp)
                .background(white, RoundedCornerShape(10.dp))
                .border(1.dp, primary_color, RoundedCornerShape(10.dp)),
            contentAlignment = Alignment.Center
        ) {
            // onReady both stores the adapter locally and forwards it, so the caller gets it at
            // once and again after each later composition; a double tap also clears the pad.
            SignaturePadView(
                clearOnDoubleClick = true,
                onReady = {
                    adapter.value = it
                    onReady(it)
                },
                onStartSigning = { signHint.value = "" },
                onClear = { signHint.value = toSign }
            )
            // Shows whatever signHint holds, which the pad callbacks set to empty once a stroke
            // begins and back to toSign after a clear.
            Text(
                text = ViewUtil(context).getString(context, signHint.value),
                color = greyTextField,
                fontSize = 14.sp
            )
            // Acts on the remembered adapter; before the pad is ready it is null and the tap does
            // nothing.
            IconButton(
                onClick = { adapter.value?.clear() },
                modifier = Modifier.align(Alignment.TopEnd)
            ) {
                Icon(imageVector = Icons.Default.Clear, contentDescription = null)
            }
        }
    }
}
