/*
 * Wraps one redirect record under the JSON key "data", which Gson reads into RedirectResponse.
 */
package com.za.epost.manager.domain.models.response.forwardMailbagList

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RedirectMailResponse(
    @Expose
    @SerializedName("data")
    var data: RedirectResponse
)
