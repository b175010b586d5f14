/*
 * Composable lambda that draws the ic_add_white_24dp drawable with an empty content description,
 * fixed at 30 dp wide.
 */
package com.za.epost.manager.presentation.mailbag.outbound.pending

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.za.epost.manager.R

/**
 * Only the width is set here, so the height comes from the painter and the surrounding layout.
 */
internal val PendingMailbagOutboundscreenLambda1: @Composable () -> Unit = {
    Image(
        painterResource(R.drawable.ic_add_white_24dp),
        "",
        modifier = Modifier.width(30.dp)
    )
}
