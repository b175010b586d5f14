/*
 * Turns a repository search by tracking code into a flow of Resource states for the caller to
 * collect.
 */
package com.za.epost.manager.domain.use_case

import com.za.epost.manager.common.ErrorUtils
import com.za.epost.manager.common.Resource
import com.za.epost.manager.data.repository.OfficerRepository
import com.za.epost.manager.domain.models.response.labelDetail.LabelDetail
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class TemporaryConfirmUseCase @Inject constructor(
    private val repository: OfficerRepository
) {
    operator fun invoke(trackingCode: String): Flow<Resource<LabelDetail>> = flow {
        try {
            // Loading is emitted before the call, so a collector sees it even when the search then
            // fails.
            emit(Resource.Loading())
            val response = repository.searchNFCCode(trackingCode)
            emit(Resource.Success(response))
        }catch (e: Exception){
            emit(Resource.Error(ErrorUtils.errorHandler(e)))

        }
    }
}
