/*
 * Turns two repository fetches of international label lists into cold flows that emit Loading,
 * then either Success with the fetched list or Error built by ErrorUtils.errorHandler from any
 * thrown Exception. Both methods take the same four arguments and pass them unchanged to the
 * repository, differing only in which list they request. Each new collection runs the fetch again.
 */
package com.za.epost.manager.domain.use_case

import com.za.epost.manager.common.ErrorUtils
import com.za.epost.manager.common.Resource
import com.za.epost.manager.data.repository.OfficerRepository
import com.za.epost.manager.domain.models.response.internationalLabelList.InternationalLabelList
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class InternationalLabelListUseCase @Inject constructor(
    private val repository: OfficerRepository
) {
    operator fun invoke(
        statusKey: String,
        international: Boolean,
        page: Int,
        withAcceptDate: Boolean
    ): Flow<Resource<InternationalLabelList>> = flow {
        try {
            // Loading goes out before the request so a collector can show progress; if the
            // repository call throws, Error follows instead of Success.
            emit(Resource.Loading())
            val internationalLabelList =
                repository.getInternationalLabelList(statusKey, international, page, withAcceptDate)
            emit(Resource.Success(internationalLabelList))
        } catch (e: Exception) {
            emit(Resource.Error(ErrorUtils.errorHandler(e)))
        }
    }

    /**
     * Follows the same Loading, Success or Error sequence as invoke but calls
     * getInternationalCompleteLabelList.
     */
    fun completeInternationalLabel(
        statusKey: String,
        international: Boolean,
        page: Int,
        withAcceptDate: Boolean
    ): Flow<Resource<InternationalLabelList>> = flow {
        try {
            emit(Resource.Loading())
            val internationalCompleteLabelList =
                repository.getInternationalCompleteLabelList(statusKey, international, page, withAcceptDate)
            emit(Resource.Success(internationalCompleteLabelList))
        } catch (e: Exception) {
            emit(Resource.Error(ErrorUtils.errorHandler(e)))
        }
    }


}
