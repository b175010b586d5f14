/*
 * Loads the special branch list from the repository with no arguments, emitting Loading and then
 * either Success with the list or Error mapped by ErrorUtils.errorHandler.
 */
package com.za.epost.manager.domain.use_case

import com.za.epost.manager.common.ErrorUtils
import com.za.epost.manager.common.Resource
import com.za.epost.manager.data.repository.OfficerRepository
import com.za.epost.manager.domain.models.response.specialBranchList.SpecialBranchList
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SpecialBranchListUseCase @Inject constructor(
    private val repository: OfficerRepository
) {
    /**
     * Because the flow is cold, each new collection triggers a fresh repository request.
     */
    operator fun invoke(): Flow<Resource<SpecialBranchList>> = flow {
        try {
            emit(Resource.Loading())
            val branchList = repository.getSpecialBranchList()
            emit(Resource.Success(branchList))
        } catch (e: Exception) {
            emit(Resource.Error(ErrorUtils.errorHandler(e)))
        }
    }
}
