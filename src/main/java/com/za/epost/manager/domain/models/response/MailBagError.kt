/*
 * Gson decodes a mail bag error body into two lists: missing strings and duplicate entries.
 */
package com.za.epost.manager.domain.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MailBagError(
    @SerializedName("missing")
    @Expose
    val missing: ArrayList<String>,
    @SerializedName("duplicate")
    @Expose
    val duplicate: ArrayList<Duplicate>
)
