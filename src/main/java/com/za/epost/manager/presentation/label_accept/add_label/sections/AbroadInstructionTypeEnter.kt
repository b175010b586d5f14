/*
 * Acts as a string callback object that forwards each entered value directly to the view model's
 * onInstructionTypeEnter without storing it.
 */
package com.za.epost.manager.presentation.label_accept.add_label.sections

class AbroadInstructionTypeEnter(private val viewModel: Accept_AddLabelAbroadViewModel) : Function1<String, Unit> {
    override fun invoke(it: String) {
        viewModel.onInstructionTypeEnter(it)
    }
}
