/*
 * Holds one report entry's nullable ids, titles and float amount; remark defaults to empty, so
 * callers may omit it.
 */
package com.za.epost.manager.domain.models.response.daily_finance_edit

data class ReportTypes(
    var id: Int?,
    var type_id: Int?,
    var sorting: String?,
    var en_title: String?,
    var mm_title: String?,
    var type: String?,
    var amount: Float?,
    var remark: String = ""
)
