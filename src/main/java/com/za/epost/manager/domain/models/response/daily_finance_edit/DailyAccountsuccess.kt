/*
 * Describes a branch's daily account: date, postcode, whole-number income and expense totals, edit
 * and delete flags, and reports.
 */
package com.za.epost.manager.domain.models.response.daily_finance_edit

data class DailyAccountsuccess(
    var id  : Int?,
    var date: String?,
    var branch_name: String?,
    var postcode: String?,
    var expense_total_amount: Int?,
    var income_total_amount: Int?,
    var can_edit: Boolean?,
    var can_delete: Boolean?,
    var reports: ArrayList<ReportsSummit>?
)
