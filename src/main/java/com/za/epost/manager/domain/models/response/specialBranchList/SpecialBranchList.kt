/*
 * A mutable list of SpecialBranchListItem whose overrides each forward straight to ArrayList, so
 * it behaves exactly like a plain ArrayList of those items.
 */
package com.za.epost.manager.domain.models.response.specialBranchList

class SpecialBranchList : ArrayList<SpecialBranchListItem>(){
    /**
     * Matching uses the data class equals, so the first item whose fields all match is removed.
     */
    override fun remove(specialbranchListItem: SpecialBranchListItem): Boolean {
        return super.remove(specialbranchListItem)
    }

    override fun removeAt(index:Int):SpecialBranchListItem{
        return super<ArrayList>.removeAt(index)
    }

    override val size: Int
        get() = super<ArrayList>.size

    override fun contains(specialbranchListItem: SpecialBranchListItem):Boolean{
        return super<ArrayList>.contains(specialbranchListItem)
    }

    override fun indexOf(specialbranchListItem: SpecialBranchListItem):Int{
        return super<ArrayList>.indexOf(specialbranchListItem)
    }

}
