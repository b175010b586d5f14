/*
 * Describes one app entry read from JSON, with Gson binding each property to the snake_case key
 * named in its annotation.
 */
package com.za.epost.manager.domain.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * current_version is parsed as an Int and need_update as a Boolean, so those keys carry a number
 * and a true/false value.
 */
data class AppList(
        @field:SerializedName("name")
        @field:Expose
        var name: String,

        @field:SerializedName("icon")
        @field:Expose
        var icon: String,

        @field:SerializedName("download_url")
        @field:Expose
        var download_url: String,

        @field:SerializedName("play_store_url")
        @field:Expose
        var play_store_url: String,

        @field:SerializedName("current_version")
        @field:Expose
        var current_version: Int,

        @field:SerializedName("need_update")
        @field:Expose
        var need_update: Boolean)
