/*
 * Gson model of a region office with an id and names keyed name_en and name_mm, each null when
 * absent.
 */
package com.za.epost.manager.presentation.others.post_office

import com.google.gson.annotations.SerializedName

data class RegionOffice(

    @SerializedName("id")
    var id: Int?,

    @SerializedName("name_en")
    var nameEn: String?,

    @SerializedName("name_mm")
    var nameMm: String?

)
