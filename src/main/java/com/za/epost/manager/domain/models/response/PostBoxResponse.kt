/*
 * Holds one post box record read from JSON: its id, box number, two address strings, coordinates,
 * a list of recent collections and a distance. Each value is taken from the JSON key named in its
 * @SerializedName.
 */
package com.za.epost.manager.domain.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The coordinates and the distance are kept as strings, not numbers.
 */
class PostBoxResponse(
    @Expose
    @SerializedName("id")
    var id: Int,

    @Expose
    @SerializedName("box_no")
    var box_no: String,

    @Expose
    @SerializedName("address_en")
    var address_en: String,

    @Expose
    @SerializedName("address_mm")
    var address_mm: String,

    @Expose
    @SerializedName("lat")
    var lat: String,

    @Expose
    @SerializedName("long")
    var long: String,

    @Expose
    @SerializedName("lastcollection")
    var lastcollection: ArrayList<LastCollection>,

    @Expose
    @SerializedName("distance")
    var distance: String
)
