/*
 * Describes a township by id, slug, names and codes, and embeds whole EMOTown and EMORegion
 * objects rather than their ids.
 */
package com.za.epost.manager.presentation.emo.create.arguments

data class EMOTownship(
    var id: Int,
    var slug: String,
    var name_en: String,
    var name_mm: String,
    var mp_post_code: String,
    var town: EMOTown,
    var pcode: String,
    var region: EMORegion,
)
