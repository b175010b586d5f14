/*
 * Renders the remark dialog's second button label as Text in primary_color. Its string comes from
 * ViewUtil.getString, called with a fixed escaped literal as the key.
 */
package com.za.epost.manager.presentation.label_accept.detail.sections

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.presentation.ui.theme.primary_color

@Composable
internal fun RowScope.RemarkDialogSecondButtonLabel(
    context: Context,
) {
    Text(text = ViewUtil(context).getString(context, "\u1011\u100a\u103a\u1037\u101e\u103d\u1004\u103a\u1038\u1019\u100a\u103a"), color = primary_color)
}
