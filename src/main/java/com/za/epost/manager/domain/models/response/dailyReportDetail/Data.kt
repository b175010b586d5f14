/*
 * Holds one branch's report for one date: branch identity, edit and delete flags, income and
 * expense totals, and itemized entries under reports.
 */
package com.za.epost.manager.domain.models.response.dailyReportDetail

data class Data(
    val branch_id: Int?,
    val branch_name_en: String?,
    val branch_name_mm: String?,
    val can_delete: Boolean?,
    val can_edit: Boolean?,
    val date: String?,
    val expense_total_amount: Double?,
    val id: Int?,
    val income_total_amount: Double?,
    val logs: List<Any>?,
    val postcode: String?,
    val reports: Reports?
)
