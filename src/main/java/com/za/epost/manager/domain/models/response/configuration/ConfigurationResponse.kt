/*
 * Groups six non-null configuration sections into one value, so every section must be supplied
 * when it is constructed.
 */
package com.za.epost.manager.domain.models.response.configuration

data class ConfigurationResponse(
    val bag_service_types: BagServiceTypes,
    val insurance: Insurance,
    val item_types: ItemTypes,
    val purchase_type: PurchaseType,
    val rating_types: RatingTypes,
    val service_types: ServiceTypes
)
