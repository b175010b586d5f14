/*
 * Renders the ticket dialog's first button label as 14sp Text. It uses the same literal key as the
 * remark dialog's first button, but sets no color.
 */
package com.za.epost.manager.presentation.label_accept.detail.sections

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import com.za.epost.manager.common.ViewUtil

@Composable
internal fun RowScope.ShowTicketDialogFirstButtonLabel(
    context: Context,
) {
    Text(
        text = ViewUtil(context).getString(context, "မလုပ်တော့ပါ"), fontSize = 14.sp
    )
}
