/*
 * Pairs an instruction_type string with a priority_type left untyped as Any.
 */
package com.za.epost.manager.domain.models.response.searchResponse

data class Instruction(
    val instruction_type: String,
    val priority_type: Any
)
