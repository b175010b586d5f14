/*
 * Wraps the add-label view model as a Boolean callback for the smart invoice switch.
 */
package com.za.epost.manager.presentation.label_accept.add_label.sections

import com.za.epost.manager.presentation.label_accept.add_label.Accept_AddLabelViewModel

/**
 * Implementing the function type lets an instance go wherever a (Boolean) -> Unit is expected.
 */
internal class UseSmartInvoiceEnterHandler(
    private val viewModel: Accept_AddLabelViewModel
) : (Boolean) -> Unit {
    override fun invoke(isUseSmartInvoice: Boolean) {
        viewModel.onUseSmartInvoiceEnter(isUseSmartInvoice)
    }
}
