/*
 * One report line: type id, decimal amount, and a non-null remark that constructor calls may leave
 * out.
 */
package com.za.epost.manager.domain.models.response.daily_finance_edit

data class Report2 (
    var type_id: Int?,
    var amount: Float? ,
    var remark: String = ""
)
