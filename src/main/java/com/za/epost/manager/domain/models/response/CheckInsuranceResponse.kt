/*
 * Holds one boolean; Gson binds it from key data by field name.
 */
package com.za.epost.manager.domain.models.response

data class CheckInsuranceResponse(
        val data: Boolean
)
