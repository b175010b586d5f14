/*
 * Acts as a Boolean callback object bound to Accept_AddLabelViewModel that forwards each toggle
 * value unchanged to its onAirlineFeeEnter handler.
 */
package com.za.epost.manager.presentation.label_accept.add_label.sections

import com.za.epost.manager.presentation.label_accept.add_label.Accept_AddLabelViewModel

class ConfigAirlineFeeEnter(private val viewModel: Accept_AddLabelViewModel) : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        viewModel.onAirlineFeeEnter(value)
    }
}
