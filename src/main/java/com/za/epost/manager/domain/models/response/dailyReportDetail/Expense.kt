/*
 * One expense entry: amount, two titles, remark and type fields, each possibly null.
 */
package com.za.epost.manager.domain.models.response.dailyReportDetail

data class Expense(
    val amount: Double?,
    val en_title: String?,
    val id: Int?,
    val mm_title: String?,
    val remark: String?,
    val report_type: String?,
    val type_id: Int?
)
