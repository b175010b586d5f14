/*
 * Acts as a string callback object that hands each entered value, unchanged and unstored, to the
 * view model's onIncludeProductsEnter.
 */
package com.za.epost.manager.presentation.label_accept.add_label.sections

class AbroadIncludeProductsEnter(private val viewModel: Accept_AddLabelAbroadViewModel) : Function1<String, Unit> {
    override fun invoke(it: String) {
        viewModel.onIncludeProductsEnter(it)
    }
}
