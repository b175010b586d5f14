/*
 * Acts as a no-argument callback object that calls eInvoiceRemoveQr on Accept_AddLabelViewModel
 * each time it is invoked, taking no input.
 */
package com.za.epost.manager.presentation.label_accept.add_label.sections

import com.za.epost.manager.presentation.label_accept.add_label.Accept_AddLabelViewModel

class ConfigEInvoiceRemoveQr(private val viewModel: Accept_AddLabelViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.eInvoiceRemoveQr()
    }
}
