/*
 * Adds one lazy-list row per entry in the view model's reportList, each showing the entry through
 * CashEditRemark followed by 12 dp of space. The row's index is passed along so that edits made in
 * that row update the same entry.
 */
package com.za.epost.manager.presentation.finance.detail

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class DailyReportItems(
    private val viewModel: DailyFinanceEditViewModel
) : (LazyListScope) -> Unit {
    override fun invoke(itemScope: LazyListScope) {

        itemScope.apply {
            items(viewModel.reportList.size) { index ->
                CashEditRemark(
                    item = viewModel.reportList[index],
                    viewModel = viewModel,
                    index
                )

                Spacer(modifier = Modifier.height(12.dp))
            }
        }
    }
}
