/*
 * Keeps one composable lambda that draws the help icon 40 dp wide; because it lives in an object,
 * every use shares the same instance.
 */
package com.za.epost.manager.presentation.label_accept.scan_label

import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.za.epost.manager.R

@Suppress("ClassName")
internal object ComposableSingletons_Accept_ScanLabelScreen {
    /**
     * The content description lets accessibility services announce the icon as "Help".
     */
    val `lambda-1`: @Composable() (() -> Unit) = {
        androidx.compose.material.Icon(modifier = Modifier.width(40.dp),
            painter = painterResource(id = R.drawable.ic_live_help_white_24dp),
            contentDescription = "Help")
    }
}
