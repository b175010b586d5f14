/*
 * Gives a mutable list of branch items its own class type.
 */
package com.za.epost.manager.domain.models.response.branchList

class BranchList : ArrayList<BranchListItem>()
