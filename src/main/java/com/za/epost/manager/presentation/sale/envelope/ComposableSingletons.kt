/*
 * Holds one shared composable lambda that draws a white FontAwesome plus icon.
 */
package com.za.epost.manager.presentation.sale.envelope

import androidx.compose.runtime.Composable
import com.ralvitix.fontawesomecomposelib.FaIcon
import com.ralvitix.fontawesomecomposelib.FaIcons
import com.za.epost.manager.presentation.ui.theme.white

object ComposableSingletons {
    /**
     * Built once with the object, so every use gets the same lambda instance.
     */
    internal val lambda_1: @Composable () -> Unit = {
      FaIcon(
            faIcon = FaIcons.Plus,
            tint = white
          )
    }
}
