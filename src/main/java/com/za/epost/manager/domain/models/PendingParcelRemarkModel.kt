/*
 * Wraps a single remark string, read or written as JSON {"remark": "..."}.
 */
package com.za.epost.manager.domain.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PendingParcelRemarkModel(
    @Expose
    @SerializedName("remark")
    var remark : String
) {
}
