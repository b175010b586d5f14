/*
 * Draws the handover-start confirmation screen inside a caller's Box: a surface with the
 * receiver-name and signature content, and a green button with white text pinned at its bottom
 * centre. The content and the button's tap handler are given the same receiverName state and the
 * same signature-pad holder, so both work on shared values.
 */
package com.za.epost.manager.presentation.label_handover.start_label.comfirm

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.za.epost.manager.presentation.global.BasedSurface
import com.za.epost.manager.presentation.global.ColorButton
import com.za.epost.manager.presentation.ui.theme.green
import com.za.epost.manager.presentation.ui.theme.white
import kotlin.jvm.internal.Ref
import se.warting.signaturepad.SignaturePadAdapter

internal class HandoverStartConfirmBoxLambda(
    private val receiverName : MutableState<String> ,
    private val context : Context ,
    private val signaturePadAdapter : Ref.ObjectRef<SignaturePadAdapter?> ,
    private val viewModel : Handover_StartConfirmViewModel,
) {

    /**
     * scope.run makes the BoxScope the receiver, which the align modifier below needs.
     */
    @Composable
    operator fun invoke(
        scope: BoxScope
    ) = scope.run {
        BasedSurface {
            HandoverStartConfirmContent(
                receiverName = receiverName ,
                context = context ,
                signaturePadAdapter = signaturePadAdapter
            )
        }
        // Placed after the surface, so the button is drawn on top of it, 12 dp in from the edges.
        Box(
            modifier = Modifier
                .padding(12.dp)
                .align(Alignment.BottomCenter) ,
        ) {
            ColorButton(
                "\u101c\u103d\u103e\u1032\u1015\u103c\u1031\u102c\u1004\u103a\u1038\u1019\u100a\u103a",
                onTap = HandoverStartConfirmClick(
                    signaturePadAdapter ,
                    context ,
                    viewModel ,
                    receiverName
                ) ,
                color = green ,
                contentColor = white
            )
        }
    }

}
