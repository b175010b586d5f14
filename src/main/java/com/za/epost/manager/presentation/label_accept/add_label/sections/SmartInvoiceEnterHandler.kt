/*
 * Wraps the add-label view model as a String callback for entering a smart invoice code.
 */
package com.za.epost.manager.presentation.label_accept.add_label.sections

import com.za.epost.manager.presentation.label_accept.add_label.Accept_AddLabelViewModel

internal class SmartInvoiceEnterHandler(
    private val viewModel: Accept_AddLabelViewModel
) : (String) -> Unit {
    override fun invoke(smartInvoiceCode: String) {
        // Passes the code on unchanged, with no trimming or empty check here.
        viewModel.onSmartInvoiceEnter(smartInvoiceCode)
    }
}
