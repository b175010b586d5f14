/*
 * Groups a customer's name, phone and remark, and any of them may be null.
 */
package com.za.epost.manager.domain.models.response.inventorySaleList

data class Customer(
    val customer_name: String?,
    val phone: String?,
    val remark: String?
)
