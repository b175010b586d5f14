/*
 * Shows a bold "Support Ticket" heading and then one MessageCard for each ticket, stacked top-down
 * in a column. It only displays the list it is given and keeps no state of its own.
 */
package com.za.epost.manager.presentation.label_accept.detail.sections

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.za.epost.manager.domain.models.response.labelDetail.TicketsModel

@Composable
fun SupportTicketSection(ticketList:List<TicketsModel>){
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
    ) {
        Text("Support Ticket",
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.padding(horizontal = 12.dp))
        // Puts a 12 dp gap between the heading and the first card.
        Spacer(modifier = Modifier.height(12.dp))
        // An empty list shows only the heading. A missing issuer name, body or creation time is
        // shown as "-".
        ticketList.forEach { data ->
            MessageCard(
                data.issuer_name ?: "-",
                data.body ?: "-",
                data.created_at ?: "-")
        }
    }
}
