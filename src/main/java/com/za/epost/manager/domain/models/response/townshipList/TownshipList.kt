/*
 * A named ArrayList of TownshipListItem; each override only calls the ArrayList version, so
 * behaviour stays unchanged.
 */
package com.za.epost.manager.domain.models.response.townshipList

class TownshipList : ArrayList<TownshipListItem>(){
    override fun contains(element: TownshipListItem): Boolean {
        return super.contains(element)
    }

    override val size: Int
        get() = super.size
    /**
     * Matching uses TownshipListItem's data-class equals, so all eight fields must be equal.
     */
    override fun indexOf(element: TownshipListItem): Int {
        return super.indexOf(element)
    }
    override fun lastIndexOf(element: TownshipListItem): Int {
        return super.lastIndexOf(element)
    }
    override fun remove(element: TownshipListItem): Boolean {
        return super.remove(element)
    }

    /**
     * Throws IndexOutOfBoundsException outside 0 until size.
     */
    override fun removeAt(index: Int): TownshipListItem {
        return super.removeAt(index)
    }

}
