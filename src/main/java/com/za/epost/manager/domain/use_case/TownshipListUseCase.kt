/*
 * Exposes the township list fetch as a cold flow of Resource states that repeats the fetch on each
 * collection.
 */
package com.za.epost.manager.domain.use_case

import com.za.epost.manager.common.ErrorUtils
import com.za.epost.manager.common.Resource
import com.za.epost.manager.data.repository.OfficerRepository
import com.za.epost.manager.domain.models.response.townshipList.TownshipList
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class TownshipListUseCase @Inject constructor(private val repository: OfficerRepository) {
    operator fun invoke(): Flow<Resource<TownshipList>> = flow {
        try {
            emit(Resource.Loading())
            val response = repository.getTownshipList()
            emit(Resource.Success(response))
        }catch (e: Exception){
            // Any Exception from the fetch becomes an Error, so collectors get Loading then Error
            // instead of a thrown exception.
            emit(Resource.Error(ErrorUtils.errorHandler(e)))
        }
    }
}
