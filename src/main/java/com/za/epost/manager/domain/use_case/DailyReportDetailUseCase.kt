/*
 * Wraps three OfficerRepository calls, each in a cold Flow that emits Resource.Loading first, then
 * either Resource.Success with the repository's result or Resource.Error carrying
 * ErrorUtils.errorHandler's output for any Exception thrown. Nothing runs until a collector
 * collects, and each collection calls the repository again. The class holds no state beyond the
 * injected repository.
 */
package com.za.epost.manager.domain.use_case

import com.za.epost.manager.common.ErrorUtils
import com.za.epost.manager.common.Resource
import com.za.epost.manager.data.repository.OfficerRepository
import com.za.epost.manager.domain.models.response.dailyReportDetail.DailyReportDetail
import com.za.epost.manager.domain.models.response.daily_finance_edit.DailyAccountSuccessResponse
import com.za.epost.manager.domain.models.response.daily_finance_edit.DailyReportEditDetail
import com.za.epost.manager.domain.models.response.daily_finance_edit.DailyReportModel

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class DailyReportDetailUseCase @Inject constructor(
    private val repository: OfficerRepository
) {
    /**
     * Callable as useCase(id) through operator invoke; fetches the report detail for id.
     */
    operator fun invoke(id: Int): Flow<Resource<DailyReportDetail>> = flow {
        try {
            emit(Resource.Loading())
            val dailyReportDetail = repository.getDailyAccountReportDetail(id)
            emit(Resource.Success(dailyReportDetail))
        } catch (e: Exception) {
            emit(Resource.Error(ErrorUtils.errorHandler(e)))
        }
    }
    /**
     * Same Loading-then-Success-or-Error sequence as invoke, reading the count data for id as a
     * DailyReportEditDetail.
     */
    fun dailyCount(id: Int): Flow<Resource<DailyReportEditDetail>> = flow {
        try {
            emit(Resource.Loading())
            val dailyReportDetail = repository.dailyCount(id)
            emit(Resource.Success(dailyReportDetail))
        } catch (e: Exception) {
            emit(Resource.Error(ErrorUtils.errorHandler(e)))
        }
    }
    fun summitDailyCount(id: Int, dailyReportModel: DailyReportModel): Flow<Resource<DailyAccountSuccessResponse>> = flow {
        try {
            emit(Resource.Loading())
            // If this throws, the collector sees Loading followed by Error and never Success.
            val dailyReportDetail = repository.summitDailyCount(id, dailyReportModel)
            emit(Resource.Success(dailyReportDetail))
        } catch (e: Exception) {
            emit(Resource.Error(ErrorUtils.errorHandler(e)))
        }
    }
}
