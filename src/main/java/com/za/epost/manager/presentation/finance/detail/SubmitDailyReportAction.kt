/*
 * Submit action: rebuilds requestList from the edited entries and, only when it has entries, wraps
 * them in DailyReportModel, logs its Gson JSON, and sends it with the view model's stored id.
 */
package com.za.epost.manager.presentation.finance.detail

import com.google.gson.Gson
import com.za.epost.manager.domain.models.response.daily_finance_edit.DailyReportModel

import timber.log.Timber

class SubmitDailyReportAction(
    private val viewModel: DailyFinanceEditViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.buildRequestList()
        // An empty report list sends nothing and leaves the submit state unchanged.
        if (viewModel.requestList.isNotEmpty()) {
            val daily = DailyReportModel(viewModel.requestList)
            val gson = Gson()
            Timber.tag("requestList").d(gson.toJson(daily).toString())
            viewModel.summitDailyCount(viewModel.id, daily)
        }
    }
}
