/*
 * Holds one labelled url with an active flag; Meta keeps a list of these.
 */
package com.za.epost.manager.domain.models.response.internationalLabelList

data class Link(
    val active: Boolean,
    val label: String,
    val url: String
)
