/*
 * Gson decodes paging metadata into this Serializable data class: page numbers, the item range and
 * totals.
 */
package com.za.epost.manager.domain.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Int fields left out of the JSON read as 0, because Gson builds data classes without calling
 * their constructor.
 */
data class Meta(
    @SerializedName("current_page")
    @Expose
    var current_page: Int,
    @SerializedName("from")
    @Expose
    var from: Int,
    @SerializedName("last_page")
    @Expose
    var last_page: Int,
    @SerializedName("path")
    @Expose
    var path: String,
    @SerializedName("per_page")
    @Expose
    var per_page: Int,
    @SerializedName("to")
    @Expose
    var to: Int,
    @SerializedName("total")
    @Expose
    var total: Int
) : Serializable
