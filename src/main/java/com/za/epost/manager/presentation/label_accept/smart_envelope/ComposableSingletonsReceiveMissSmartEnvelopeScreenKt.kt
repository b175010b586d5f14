/*
 * Holds two icon blocks that run with a RowScope receiver, so they can only be placed where row
 * content is expected: one shows a retry icon and the other a delete icon. Both are tinted with
 * primary_color and have empty content descriptions.
 */
package com.za.epost.manager.presentation.label_accept.smart_envelope

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.za.epost.manager.R
import com.za.epost.manager.presentation.ui.theme.primary_color

object ComposableSingletonsReceiveMissSmartEnvelopeScreenKt {

    internal val lambda_1: @Composable RowScope.() -> Unit = {
        Icon(painter = painterResource(R.drawable.ic_retry),"", tint = primary_color)}

    internal val lambda_2: @Composable RowScope.() -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_delete_black_24dp),
            contentDescription = "",
            tint = primary_color
        )
    }
}
