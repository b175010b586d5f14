/*
 * Composable label content for a confirm button. It shows a fixed Burmese text in black after
 * passing it through ViewUtil.getString twice, with the inner result becoming the outer call's
 * input. The RowScope parameter is unused.
 */
package com.za.epost.manager.presentation.label_accept.detail

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.presentation.ui.theme.black

internal class ConfirmButtonText(
    private val context: Context
) {
    @Composable
    fun invoke(
        p1: RowScope
    ) {
        Text(
            ViewUtil(context = context).getString(context, ViewUtil(context).getString(context, "သိမ်းမည်")),
            style = TextStyle(
                color = black
            )
        )
    }

}
