/*
 * Groups a report's expense and income entries into two nullable lists.
 */
package com.za.epost.manager.domain.models.response.dailyReportDetail

data class Reports(
    val expense: List<Expense>?,
    val income: List<Income>?
)
