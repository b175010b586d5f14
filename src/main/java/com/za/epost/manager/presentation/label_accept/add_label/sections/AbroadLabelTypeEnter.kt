/*
 * Acts as a string callback object that passes each entered value unchanged to the view model's
 * onLabelTypeEnter.
 */
package com.za.epost.manager.presentation.label_accept.add_label.sections

class AbroadLabelTypeEnter(private val viewModel: Accept_AddLabelAbroadViewModel) : Function1<String, Unit> {
    override fun invoke(it: String) {
        viewModel.onLabelTypeEnter(it)
    }
}
