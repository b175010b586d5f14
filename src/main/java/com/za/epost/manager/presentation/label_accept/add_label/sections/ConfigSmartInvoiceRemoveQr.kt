/*
 * Acts as a no-argument callback object that calls smartInvoiceRemoveQr on
 * Accept_AddLabelViewModel each time it is invoked, with no input.
 */
package com.za.epost.manager.presentation.label_accept.add_label.sections

import com.za.epost.manager.presentation.label_accept.add_label.Accept_AddLabelViewModel

class ConfigSmartInvoiceRemoveQr(private val viewModel: Accept_AddLabelViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.smartInvoiceRemoveQr()
    }
}
