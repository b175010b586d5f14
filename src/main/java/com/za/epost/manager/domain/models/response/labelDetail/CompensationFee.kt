/*
 * Wraps a single compensation_fee string read by Gson; implementing Serializable lets it pass
 * through Java serialization, such as Android extras.
 */
package com.za.epost.manager.domain.models.response.labelDetail

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CompensationFee(
    @SerializedName("compensation_fee")
    @Expose
    var compensation_fee: String
) : Serializable
