/*
 * Gson-mapped township record with the same fields as TownOffice plus a slug. Every field is
 * nullable, so a missing JSON key leaves that field null.
 */
package com.za.epost.manager.presentation.others.post_office

import com.google.gson.annotations.SerializedName

data class TownshipOffice(

    @SerializedName("id")
    var id :Int?,
    @SerializedName("name_en")
    var nameEn: String?,
    @SerializedName("name_mm")
    var nameMm: String?,
    @SerializedName("slug")
    var slug : String?,
)
