/*
 * Holds the same company fields as CompanyX, differing only in nesting a SecondPersonXX instead of
 * a SecondPersonX.
 */
package com.za.epost.manager.domain.models.response.login

/**
 * All properties and phone entries are nullable, and latitude and longitude must be parsed from
 * strings before numeric use.
 */
data class CompanyXX(
    val created_at: String?,
    val house_no: String?,
    val id: Int?,
    val latitude: String?,
    val license_no: String?,
    val longitude: String?,
    val name: String?,
    val phones: List<String?>?,
    val prefix_code: String?,
    val quarter: String?,
    val region: String?,
    val second_person: SecondPersonXX?,
    val street: String?,
    val town: String?,
    val township: String?,
    val updated_at: String?
)
