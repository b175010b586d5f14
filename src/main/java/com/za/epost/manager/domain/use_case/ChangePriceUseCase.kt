/*
 * Exposes two separate repository calls as Flows of Resource: fetching the new product price, and
 * changing a parcel's price by tracking code and SKU code. Each Flow emits Loading, then Success
 * with the repository result or Error from ErrorUtils.errorHandler.
 */
package com.za.epost.manager.domain.use_case

import android.util.Log

import com.za.epost.manager.common.ErrorUtils
import com.za.epost.manager.common.Resource
import com.za.epost.manager.data.repository.OfficerRepository
import com.za.epost.manager.domain.models.response.ResponseCheckParcelLocker
import com.za.epost.manager.domain.models.response.newProductPrice.NewProductPrice

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ChangePriceUseCase @Inject constructor(
    private val repository: OfficerRepository
){
    /**
     * Unlike the other use cases, invoke is not declared as an operator, so callers must call
     * invoke() by name.
     */
    fun invoke(): Flow<Resource<NewProductPrice?>> = flow {
        emit(Resource.Loading())
        try{
            val price = repository.getNewProductPrice()
            emit(Resource.Success(price))
        }catch (e: Exception){
            emit(Resource.Error(ErrorUtils.errorHandler(e)))
        }
    }

    fun changePrice(trackingCode: String, skuCode: String): Flow<Resource<ResponseCheckParcelLocker?>> = flow {
        emit(Resource.Loading())
        try{
            val result = repository.changePrice(trackingCode, skuCode)
            emit(Resource.Success(result))
        }catch (e: Exception) {
            // Failures here are printed and logged before conversion, whereas invoke only converts
            // them.
            e.printStackTrace()
            Log.d("error", e.toString())
            emit(Resource.Error(ErrorUtils.errorHandler(e)))
        }
    }
}
