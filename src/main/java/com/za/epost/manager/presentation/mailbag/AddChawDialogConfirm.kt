/*
 * Confirm handler for the add dialog. On valid input it calls addExtar with the context and closes
 * the dialog; otherwise it shows a toast and keeps the dialog open for correction.
 */
package com.za.epost.manager.presentation.mailbag

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

@Suppress(
    names = ["ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE"]
)
internal class AddChawDialogConfirm(
    private val viewModel: MailbagDetailViewModel,
    private val context: Ref.ObjectRef<Context>,
    private val show: MutableState<Boolean>
,
) : () -> Unit {
    override operator fun invoke() {
        viewModel.validate()
        // validated is read only after validate() has run, so it reflects the entries as they are
        // now.
        if (viewModel.validated.value) {
            viewModel.addExtar(context.element)
            show.value = false
        } else {
            Toast.makeText(context.element, "Please Check Info", Toast.LENGTH_LONG).show()
        }

    }
}
