/*
 * Holds one weekday name and its collection time, both as mutable strings.
 */
package com.za.epost.manager.presentation.others.po_box

data class LastCollection(
    var day: String,
    var time: String
)
