/*
 * Builds one full-width dropdown item per ticket type. Each item is labelled with
 * ShowTicketDialogTypeItemLabel, and its click handler is a ShowTicketDialogSelectTypeAction given
 * the type and the shared expanded and selected states.
 */
package com.za.epost.manager.presentation.label_accept.detail.sections

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Ref

internal class TicketTypeDropdownContent(
    private val ticketTypeList: Ref.ObjectRef<List<String>>,
    private val expanded: MutableState<Boolean>,
    private val selectTicket: MutableState<String>,
    private val context: Ref.ObjectRef<Context>,
) {
    @Composable
    fun ColumnScope.Content() {
        // The list is read through the reference on every composition, so an empty list gives no
        // items. Keying remember on ticketType keeps one handler per type across recompositions.
        ticketTypeList.element.forEach { ticketType ->
            DropdownMenuItem(
                onClick = remember(ticketType) { ShowTicketDialogSelectTypeAction(ticketType, expanded, selectTicket) },
                modifier = Modifier.fillMaxWidth()
            ) {
                // The context is also read through its reference each time an item is composed.
                ShowTicketDialogTypeItemLabel(context.element, ticketType)
            }
        }
    }
}
