/*
 * Describes one sale with its invoice, customer, user, Item list and subtotal, and every field is
 * nullable.
 */
package com.za.epost.manager.domain.models.response.inventorySaleList

data class Data(
    val client: String?,
    val created_at: String?,
    val customer: Customer?,
    val id: Int?,
    val invoice_number: String?,
    val itemdata: String?,
    val items: List<Item>?,
    val status: Boolean?,
    val subtotal: Int?,
    val user: User?
)
