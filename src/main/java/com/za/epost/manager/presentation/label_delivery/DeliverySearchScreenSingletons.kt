/*
 * Keeps one shared composable lambda, created once with the object, that draws a drawable image 30
 * dp wide with an empty content description.
 */
package com.za.epost.manager.presentation.label_delivery

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.za.epost.manager.R

internal object DeliverySearchScreenSingletons {
    // QR-code icon used on the delivery search screen
  val lambda1: @Composable () -> Unit = {
          Image(painterResource(id = R.drawable.ic_qrcode_black_36dp), "" ,Modifier.width(30.dp))
      }
}
