/*
 * Provides a filled search icon 40dp wide, stored as a composable lambda so it can be handed to
 * any slot that takes one.
 */
package com.za.epost.manager.presentation.mailbag.inbound

import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

val mailbagInboundSearchIcon : @Composable () -> Unit = {
    Icon(Icons.Filled.Search,"Search",Modifier.width(40.dp))
}
