/*
 * Wraps the repository's EMO fee calculation in a cold Flow that emits Loading, then either
 * Success with the fee or Error carrying the ErrorUtils.errorHandler result.
 */
package com.za.epost.manager.domain.use_case

import com.za.epost.manager.common.ErrorUtils
import com.za.epost.manager.common.Resource
import com.za.epost.manager.data.repository.OfficerRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CalculateEmoFeeUseCase @Inject constructor(
    private val repository: OfficerRepository,
) {
    /**
     * Nothing runs until collected; each collection emits Loading again and makes a fresh
     * repository call.
     */
    operator fun invoke(amount: Int, type: String): Flow<Resource<Int?>> = flow {
        emit(Resource.Loading())
            try {
                val response = repository.calculateEmoFee(amount, type)
                emit(Resource.Success(response))
            } catch (e: Exception) {
                emit(Resource.Error(ErrorUtils.errorHandler(e)))
            }
    }
}
