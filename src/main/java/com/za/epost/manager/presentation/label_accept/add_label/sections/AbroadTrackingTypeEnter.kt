/*
 * Acts as a Boolean callback object, unlike its string-taking siblings, forwarding each toggle
 * value to onTrackingTypeEnter.
 */
package com.za.epost.manager.presentation.label_accept.add_label.sections

class AbroadTrackingTypeEnter(private val viewModel: Accept_AddLabelAbroadViewModel) : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        viewModel.onTrackingTypeEnter(value)
    }
}
