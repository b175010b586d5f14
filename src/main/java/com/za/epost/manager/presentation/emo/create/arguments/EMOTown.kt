/*
 * Identifies a town by id and names, and links it to a region through region_id.
 */
package com.za.epost.manager.presentation.emo.create.arguments

data class EMOTown(
    var id: Int,
    var name_en: String,
    var name_mm: String,
    var region_id:Int

)
