/*
 * Exposes a paged inventory sale list fetch as a cold flow that emits Loading, then Success with
 * the page or Error from ErrorUtils.errorHandler.
 */
package com.za.epost.manager.domain.use_case

import com.za.epost.manager.common.ErrorUtils
import com.za.epost.manager.common.Resource
import com.za.epost.manager.data.repository.OfficerRepository
import com.za.epost.manager.domain.models.response.inventorySaleList.InventorySaleList
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class InventorySaleListUseCase @Inject constructor(
    private val repository: OfficerRepository
) {
    operator fun invoke(
        type: String,
        page: Int
    ): Flow<Resource<InventorySaleList>> = flow {
        try {
            emit(Resource.Loading())
            // The type and page arguments go to the repository unchanged, and any Exception it
            // throws becomes a Resource.Error instead of ending the flow with that exception.
            val orderList = repository.getInventorySaleListByPage(type, page)
            emit(Resource.Success(orderList))
        } catch (e: Exception) {
            emit(Resource.Error(ErrorUtils.errorHandler(e)))
        }
    }
}
