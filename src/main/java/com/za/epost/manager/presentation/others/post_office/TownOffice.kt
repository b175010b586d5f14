/*
 * Gson-mapped town record with a nullable id and names read from the name_en and name_mm keys.
 */
package com.za.epost.manager.presentation.others.post_office

import com.google.gson.annotations.SerializedName

data class TownOffice(

    @SerializedName("id")
    var id :Int?,
    @SerializedName("name_en")
    var nameEn : String?,
    @SerializedName("name_mm")
    var nameMm : String?,

)
