/*
 * Holds one composable lambda that draws the filled search icon, announced as "Search" to
 * accessibility services and fixed at 40 dp wide.
 */
package com.za.epost.manager.presentation.label_delivery.return_label

import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ComposableSingletons_Delivery_ReturnLabelScreenKt {
  /**
   * Because it is a property of an object, every caller reuses this single lambda instance.
   */
  internal val lambda_1: @Composable () -> Unit = {
    Icon(
      imageVector = Icons.Filled.Search,
      contentDescription = "Search",
      modifier = Modifier.width(40.dp)
    )
  }
}
