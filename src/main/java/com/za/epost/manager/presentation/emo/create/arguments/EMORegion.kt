/*
 * Identifies a region by id, with names kept in name_en and name_mm.
 */
package com.za.epost.manager.presentation.emo.create.arguments

data class EMORegion(
    var id: Int,
    var name_en: String,
    var name_mm: String,
)
