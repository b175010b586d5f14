/*
 * Wraps the add-label view model as a Boolean callback for the e-invoice switch.
 */
package com.za.epost.manager.presentation.label_accept.add_label.sections

import com.za.epost.manager.presentation.label_accept.add_label.Accept_AddLabelViewModel

internal class UseEInvoiceEnterHandler(
    private val viewModel: Accept_AddLabelViewModel
) : (Boolean) -> Unit {
    override fun invoke(isUseEInvoice: Boolean) {
        // Forwards every value as is, so repeated identical values still reach the view model.
        viewModel.onUseEInvoiceEnter(isUseEInvoice)
    }
}
