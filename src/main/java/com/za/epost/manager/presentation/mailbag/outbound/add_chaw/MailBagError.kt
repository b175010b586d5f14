/*
 * Gson model of an error body with two lists: missing entries as plain strings and duplicate
 * entries as Duplicate objects.
 */
package com.za.epost.manager.presentation.mailbag.outbound.add_chaw

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class MailBagError (
    @SerializedName("missing")
    @Expose
    val missing: ArrayList<String>,

    @SerializedName("duplicate")
    @Expose
    val duplicate: ArrayList<Duplicate>

)
