/*
 * Turns two paged label queries on the officer repository into cold flows for collectors. Each
 * flow emits Loading, then either Success with the fetched LabelList or Error with whatever
 * ErrorUtils.errorHandler makes of the exception.
 */
package com.za.epost.manager.domain.use_case

import com.za.epost.manager.common.ErrorUtils
import com.za.epost.manager.common.Resource
import com.za.epost.manager.data.repository.OfficerRepository
import com.za.epost.manager.domain.models.response.labelList.LabelList
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class LabelListUseCase @Inject constructor(
    private val repository: OfficerRepository
) {
    operator fun invoke(
        statusKey: String,
        page: Int

    ): Flow<Resource<LabelList>> = flow {
        try {
            emit(Resource.Loading())
            // Runs anew on every collection, since nothing is cached; statusKey and page go to the
            // repository as given.
            val label = repository.getLabelListByPage(statusKey, page)
            emit(Resource.Success(label))
        } catch (e: Exception) {
            emit(Resource.Error(ErrorUtils.errorHandler(e)))
        }


    }


    fun completeLabel(
        statusKey: String,
        page: Int

    ): Flow<Resource<LabelList>> = flow {
        try {
            emit(Resource.Loading())
            // Same sequence as invoke, but queries completed labels.
            val label = repository.getCompleteLabelListByPage(statusKey, page)
            emit(Resource.Success(label))
        } catch (e: Exception) {
            emit(Resource.Error(ErrorUtils.errorHandler(e)))
        }

    }


}
