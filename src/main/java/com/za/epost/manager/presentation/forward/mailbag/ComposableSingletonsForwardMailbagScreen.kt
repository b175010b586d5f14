/*
 * Holds one reusable composable lambda that draws the filled Search icon at 40 dp wide, with
 * "Search" as its content description for accessibility.
 */
package com.za.epost.manager.presentation.forward.mailbag

import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ComposableSingletonsForwardMailbagScreen {
    val lambda1: @Composable () -> Unit = {
        Icon(Icons.Filled.Search, "Search", Modifier.width(40.dp))
    }
}
