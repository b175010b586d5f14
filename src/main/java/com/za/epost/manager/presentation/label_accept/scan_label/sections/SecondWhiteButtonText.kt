/*
 * Draws one fixed label in white as Row content. The literal goes through ViewUtil.getString with
 * the stored Context, so the text shown depends on that helper.
 */
package com.za.epost.manager.presentation.label_accept.scan_label.sections

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.presentation.ui.theme.White

class SecondWhiteButtonText(var context: Context) {
    @Composable
    operator fun RowScope.invoke() {
        Text(text = ViewUtil(context).getString(context,  "လက်ခံမည်"), color = White)
    }
}
