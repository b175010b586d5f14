/*
 * Bundles a list of Data items with one Links and one Meta record.
 */
package com.za.epost.manager.domain.models.response.internationalLabelList

data class InternationalLabelList(
    val `data`: List<Data>,
    val links: Links,
    val meta: Meta
)
