/*
 * Defines a composable lambda that draws a filled search icon, 40 dp wide, with "Search" as its
 * content description.
 */
package com.za.epost.manager.presentation.label_delivery.send_back

import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

val composableSingletonsDeliverySendBackLabelScreen1: @Composable () -> Unit = {
    Icon(Icons.Filled.Search, "Search", Modifier.width(40.dp))
}
