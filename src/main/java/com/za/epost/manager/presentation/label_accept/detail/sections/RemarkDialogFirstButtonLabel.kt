/*
 * Renders the remark dialog's first button label as Text in primary_color, with its string taken
 * from ViewUtil.getString for a fixed literal key.
 */
package com.za.epost.manager.presentation.label_accept.detail.sections

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.presentation.ui.theme.primary_color

@Composable
internal fun RowScope.RemarkDialogFirstButtonLabel(
    context: Context,
) {
    Text(text = ViewUtil(context).getString(context, "မလုပ်တော့ပါ"), color = primary_color)
}
