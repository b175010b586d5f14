/*
 * Forwards amount text typed in one row to editAmount with that row's fixed index.
 */
package com.za.epost.manager.presentation.finance.detail

class CashEditAmountHandler(
    private val viewModel: DailyFinanceEditViewModel,
    private val index: Int
) : (String) -> Unit {
    override fun invoke(amount: String) {
        viewModel.editAmount(index, amount)
    }
}
