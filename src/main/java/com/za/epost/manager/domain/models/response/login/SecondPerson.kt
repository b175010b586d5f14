/*
 * Wraps one nullable name; data-class equality compares only that name.
 */
package com.za.epost.manager.domain.models.response.login

data class SecondPerson(
    val name: String?
)
