/*
 * Acts as a string callback object that passes the entered text, unparsed, straight to the view
 * model's onWeightEnter.
 */
package com.za.epost.manager.presentation.label_accept.add_label.sections

class AbroadWeightEnter(private val viewModel: Accept_AddLabelAbroadViewModel) : Function1<String, Unit> {
    override fun invoke(it: String) {
        viewModel.onWeightEnter(it)
    }
}
