/*
 * Exposes one paged read of the daily account report list as a cold Flow: collecting it emits
 * Resource.Loading, then Resource.Success with that page's DailyReportList, or Resource.Error from
 * ErrorUtils.errorHandler if the repository throws.
 */
package com.za.epost.manager.domain.use_case

import com.za.epost.manager.common.ErrorUtils
import com.za.epost.manager.common.Resource
import com.za.epost.manager.data.repository.OfficerRepository
import com.za.epost.manager.domain.models.response.dailyReportList.DailyReportList

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class DailyReportUseCase @Inject constructor(
    private val repository: OfficerRepository
) {
    /**
     * Each new collection fetches the given page again.
     */
    operator fun invoke(page: Int): Flow<Resource<DailyReportList>> = flow {
        try {
            emit(Resource.Loading())
            val dailyReportList = repository.getDailyAccountReportByPage(page)
            emit(Resource.Success(dailyReportList))
        } catch (e: Exception) {
            emit(Resource.Error(ErrorUtils.errorHandler(e)))
        }
    }
}
