/*
 * Events raised on the item detail screen. The only one carries the new text of the remark entry.
 */
package com.za.epost.manager.presentation.label_accept.detail

sealed class ItemDetailEvent {
    data class RemarkEntryChangeEvent(val value: String) : ItemDetailEvent()
}
