/*
 * Wraps one daily account record in a nullable data field.
 */
package com.za.epost.manager.domain.models.response.daily_finance_edit

data class DailyAccountSuccessResponse(
    var data : DailyAccountsuccess?
)
