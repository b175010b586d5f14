/*
 * Composable row content that draws the fixed label text, passed through ViewUtil.getString with
 * the given context, in the theme's primary color.
 */
package com.za.epost.manager.presentation.emo.detail

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.presentation.ui.theme.primary_color

internal class EmoCancelLabel(private val context: Context) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        // A new ViewUtil is built on every composition.
        Text(
            text = ViewUtil(context).getString(
                context,
                "မလုပ်တော့ပါ"
            ),
            color = primary_color
        )
    }

}
