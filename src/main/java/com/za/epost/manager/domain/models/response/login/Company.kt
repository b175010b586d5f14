package com.za.epost.manager.domain.models.response.login

data class Company(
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
    val second_person: SecondPerson?,
    val street: String?,
    val town: String?,
    val township: String?,
    val updated_at: String?
)
