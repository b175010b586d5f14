/*
 * Holds a user's id, profile and token, where unset strings default to "-" and the id to 0.
 */
package com.za.epost.manager.domain.models

data class UserData(
        val id: Int = 0,
        val name: String = "-",
        val phone: String = "-",
        val token: String = "-",
        val position: String = "-",
        val office: String = "-",
        val allBranches: String = "-"
)
