/*
 * Keeps composable content blocks for the smart envelope creation screen as fields of one object,
 * so every use shares the same lambda instance. Two fields reuse lambdas held in
 * ComposableSingletons.CreateSmartEnvelopeScreen; the others draw a camera image, a branch name,
 * nothing, or a close icon.
 */
package com.za.epost.manager.presentation.label_accept.smart_envelope

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.sp
import com.za.epost.manager.R

object ComposableSingletonsCreateSmartEnvelopeScreenKt {

    internal val lambda_1: @Composable () -> Unit = ComposableSingletons.CreateSmartEnvelopeScreen.lambda_1

    internal val lambda_2: @Composable RowScope.() -> Unit = ComposableSingletons.CreateSmartEnvelopeScreen.lambda_2

    // The camera placeholder of the photo area.
    internal val lambda_3: @Composable () -> Unit = {
        Image(painter = painterResource(R.drawable.camera_icon), contentDescription = "")
    }

    /**
     * Shows only the branch's name at 14 sp; no other BranchVO field is displayed.
     */
    internal val lambda_4: @Composable (BranchVO) -> Unit = { it ->
        Text(text = it.name, fontSize = 14.sp) }

    /**
     * Takes any argument, null included, and emits no UI.
     */
    internal val lambda_5: @Composable (Any?) -> Unit = { _ -> }

    internal val lambda_6: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Close,
            contentDescription = "Clear"
        )
    }
}
