/*
 * Holds a ready-made composable that draws a QR code icon, kept as one top-level value so callers
 * share the same lambda.
 */
package com.za.epost.manager.presentation.label_accept.search_label

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.za.epost.manager.R

/**
 * The modifier fixes only the image width, at 30 dp.
 */
val lambda1: @Composable () -> Unit = {
    Image(
        painter = painterResource(id = R.drawable.ic_qrcode_black_36dp),
        contentDescription = "", modifier = Modifier.width(30.dp)
    )
}
