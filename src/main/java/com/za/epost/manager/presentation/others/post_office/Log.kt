/*
 * Gson model of one change record: the loggable id and type it concerns, its old and new values as
 * strings, user_id and timestamps; any key missing from the JSON stays null.
 */
package com.za.epost.manager.presentation.others.post_office

import com.google.gson.annotations.SerializedName

data class Log(

    @SerializedName("created_at")
    var createdAt: String?,

    @SerializedName("id")
    var id: Int?,

    @SerializedName("loggable_id")
    var loggableId: Int?,

    @SerializedName("loggable_type")
    var loggableType: String?,

    @SerializedName("new")
    var new: String?,

    @SerializedName("old")
    var old: String?,

    @SerializedName("updated_at")
    var updatedAt: String?,

    @SerializedName("user_id")
    var userId: Int?

)
