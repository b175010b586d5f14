/*
 * Names the two delivery options, NORMAL and SPECIAL, as a closed set.
 */
package com.za.epost.manager.presentation.label_accept.add_label

enum class DeliveryType {
    NORMAL,
    SPECIAL,
}
