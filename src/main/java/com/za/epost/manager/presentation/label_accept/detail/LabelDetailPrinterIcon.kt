/*
 * Draws the printer drawable as an icon 24 dp wide and tinted white. It takes no parameters, so
 * its size and color are fixed here.
 */
package com.za.epost.manager.presentation.label_accept.detail

import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.za.epost.manager.R
import com.za.epost.manager.presentation.ui.theme.White

@Composable
fun LabelDetailPrinterIcon() {
    // Tinting with White recolors the whole drawable, whatever its own colors are.
    Icon(
        painter = painterResource(R.drawable.label_detail_printer),
        contentDescription = "",
        modifier = Modifier.width(24.dp),
        tint = White
    )
}
