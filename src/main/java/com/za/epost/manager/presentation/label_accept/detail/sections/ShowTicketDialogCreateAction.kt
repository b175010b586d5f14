/*
 * Creates a support ticket from the dialog. It closes the dialog, builds a CreateTicketModel from
 * the selected ticket type and the subject, and passes that model to the view model along with the
 * numeric id. It may then show a confirmation toast.
 */
package com.za.epost.manager.presentation.label_accept.detail.sections

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.za.epost.manager.domain.models.CreateTicketModel
import com.za.epost.manager.presentation.label_accept.detail.LabelDetailViewModel

class ShowTicketDialogCreateAction(
    private val showTicket: MutableState<Boolean>,
    private val viewModel: LabelDetailViewModel,
    private val id: Int,
    private val context: Context,
    private val selectTicket: MutableState<String>,
    private val subject: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        showTicket.value = false
        // The arguments are positional: selectTicket's value goes first and subject's value
        // second.
        val model = CreateTicketModel(
            selectTicket.value,
            subject.value
        )
        viewModel.CreateTicket(id, model)
        // The toast appears only if isCreateTiscketkSuccess reads true right here; otherwise
        // nothing is shown.
        if (viewModel.isCreateTiscketkSuccess.value) {
            Toast.makeText(context, "Create Ticket Successfully", Toast.LENGTH_SHORT).show()
        }
    }
}
