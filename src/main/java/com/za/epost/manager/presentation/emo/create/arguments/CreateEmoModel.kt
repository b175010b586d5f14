/*
 * Carries request inputs: company id, source and destination with their branch ids, type and
 * amount, all mutable.
 */
package com.za.epost.manager.presentation.emo.create.arguments

data class CreateEmoModel(
    var company_id: Int,
    var source: String,
    var destination: String,
    var source_branch: Int,
    var destination_branch: Int,
    var type: String,
    var amount: Int,
)
