/*
 * Holds one company record: identity, address, latitude and longitude kept as strings, phone
 * numbers and a nested second person.
 */
package com.za.epost.manager.domain.models.response.login

/**
 * Every property, and each phone entry, is nullable, so callers must handle missing values.
 */
data class CompanyX(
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
    val second_person: SecondPersonX?,
    val street: String?,
    val town: String?,
    val township: String?,
    val updated_at: String?
)
