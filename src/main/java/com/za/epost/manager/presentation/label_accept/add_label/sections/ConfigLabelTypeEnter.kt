/*
 * Acts as a Boolean callback object bound to Accept_AddLabelViewModel, forwarding each toggle
 * value to the Boolean-taking onLabelTypeEnter handler there.
 */
package com.za.epost.manager.presentation.label_accept.add_label.sections

import com.za.epost.manager.presentation.label_accept.add_label.Accept_AddLabelViewModel

class ConfigLabelTypeEnter(private val viewModel: Accept_AddLabelViewModel) : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        viewModel.onLabelTypeEnter(value)
    }
}
