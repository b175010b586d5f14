/*
 * One log entry for a daily account: its creation time and remark.
 */
package com.za.epost.manager.domain.models.response.daily_finance_edit

data class DailyLogs(
    var created_at: String?,
    var remark:String?
)
