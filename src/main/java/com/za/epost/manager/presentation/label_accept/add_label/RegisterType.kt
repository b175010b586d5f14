/*
 * Names three register options; NONE is declared first, so its ordinal is zero.
 */
package com.za.epost.manager.presentation.label_accept.add_label

enum class RegisterType {
    NONE,
    OPS,
    STAMP,
}
