/*
 * Fetches one page of transfers filtered by status and streams it as Resource states: Loading,
 * then Success or Error.
 */
package com.za.epost.manager.domain.use_case

import com.za.epost.manager.common.ErrorUtils
import com.za.epost.manager.common.Resource
import com.za.epost.manager.data.repository.OfficerRepository
import com.za.epost.manager.domain.models.response.fatAgentList.FatAgentList
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class TransferListByStatusUseCase @Inject constructor(private val repository: OfficerRepository) {
    /**
     * Status and page go to the repository unchanged, so loading more pages means invoking again
     * with the next page.
     */
    operator fun invoke(status : String, page: Int): Flow<Resource<FatAgentList>> = flow {
        try {
            emit(Resource.Loading())
            val response = repository.getTransferListByStatus(status, page)
            emit(Resource.Success(response))
        }catch (e: Exception){
            emit(Resource.Error(ErrorUtils.errorHandler(e)))
        }
    }
}
