/*
 * Names the two receiving options, at the OFFICE or at HOME.
 */
package com.za.epost.manager.presentation.label_accept.add_label

enum class ReceiveType {
    OFFICE,
    HOME,
}
