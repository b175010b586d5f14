/*
 * Provides one shared composable that draws the QR-code drawable as a 24dp icon with an empty
 * content description.
 */
package com.za.epost.manager.presentation.forward.label

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.za.epost.manager.R

internal object ForwardLabelScreenSingletons {
  /**
   * Held in an object, so each call site reuses this same lambda instance rather than building a
   * new one.
   */
  internal val `lambda-1`: @Composable () -> Unit = @Composable { ->
    Icon(painter = painterResource(id = R.drawable.ic_qrcode_black_36dp), contentDescription = "", modifier = Modifier.size(24.dp))
  }
}
