/*
 * Wraps a SenderReturn so that Gson nests it under the JSON key meta.
 */
package com.za.epost.manager.domain.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SenderSourceReturn(
    @SerializedName("meta")
    @Expose
    var senderreturn : SenderReturn)

{
}
