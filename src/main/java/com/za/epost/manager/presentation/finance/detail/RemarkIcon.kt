/*
 * Draws the remark drawable as a 24 dp icon tinted black, with an empty content description.
 */
package com.za.epost.manager.presentation.finance.detail

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.za.epost.manager.R
import com.za.epost.manager.presentation.ui.theme.black

@Composable
fun RemarkIcon() {
    // Size and tint are fixed here and no Modifier is taken, so every use looks the same.
    Icon(
        painter = painterResource(id = R.drawable.remark_icon),
        "",
        modifier = Modifier.size(24.dp),
        tint = black
    )
}
