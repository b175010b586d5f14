/*
 * Acts as a string callback object that hands the entered text, still unparsed, to the view
 * model's onTotalQuantityEnter.
 */
package com.za.epost.manager.presentation.label_accept.add_label.sections

class AbroadTotalQuantityEnter(private val viewModel: Accept_AddLabelAbroadViewModel) : Function1<String, Unit> {
    override fun invoke(it: String) {
        viewModel.onTotalQuantityEnter(it)
    }
}
