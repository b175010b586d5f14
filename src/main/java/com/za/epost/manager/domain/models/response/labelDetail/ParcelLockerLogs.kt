/*
 * Nullable locker number, box number, password, and the password visibility flag and date.
 */
package com.za.epost.manager.domain.models.response.labelDetail

data class ParcelLockerLogs(
    val lockerNo: String?,
    val boxNo: String?,
    val password: String?,
    val password_visible: Boolean?,
    val password_visible_date: String?
)
