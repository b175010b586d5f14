/*
 * Text callback that forwards each weight string it receives, unchanged, to
 * viewModel.onWeightEntryState for the outbound dialog.
 */
package com.za.epost.manager.presentation.mailbag

@Suppress(
    names = ["ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE"]
)
internal class AcceptOutMailbagDialogWeightEntry(
    private val viewModel: MailbagDetailViewModel
,
) : (String) -> Unit {
    override operator fun invoke(it: String) {
        viewModel.onWeightEntryState(it)
    }
}
