/*
 * Names the two label kinds, LETTER and PARCEL, as a closed set.
 */
package com.za.epost.manager.presentation.label_accept.add_label

enum class LabelType {
    LETTER,
    PARCEL,
}
