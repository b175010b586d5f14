package com.za.epost.manager.presentation.label_accept.add_label

/**
 * Lowercase form of each label type, one string per enum constant.
 */
fun LabelType.toStringValue(): String =
    when (this) {
        LabelType.LETTER -> "letter"
        LabelType.PARCEL -> "parcel"
    }

fun ServiceType.toValue(): String =
    when (this) {
        ServiceType.NONE -> "-"
        ServiceType.REGISTER -> "Register"
        ServiceType.EXPRESS -> "Express"
    }

/**
 * Exact, case-sensitive match on the strings toValue produces; "-" and any unknown text fall back
 * to NONE, so NONE round-trips.
 */
fun String.toServiceType(): ServiceType =
    when (this) {
        "Register" -> ServiceType.REGISTER
        "Express" -> ServiceType.EXPRESS
        else -> ServiceType.NONE
    }
