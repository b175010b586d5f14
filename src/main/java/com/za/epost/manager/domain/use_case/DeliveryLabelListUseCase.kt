/*
 * Turns a paged delivery-label request into a cold Flow of Resource states: Loading first, then
 * Success carrying the LabelList from OfficerRepository, or Error if the call throws.
 */
package com.za.epost.manager.domain.use_case

import com.za.epost.manager.common.ErrorUtils
import com.za.epost.manager.common.Resource
import com.za.epost.manager.data.repository.OfficerRepository
import com.za.epost.manager.domain.models.response.labelList.LabelList
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class DeliveryLabelListUseCase @Inject constructor(
    private val repository: OfficerRepository
) {
    operator fun invoke(statusKey: String, page: Int): Flow<Resource<LabelList>> = flow {
        try {
            emit(Resource.Loading())
            val emoList =
                repository.getDeliveryLabelListByPage(statusKey, page)
            emit(Resource.Success(data = emoList))
        } catch (e: Exception) {
            // An Exception from the repository becomes a single Error emission, so collectors
            // receive the failure as a value rather than a thrown exception, and the flow then
            // completes.
            emit(Resource.Error(appError = ErrorUtils.errorHandler(e)))
        }
    }
}
