/*
 * Holds a composable lambda that draws a Font Awesome plus icon tinted white, kept in one object
 * so the same instance is reused.
 */
package com.za.epost.manager.presentation.sale.smart_envelope

import androidx.compose.runtime.Composable
import com.ralvitix.fontawesomecomposelib.FaIcon
import com.ralvitix.fontawesomecomposelib.FaIcons
import com.za.epost.manager.presentation.ui.theme.white

internal object ComposableSingletonsSmartEnvelopeListScreenKt {
    internal val `lambda-1`: @Composable () -> Unit = {
        FaIcon(faIcon = FaIcons.Plus, tint = white)
    }
}
