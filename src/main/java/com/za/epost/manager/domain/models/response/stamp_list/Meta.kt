/*
 * Carries only a nullable error flag: true, false or null.
 */
package com.za.epost.manager.domain.models.response.stamp_list

data class Meta(
    val error: Boolean?
)
