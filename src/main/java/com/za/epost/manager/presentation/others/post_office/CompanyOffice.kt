/*
 * Holds one office record parsed by Gson, where each SerializedName maps a snake_case JSON key
 * onto a camelCase property.
 */
package com.za.epost.manager.presentation.others.post_office

import com.google.gson.annotations.SerializedName
import com.za.epost.manager.domain.models.response.login.SecondPerson

/**
 * Every property is nullable and mutable, so a key missing from the JSON leaves its property null.
 * deletedAt and licenseImage are typed Any? and keep whatever value Gson builds for them, such as
 * a string or a map.
 */
data class CompanyOffice(
    @SerializedName("created_at")
    var createdAt: String?,
    @SerializedName("deleted_at")
    var deletedAt: Any?,
    @SerializedName("house_no")
    var houseNo: String?,
    @SerializedName("id")
    var id: Int?,
    @SerializedName("latitude")
    var latitude: Double?,
    @SerializedName("license_image")
    var licenseImage: Any?,
    @SerializedName("license_no")
    var licenseNo: String?,
    @SerializedName("longitude")
    var longitude: Double?,
    @SerializedName("name")
    var name: String?,
    @SerializedName("phones")
    var phones: List<String>?,
    @SerializedName("prefix_code")
    var prefixCode: String?,
    @SerializedName("quarter")
    var quarter: String?,
    @SerializedName("region")
    var region: String?,
    @SerializedName("second_person")
    var secondPerson: SecondPerson?,
    @SerializedName("street")
    var street: String?,
    @SerializedName("town")
    var town: String?,
    @SerializedName("township")
    var township: String?,
    @SerializedName("updated_at")
    var updatedAt: String?
)
