/*
 * A reason text paired with its key, both required non-null strings.
 */
package com.za.epost.manager.domain.models

data class ChangeStatusReason(
    val reason: String,
    val key: String
)
