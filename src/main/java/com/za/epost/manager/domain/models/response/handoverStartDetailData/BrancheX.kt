/*
 * Same shape as Branche, except its pivot field is typed PivotX.
 */
package com.za.epost.manager.domain.models.response.handoverStartDetailData

data class BrancheX(
    val id: Int?,
    val name_en: String?,
    val name_mm: String?,
    val pivot: PivotX?
)
