/*
 * Acts as a string callback object that forwards each entered value unchanged to the view model's
 * onPriorityTypeEnter.
 */
package com.za.epost.manager.presentation.label_accept.add_label.sections

class AbroadPriorityTypeEnter(private val viewModel: Accept_AddLabelAbroadViewModel) : Function1<String, Unit> {
    override fun invoke(it: String) {
        viewModel.onPriorityTypeEnter(it)
    }
}
