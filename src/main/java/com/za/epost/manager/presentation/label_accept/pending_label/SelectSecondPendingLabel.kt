/*
 * Click handler that marks the second pendingLabel entry as the selected tab.
 */
package com.za.epost.manager.presentation.label_accept.pending_label

class SelectSecondPendingLabel(
    private val viewModel: Accept_PendingLabelViewModel,
) : () -> Unit{
    override fun invoke() {
        viewModel.setSelectedLabel(viewModel.pendingLabel[1])
    }
}
