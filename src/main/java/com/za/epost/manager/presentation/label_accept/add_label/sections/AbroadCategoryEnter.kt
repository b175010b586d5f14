/*
 * Stores an entered string in the view model's selectedCategory first, so it is already updated
 * when onCategoryEnter receives the same string.
 */
package com.za.epost.manager.presentation.label_accept.add_label.sections

class AbroadCategoryEnter(private val viewModel: Accept_AddLabelAbroadViewModel) : Function1<String, Unit> {
    override fun invoke(it: String) {
        viewModel.selectedCategory.value = it
        viewModel.onCategoryEnter(it)
    }
}
