/*
 * Fetches one page of the Cod list for a given type and exposes it as a cold flow of loading, then
 * that page or an error message.
 */
package com.za.epost.manager.domain.use_case

import com.za.epost.manager.common.ErrorUtils
import com.za.epost.manager.common.Resource
import com.za.epost.manager.data.repository.OfficerRepository
import com.za.epost.manager.domain.models.response.codList.CodList
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CodListUseCase @Inject constructor(
    private val repository: OfficerRepository
) {
    operator fun invoke(type: String, page: Int): Flow<Resource<CodList>> = flow {
        try {
            emit(Resource.Loading())
            // Type and page are passed through unchanged, with no range or empty-string checks
            // made in this class.
            val result = repository.getCodListByPage(type, page)
            emit(Resource.Success(result))
        } catch (e: Exception) {
            emit(Resource.Error(ErrorUtils.errorHandler(e)))
        }
    }
}
