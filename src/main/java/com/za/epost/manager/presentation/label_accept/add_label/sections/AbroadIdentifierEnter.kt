/*
 * Acts as a one-argument string callback that passes each entered value unchanged to the view
 * model's onIdentifierEnter.
 */
package com.za.epost.manager.presentation.label_accept.add_label.sections

class AbroadIdentifierEnter(private val viewModel: Accept_AddLabelAbroadViewModel) : Function1<String, Unit> {
    override fun invoke(it: String) {
        viewModel.onIdentifierEnter(it)
    }
}
