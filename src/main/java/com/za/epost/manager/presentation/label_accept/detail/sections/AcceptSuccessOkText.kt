/*
 * Composable label for a row-shaped content slot such as a button's, called as a RowScope
 * extension. It shows the OK string from ViewUtil in green_btn colour.
 */
package com.za.epost.manager.presentation.label_accept.detail.sections

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.presentation.ui.theme.green_btn

internal class AcceptSuccessOkText(private val context: Context) {
    @Composable
    operator fun RowScope.invoke() {
        // A new ViewUtil is built on every recomposition to look up the text.
        Text(
            text = ViewUtil(context).getString(context, "OK"),
            color = green_btn
        )
    }
}
