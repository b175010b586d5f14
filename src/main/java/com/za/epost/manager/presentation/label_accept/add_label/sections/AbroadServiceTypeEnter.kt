/*
 * Acts as a string callback object that passes each entered value directly to the view model's
 * onServiceTypeEnter.
 */
package com.za.epost.manager.presentation.label_accept.add_label.sections

class AbroadServiceTypeEnter(private val viewModel: Accept_AddLabelAbroadViewModel) : Function1<String, Unit> {
    override fun invoke(it: String) {
        viewModel.onServiceTypeEnter(it)
    }
}
