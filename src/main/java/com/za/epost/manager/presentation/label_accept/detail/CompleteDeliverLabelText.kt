/*
 * Composable label content for a button. It shows one fixed Burmese text in black, after passing
 * it through ViewUtil.getString. The RowScope parameter is unused, and the context is captured
 * once at construction.
 */
package com.za.epost.manager.presentation.label_accept.detail

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.presentation.ui.theme.black

internal class CompleteDeliverLabelText(
    private val context: Context
) {
    @Composable
    fun invoke(
        p1: RowScope
    ) {
        Text(
            ViewUtil(context = context).getString(context, "ဖျက်မည်"),
            style = TextStyle(
                color = black
            )
        )
    }

}
