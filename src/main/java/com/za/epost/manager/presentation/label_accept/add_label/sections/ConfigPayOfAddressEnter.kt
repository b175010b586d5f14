/*
 * Handles a Boolean toggle in three steps: calls onPayOfAddressdEnter, then stores the value in
 * onpayAddress, then runs checkInsurance.
 */
package com.za.epost.manager.presentation.label_accept.add_label.sections

import com.za.epost.manager.presentation.label_accept.add_label.Accept_AddLabelViewModel

class ConfigPayOfAddressEnter(private val viewModel: Accept_AddLabelViewModel) : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        viewModel.onPayOfAddressdEnter(value)
        viewModel.onpayAddress.value = value
        // Comes last so checkInsurance runs after onpayAddress already holds the new toggle value.
        viewModel.checkInsurance()
    }
}
