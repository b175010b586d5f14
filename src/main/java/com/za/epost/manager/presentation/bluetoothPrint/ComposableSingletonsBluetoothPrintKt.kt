/*
 * Holds one shared composable lambda that draws the share drawable as a 24 dp wide icon tinted
 * white, with an empty content description.
 */
package com.za.epost.manager.presentation.bluetoothPrint

import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.za.epost.manager.R
import com.za.epost.manager.presentation.ui.theme.white

internal object ComposableSingletonsBluetoothPrintKt {
  /**
   * Reused wherever this icon is needed, so the same lambda instance is passed each time.
   */
  var lambda_1: @Composable (() -> Unit) = {
    Icon(painter = painterResource(id = R.drawable.share), contentDescription = "", modifier = Modifier.width(24.dp), tint = white)
  }
}
