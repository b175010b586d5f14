/*
 * Describes a daily account with edit and delete flags, report entries and logs.
 */
package com.za.epost.manager.domain.models.response.daily_finance_edit

data class DailyCountAccount(
        var id  : Int?,
        var date: String?,
        var branch_name: String?,
        var postcode: String?,
        var expense_total_amount: String?,
        var income_total_amount: String?,
        var can_edit: Boolean?,
        var can_delete: Boolean?,
        var reports: ArrayList<ReportTypes>?,
        var logs: ArrayList<DailyLogs>?

)
