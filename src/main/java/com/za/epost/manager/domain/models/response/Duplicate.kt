/*
 * Carries one duplicate record: a label tracking code, a bag tracking code and a maker name, each
 * read from its matching snake_case JSON key.
 */
package com.za.epost.manager.domain.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Duplicate(
        @field:SerializedName("label_tracking_code")
        @field:Expose
        val label_tracking_code: String,
        @field:SerializedName("bag_tracking_code")
        @field:Expose
        val bag_tracking_code: String,
        @field:SerializedName("maker_name")
        @field:Expose
        val maker_name: String)
