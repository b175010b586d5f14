/*
 * Forwards remark text typed in one row to editRemark with that row's fixed index.
 */
package com.za.epost.manager.presentation.finance.detail

class CashEditRemarkHandler(
    private val viewModel: DailyFinanceEditViewModel,
    private val index: Int
) : (String) -> Unit {
    override fun invoke(remark: String) {
        viewModel.editRemark(index, remark)
    }
}
