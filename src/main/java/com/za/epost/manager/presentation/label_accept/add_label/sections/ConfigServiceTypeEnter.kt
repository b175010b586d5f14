/*
 * Writes the chosen string into selectedServicetype before calling onServiceTypeEnter, so that
 * field is already current when the handler runs.
 */
package com.za.epost.manager.presentation.label_accept.add_label.sections

import com.za.epost.manager.presentation.label_accept.add_label.Accept_AddLabelViewModel

class ConfigServiceTypeEnter(private val viewModel: Accept_AddLabelViewModel) : Function1<String, Unit> {
    override fun invoke(it: String) {
        viewModel.selectedServicetype.value = it
        viewModel.onServiceTypeEnter(it)
    }
}
