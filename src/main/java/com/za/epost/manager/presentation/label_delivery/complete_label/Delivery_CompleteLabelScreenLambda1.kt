/*
 * Holds a composable lambda that draws a filled search icon, forty dp wide, described as "Search"
 * for accessibility services.
 */
package com.za.epost.manager.presentation.label_delivery.complete_label

import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * It takes no parameters, so every invocation draws the same icon.
 */
val Delivery_CompleteLabelScreenLambda1: @Composable() () -> Unit = {
        Icon(
            Icons.Filled.Search, contentDescription = "Search",
            modifier = Modifier.width(40.dp)
        )
}
