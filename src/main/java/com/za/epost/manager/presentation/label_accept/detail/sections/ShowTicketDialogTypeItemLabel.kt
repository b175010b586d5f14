/*
 * Renders one dropdown entry's label from ViewUtil.getString for ticketType. The select action
 * stores the raw ticketType, not this looked-up text.
 */
package com.za.epost.manager.presentation.label_accept.detail.sections

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.za.epost.manager.common.ViewUtil

@Composable
internal fun RowScope.ShowTicketDialogTypeItemLabel(
    context: Context,
    ticketType: String,
) {
    Text(text = ViewUtil(context).getString(context, ticketType))
}
