/*
 * Handles a Boolean toggle by calling onRegisterOPSEnter first and only then storing the same
 * value in checkOps.
 */
package com.za.epost.manager.presentation.label_accept.add_label.sections

import com.za.epost.manager.presentation.label_accept.add_label.Accept_AddLabelViewModel

class ConfigRegisterOpsEnter(private val viewModel: Accept_AddLabelViewModel) : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        viewModel.onRegisterOPSEnter(value)
        // Is set after the handler returns, so onRegisterOPSEnter runs while checkOps still holds
        // the previous value.
        viewModel.checkOps.value = value
    }
}
