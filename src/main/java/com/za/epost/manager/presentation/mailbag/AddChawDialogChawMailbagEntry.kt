/*
 * Text callback for the add dialog that passes each string it receives unchanged to
 * viewModel.onChawMailbagEnter.
 */
package com.za.epost.manager.presentation.mailbag

@Suppress(
    names = ["ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE"]
)
internal class AddChawDialogChawMailbagEntry(
    private val viewModel: MailbagDetailViewModel
,
) : (String) -> Unit {
    override operator fun invoke(it: String) {
        viewModel.onChawMailbagEnter(it)
    }
}
