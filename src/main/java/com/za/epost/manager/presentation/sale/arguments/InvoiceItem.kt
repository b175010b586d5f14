/*
 * Mutable invoice line holding two item ids, two name fields, a type, a price and a count.
 */
package com.za.epost.manager.presentation.sale.arguments

data class InvoiceItem(
    var id: Int,
    var item_id:String,
    var item_name_en: String,
    var item_name_mm: String,
    var type:String,
    var price: Double,
    var count: Int
)
