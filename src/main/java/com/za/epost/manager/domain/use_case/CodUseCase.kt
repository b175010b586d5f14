/*
 * Wraps two OfficerRepository calls for a COD parcel as cold flows of Resource states: a detail
 * fetch by id and a clearance request that also takes cod_code. Each flow emits Loading, then
 * Success with the repository result, or Error built by ErrorUtils.errorHandler if the call
 * throws. Nothing runs until a collector starts the flow.
 */
package com.za.epost.manager.domain.use_case

import com.za.epost.manager.common.ErrorUtils
import com.za.epost.manager.common.Resource
import com.za.epost.manager.data.repository.OfficerRepository
import com.za.epost.manager.domain.models.response.ReturnResponse
import com.za.epost.manager.domain.models.response.codList.CODParcel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CodUseCase @Inject constructor(private val repository: OfficerRepository) {
    /**
     * Declaring invoke as an operator lets callers write useCase(id). A repository exception ends
     * the flow with Error instead of reaching the collector.
     */
    operator fun invoke(id: Int): Flow<Resource<CODParcel>> = flow {
        try {
            emit(Resource.Loading())
            val result = repository.getCodDetail(id)
            emit(Resource.Success(result))
        } catch (e: Exception) {
            emit(Resource.Error(ErrorUtils.errorHandler(e)))
        }
    }

    fun CODClearance(
        id: Int,
        cod_code: String
    ): Flow<Resource<ReturnResponse>> =
        flow {
            try {
                emit(Resource.Loading())
                // The repository result is passed straight into Success. A failing call skips
                // Success and goes to the catch below.
                emit(Resource.Success(repository.CODClearance(id, cod_code)))
            } catch (e: Exception) {
                emit(Resource.Error(ErrorUtils.errorHandler(e)))
            }

        }
}
