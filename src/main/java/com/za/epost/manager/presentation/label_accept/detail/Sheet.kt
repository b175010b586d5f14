/*
 * Three values name the sheet choice, with NONE used when neither LOCKER nor DEAD_MAIL applies.
 */
package com.za.epost.manager.presentation.label_accept.detail

enum class Sheet {
    NONE, LOCKER, DEAD_MAIL
}
