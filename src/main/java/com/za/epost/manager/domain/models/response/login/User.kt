/*
 * Gathers a user's fields, nesting Role, branch and company objects; every property, and each
 * element of its three lists, may be null.
 */
package com.za.epost.manager.domain.models.response.login

/**
 * Equality and hashCode cover all nineteen properties, so users differing only in one field are
 * unequal.
 */
data class User(
    val all_branches: List<AllBranche?>?,
    val branch: Branch?,
    val company: CompanyX?,
    val created_at: String?,
    val current_branch: CurrentBranch?,
    val email: String?,
    val generate_code: String?,
    val hash: String?,
    val id: Int?,
    val locale: String?,
    val login_status: List<LoginStatu?>?,
    val name: String?,
    val nfc_activate: Boolean?,
    val phones: List<String?>?,
    val profile_picture: String?,
    val qr_code: String?,
    val role: Role?,
    val start_date: String?,
    val type: String?
)
