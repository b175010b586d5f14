/*
 * Renders the ticket dialog's second button label as 14sp Text, with its string taken from
 * ViewUtil.getString for the key CREATE SUPPORT TICKET.
 */
package com.za.epost.manager.presentation.label_accept.detail.sections

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import com.za.epost.manager.common.ViewUtil

@Composable
internal fun RowScope.ShowTicketDialogSecondButtonLabel(
    context: Context,
) {
    Text(
        text = ViewUtil(context).getString(context, "CREATE SUPPORT TICKET"), fontSize = 14.sp
    )
}
