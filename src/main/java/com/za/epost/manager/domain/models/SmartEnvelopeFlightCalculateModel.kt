/*
 * Holds a tracking code, a weight, and source and destination branches, all as strings, for Gson
 * under snake_case keys.
 */
package com.za.epost.manager.domain.models

import com.google.gson.annotations.SerializedName

class SmartEnvelopeFlightCalculateModel(
 @SerializedName("tracking_code")
 var tracking_code:String,
 @SerializedName("weight")
 var weight:String,
 @SerializedName("source_branch")
 var source_branch:String,
 @SerializedName("destination_branch")
 var destination_branch:String
 ) {
}
