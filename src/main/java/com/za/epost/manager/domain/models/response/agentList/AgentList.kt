/*
 * Typed ArrayList of agent items; remove_2 removes and returns the item at an index.
 */
package com.za.epost.manager.domain.models.response.agentList

import androidx.annotation.Keep

@Keep
class AgentList : ArrayList<AgentListItem>(){
    fun remove_2(index: Int): AgentListItem {
        return removeAt(index)
    }
}
