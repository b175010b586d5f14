/*
 * Gson model of a post office list response: the data array of Dataone items with its Links and
 * Meta objects, each null when absent.
 */
package com.za.epost.manager.presentation.others.post_office

import com.google.gson.annotations.SerializedName
import com.za.epost.manager.domain.models.response.emoList.Links
import com.za.epost.manager.domain.models.response.emoList.Meta

data class OfficeResponse(

    @SerializedName("data")
    var data: List<Dataone>?,

    @SerializedName("links")
    var links: Links?,

    @SerializedName("meta")
    var meta: Meta?

)
