/*
 * Composable label called as a RowScope extension inside a row-shaped content slot. It shows the
 * CANCEL string from ViewUtil in yellow.
 */
package com.za.epost.manager.presentation.label_accept.detail.sections

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.presentation.ui.theme.yellow

internal class CannotDeliveryCancelText(private val context: Context) {
    @Composable
    operator fun RowScope.invoke() {
        // ViewUtil is recreated on every recomposition of this text.
        Text(text = ViewUtil(context).getString(context, "CANCEL"), color = yellow)
    }
}
