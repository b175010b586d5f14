/*
 * Describes a branch by id, name_en, name_mm, postcode and Source_Township; Gson reads each
 * property from the JSON key named in its SerializedName.
 */
package com.za.epost.manager.domain.models.response.labelDetail

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor; missing keys leave
 * id at 0 and the rest null.
 */
data class Accept_branch(
    @SerializedName("id")
    @Expose
    var id: Int = 0,

    @SerializedName("name_en")
    @Expose
    var name_en: String? = null,

    @SerializedName("name_mm")
    @Expose
    var name_mm: String? = null,

    @SerializedName("postcode")
    @Expose
    var postcode: String? = null,

    @SerializedName("township")
    @Expose
    var township: Source_Township? = null,
)
