/*
 * Wraps the list of AppList entries found under the JSON key data.
 */
package com.za.epost.manager.domain.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AppListResponse(
        @field:SerializedName("data")
        @field:Expose
        var data: ArrayList<AppList>)
