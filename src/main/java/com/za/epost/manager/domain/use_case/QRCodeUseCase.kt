/*
 * Sends a list of phone numbers to the repository's addPhone and reports the result as a cold
 * Flow: Loading first, then Success with the returned User or an Error.
 */
package com.za.epost.manager.domain.use_case

import com.za.epost.manager.common.ErrorUtils
import com.za.epost.manager.common.Resource
import com.za.epost.manager.data.repository.OfficerRepository
import com.za.epost.manager.domain.models.response.login.User
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class QRCodeUseCase @Inject constructor(private val repository: OfficerRepository) {
    operator fun invoke(phone: List<String>): Flow<Resource<User>> = flow {
        try {
            emit(Resource.Loading())
            val response = repository.addPhone(phone)
            emit(Resource.Success(response))

        } catch (e: Exception) {
            // An exception from addPhone ends the flow with this Error, so collectors see Loading
            // followed by Error.
            emit(Resource.Error(ErrorUtils.errorHandler(e)))
        }
    }
}
