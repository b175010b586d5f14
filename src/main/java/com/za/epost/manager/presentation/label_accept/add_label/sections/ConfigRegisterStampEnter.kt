/*
 * Handles a Boolean toggle by storing it in checkStamp before calling onRegisterStampEnter, the
 * reverse of ConfigRegisterOpsEnter's order.
 */
package com.za.epost.manager.presentation.label_accept.add_label.sections

import com.za.epost.manager.presentation.label_accept.add_label.Accept_AddLabelViewModel

class ConfigRegisterStampEnter(private val viewModel: Accept_AddLabelViewModel) : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        viewModel.checkStamp.value = value
        // Runs after checkStamp is set, so this handler already sees the new value.
        viewModel.onRegisterStampEnter(value)
    }
}
