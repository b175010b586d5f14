/*
 * Wraps post box lookups from the repository in flows of Resource: invoke fetches the nearest
 * boxes for a coordinate, and getDetailPostBox fetches one box by id. Both flows emit Loading
 * first, then Success with the repository result or Error built by ErrorUtils.errorHandler.
 */
package com.za.epost.manager.domain.use_case

import android.util.Log
import com.za.epost.manager.common.ErrorUtils
import com.za.epost.manager.common.Resource
import com.za.epost.manager.data.repository.OfficerRepository
import com.za.epost.manager.domain.models.response.PostBoxResponse
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class PoBoxListUseCase @Inject constructor(
    private val repository: OfficerRepository,
) {
    /**
     * As an operator, this lets callers write useCase(lat, lng, max). All three arguments go to
     * getNearestPostBox unchanged, and max stays a String.
     */
    operator fun invoke(
        lat: Double,
        lng: Double,
        max: String
    ): Flow<Resource<List<PostBoxResponse>>> = flow {
        try {
            emit(Resource.Loading())
            val response = repository.getNearestPostBox(
                lat, lng, max
            )
            emit(Resource.Success(response))
        } catch (e: Exception) {
            // The mapped Error ends the flow, so no Success follows it.
            emit(Resource.Error(ErrorUtils.errorHandler(e)))
        }
    }

    fun getDetailPostBox(id: String): Flow<Resource<PostBoxResponse>> = flow {
        try {
            emit(Resource.Loading())
            val response = repository.getDetailPostBox(
                id
            )
            emit(Resource.Success(response))
        } catch (e: Exception) {
            // Only the detail lookup writes failures to the log, under the tag "error", before
            // mapping them; the list lookup does not.
            Log.d("error", e.toString())
            emit(Resource.Error(ErrorUtils.errorHandler(e)))
        }
    }
}
