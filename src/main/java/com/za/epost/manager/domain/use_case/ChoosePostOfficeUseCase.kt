/*
 * Asks the repository to switch to the given branch id, reporting progress as a flow of loading,
 * then success or error.
 */
package com.za.epost.manager.domain.use_case

import com.za.epost.manager.common.ErrorUtils
import com.za.epost.manager.common.Resource
import com.za.epost.manager.data.repository.OfficerRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ChoosePostOfficeUseCase @Inject constructor(
    private val repository: OfficerRepository
) {
    operator fun invoke(branchId: Int): Flow<Resource<String>> = flow{
        try {
            emit(Resource.Loading())
            repository.switchBranch(branchId)
            // The switch returns no value that is used, so Success only signals completion.
            emit(Resource.Success(""))
        } catch (e: Exception){
            emit(Resource.Error(ErrorUtils.errorHandler(e)))
        }
    }
}
