/*
 * One income entry with the same fields as Expense, kept as its own type.
 */
package com.za.epost.manager.domain.models.response.dailyReportDetail

data class Income(
    val amount: Double?,
    val en_title: String?,
    val id: Int?,
    val mm_title: String?,
    val remark: String?,
    val report_type: String?,
    val type_id: Int?
)
