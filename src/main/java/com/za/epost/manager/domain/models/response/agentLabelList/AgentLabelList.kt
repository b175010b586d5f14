/*
 * Typed ArrayList of label items; remove_2 removes and returns the item at an index.
 */
package com.za.epost.manager.domain.models.response.agentLabelList

import androidx.annotation.Keep

@Keep
class AgentLabelList : ArrayList<AgentLabelListItem>(){
    fun remove_2(index: Int): AgentLabelListItem {
        return removeAt(index)
    }
}
