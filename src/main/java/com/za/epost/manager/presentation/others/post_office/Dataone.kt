/*
 * Holds one post office record decoded by Gson, with paired English and "mm" text fields, service
 * flags, coordinates, a log list, and nested company, region, town and township objects next to
 * their numeric ids. Gson matches JSON keys through the SerializedName strings, so renaming a
 * Kotlin property is harmless but editing an annotation string breaks decoding of that key.
 */
package com.za.epost.manager.presentation.others.post_office

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, and a key that is missing or null in the JSON stays null, so readers
 * must null-check each value. Because phones holds Any and truckWay is Any, Gson fills them with
 * its generic forms, such as strings, lists, maps, or Double for numbers.
 */
data class Dataone(
    @SerializedName("additional_information_en")
    var additionalInformationEn: String?,
    @SerializedName("additional_information_mm")
    var additionalInformationMm: String?,
    @SerializedName("address_en")
    var addressEn: String?,
    @SerializedName("address_mm")
    var addressMm: String?,
    @SerializedName("cod")
    var cod: Boolean?,
    @SerializedName("company")
    var company: CompanyOffice?,
    @SerializedName("company_id")
    var companyId: Int?,
    @SerializedName("deleted")
    var deleted: Boolean?,
    @SerializedName("emo")
    var emo: Boolean?,
    @SerializedName("express")
    var express: Boolean?,
    @SerializedName("flight")
    var flight: Boolean?,
    @SerializedName("id")
    var id: Int?,
    @SerializedName("international_mail")
    var internationalMail: Boolean?,
    @SerializedName("latitude")
    var latitude: Double?,
    @SerializedName("log")
    var log: List<Log>?,
    @SerializedName("longitude")
    var longitude: Double?,
    @SerializedName("name_en")
    var nameEn: String?,
    @SerializedName("name_mm")
    var nameMm: String?,
    @SerializedName("no_en")
    var noEn: String?,
    @SerializedName("no_mm")
    var noMm: String?,
    @SerializedName("phones")
    var phones: List<Any>?,
    @SerializedName("postcode")
    var postcode: String?,
    @SerializedName("private_mode")
    var privateMode: Boolean?,
    @SerializedName("quarter_en")
    var quarterEn: String?,
    @SerializedName("quarter_mm")
    var quarterMm: String?,
    @SerializedName("region")
    var region: RegionOffice?,
    @SerializedName("region_id")
    var regionId: Int?,
    @SerializedName("sms")
    var sms: Boolean?,
    @SerializedName("status")
    var status: Boolean?,
    @SerializedName("street_en")
    var streetEn: String?,
    @SerializedName("street_mm")
    var streetMm: String?,
    @SerializedName("town")
    var town: TownOffice?,
    @SerializedName("town_id")
    var townId: Int?,
    @SerializedName("township")
    var township: TownshipOffice?,
    @SerializedName("township_id")
    var townshipId: Int?,
    @SerializedName("township_slug")
    var townshipSlug: String?,
    @SerializedName("truck_way")
    var truckWay: Any?
)
