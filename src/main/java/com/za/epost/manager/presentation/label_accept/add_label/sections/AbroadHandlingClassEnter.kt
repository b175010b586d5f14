/*
 * Writes the entered string into selectedHandlingClass before calling onHandlingClassEnter, so the
 * stored value is current when that handler runs.
 */
package com.za.epost.manager.presentation.label_accept.add_label.sections

class AbroadHandlingClassEnter(private val viewModel: Accept_AddLabelAbroadViewModel) : Function1<String, Unit> {
    override fun invoke(it: String) {
        viewModel.selectedHandlingClass.value = it
        viewModel.onHandlingClassEnter(it)
    }
}
