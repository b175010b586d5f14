/*
 * Draws the filled Material search icon at a fixed 40 dp width, described as "Search" for
 * accessibility; it takes no parameters, so callers cannot change its size or tint.
 */
package com.za.epost.manager.presentation.label_accept.pending_label

import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun Accept_PendingLabelSearchIcon() {
    Icon(
        Icons.Filled.Search,
        modifier = Modifier.width(40.dp),
        contentDescription = "Search"
    )
}
