/*
 * Defines a reusable composable lambda that draws a white plus icon from the Font Awesome compose
 * library.
 */
package com.za.epost.manager.presentation.sale.postage_stamp

import androidx.compose.runtime.Composable
import com.ralvitix.fontawesomecomposelib.FaIcon
import com.ralvitix.fontawesomecomposelib.FaIcons
import com.za.epost.manager.presentation.ui.theme.White

@JvmField
internal val lambda1: @Composable () -> Unit = @Composable {
    FaIcon(faIcon = FaIcons.Plus, tint = White)
}
