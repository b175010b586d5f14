/*
 * Draws the filled search glyph as a Compose icon, fixed at 40 dp wide and labelled "Search" for
 * accessibility services.
 */
package com.za.epost.manager.presentation.mailbag.outbound

import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun MailbagOutboundSearchIcon() {
    Icon(
        imageVector = Icons.Default.Search,
        contentDescription = "Search",
        modifier = Modifier
            .width(40.dp),
    )
}
