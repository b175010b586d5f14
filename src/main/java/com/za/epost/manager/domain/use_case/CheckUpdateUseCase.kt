/*
 * Turns the repository's update check into a cold flow: each collection emits loading, then the
 * fetched update model or an error message built from the thrown exception.
 */
package com.za.epost.manager.domain.use_case

import com.za.epost.manager.common.ErrorUtils
import com.za.epost.manager.common.Resource
import com.za.epost.manager.data.repository.OfficerRepository
import com.za.epost.manager.domain.models.response.updateModel.UpdateModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CheckUpdateUseCase @Inject constructor(
    private val repository: OfficerRepository
) {
    operator fun invoke(): Flow<Resource<UpdateModel>> = flow {
        try {
            emit(Resource.Loading())
            val currentUpdate = repository.checkUpdate()
            emit(Resource.Success(currentUpdate))
        } catch (e: Exception) {
            // Any Exception thrown by the check lands here, so Success is never emitted after a
            // failure.
            emit(Resource.Error(ErrorUtils.errorHandler(e)))
        }
    }
}
