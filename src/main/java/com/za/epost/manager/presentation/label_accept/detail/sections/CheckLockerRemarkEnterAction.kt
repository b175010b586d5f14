/*
 * Remark input callback that passes each entered string unchanged to the view model's
 * onRemarkEnter.
 */
package com.za.epost.manager.presentation.label_accept.detail.sections

import com.za.epost.manager.presentation.label_accept.detail.LabelDetailViewModel

internal class CheckLockerRemarkEnterAction(
    private val viewModel: LabelDetailViewModel
) : (String) -> Unit {
    override fun invoke(remark: String) {
        viewModel.onRemarkEnter(remark)
    }
}
