/*
 * A tracking code with a Boolean flag for whether it is checked.
 */
package com.za.epost.manager.domain.models

data class CheckLabel(
    val trackingCode: String,
    val isCheck: Boolean
)
