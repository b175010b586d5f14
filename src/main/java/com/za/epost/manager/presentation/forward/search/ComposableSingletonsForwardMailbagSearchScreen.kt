/*
 * Holds one shared composable that draws the black QR code drawable at a fixed 30 dp width, with
 * an empty content description, so the search screen can reuse a single lambda instance.
 */
package com.za.epost.manager.presentation.forward.search

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.za.epost.manager.R

internal object ComposableSingletonsForwardMailbagSearchScreenKt {
    // QR code icon of the search screen
    internal val lambda_1: @Composable () -> Unit = {
        Image(
            painter = painterResource(R.drawable.ic_qrcode_black_36dp),
            contentDescription = "",
            modifier = Modifier.width(30.dp)
        )
    }
}
