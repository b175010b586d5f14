/*
 * Typed ArrayList of announcement items; remove_2 removes by index and throws when the index is
 * out of range.
 */
package com.za.epost.manager.domain.models.response.announcementList

import androidx.annotation.Keep

@Keep
class AnnouncementList : ArrayList<AnnouncementListItem>(){
    fun remove_2(index: Int): AnnouncementListItem {
        return removeAt(index)
    }
}
