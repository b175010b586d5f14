/*
 * Wraps two repository calls for the OnePay QR flow in cold flows of Resource. Each flow emits
 * Loading first, then either Success with the repository response or Error with the exception
 * passed through ErrorUtils.errorHandler.
 */
package com.za.epost.manager.domain.use_case

import com.za.epost.manager.common.ErrorUtils
import com.za.epost.manager.common.Resource
import com.za.epost.manager.data.repository.OfficerRepository
import com.za.epost.manager.domain.models.response.kpay.KPayQrResponse
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class OnePayUsecase @Inject constructor(
    private val repository: OfficerRepository
) {
    /**
     * The flow builder is cold, so every new collection calls repository.getOnepayQR again.
     */
    fun getOnepayQR(bank: String, id: Int, type: String): Flow<Resource<KPayQrResponse>> = flow {
        try {
            emit(Resource.Loading())
            val response = repository.getOnepayQR(bank, id, type)
            emit(Resource.Success(response))
        } catch (e: Exception) {
            // Because Loading was already emitted, a failing call reaches collectors as Loading
            // followed by Error.
            emit(Resource.Error(ErrorUtils.errorHandler(e)))
        }
    }

    /**
     * Follows the same Loading-then-result sequence as getOnepayQR and returns the same response
     * type, but takes no bank argument.
     */
    fun checkOnepaySuccess(id: Int, type: String): Flow<Resource<KPayQrResponse>> = flow {
        try {
            emit(Resource.Loading())
            val response = repository.checkOnepaySuccess(id, type)
            emit(Resource.Success(response))
        } catch (e: Exception) {
            emit(Resource.Error(ErrorUtils.errorHandler(e)))
        }
    }

}
