/*
 * Names one label on one transaction by their integer ids, mapped to JSON by Gson.
 */
package com.za.epost.manager.domain.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RemoveLabelsModel(
        @SerializedName("transaction_id")
        @Expose
        var transaction_id: Int,

        @SerializedName("label_id")
        @Expose
        var label_id: Int
)
