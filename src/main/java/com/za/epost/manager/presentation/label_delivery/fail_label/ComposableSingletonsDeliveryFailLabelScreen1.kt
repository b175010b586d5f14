/*
 * Holds one composable that draws a 40 dp wide search icon, with "Search" as its content
 * description for accessibility services.
 */
package com.za.epost.manager.presentation.label_delivery.fail_label

import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsDeliveryFailLabelScreen1 {
    @Composable
    fun Content() {
        Icon(
            modifier = Modifier
                .width(40.dp),
            imageVector = Icons.Default.Search,
            contentDescription = "Search",
        )
    }
}
