/*
 * Text callback for the add dialog that passes each string it receives unchanged to
 * viewModel.onVoucherEnter.
 */
package com.za.epost.manager.presentation.mailbag

@Suppress(
    names = ["ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE"]
)
internal class AddChawDialogVoucherEntry(
    private val viewModel: MailbagDetailViewModel
,
) : (String) -> Unit {
    override operator fun invoke(it: String) {
        viewModel.onVoucherEnter(it)
    }
}
