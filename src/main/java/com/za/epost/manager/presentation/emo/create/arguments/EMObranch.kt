/*
 * Holds one branch's numeric id, postcode and two name strings as mutable fields.
 */
package com.za.epost.manager.presentation.emo.create.arguments

data class EMObranch(
    var id: Int,
    var postcode: String,
    var name_en: String,
    var name_mm: String
)
