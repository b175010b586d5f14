/*
 * Wraps four OfficerRepository calls (paged forward mailbag list, search by tracking code,
 * check-out and check-in) as cold flows. Each flow emits Loading first, then Success with the
 * repository result, or Error built by ErrorUtils.errorHandler from any thrown Exception. No state
 * is shared, and a request runs only when its flow is collected, again on each collection.
 */
package com.za.epost.manager.domain.use_case

import android.util.Log
import com.za.epost.manager.common.ErrorUtils
import com.za.epost.manager.common.Resource
import com.za.epost.manager.data.repository.OfficerRepository
import com.za.epost.manager.domain.models.response.forward.ForwardMaibagResponse
import com.za.epost.manager.domain.models.response.forwardMailbagList.ForwardMailbagList
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ForwardMailbagListUseCase @Inject constructor(private val repository: OfficerRepository) {

    /**
     * As an operator, the use case is called directly, e.g. useCase(type, 2). A null result still
     * arrives as Success.
     */
    operator fun invoke(type: String, page: Int) : Flow<Resource<ForwardMailbagList?>> = flow {

        emit(Resource.Loading())

        try {

            val data = repository.getForwardMailbagListByPage(type, page)
            emit(Resource.Success(data))

        }

        catch (e: Exception) {
            // Only Exception subclasses are turned into an Error; the flow then completes.
            emit(Resource.Error(ErrorUtils.errorHandler(e)))
        }

    }

    fun searchForwardMailbag(trackingCode: String): Flow<Resource<ForwardMailbagList?>> = flow {

        emit(Resource.Loading())

        try {


            val data = repository.searchForwardMailbag(trackingCode)
            emit(Resource.Success(data))

        }

        catch (e: Exception) {

            // Unlike invoke, the search, check-out and check-in paths also log the failure before
            // emitting Error.
            e.printStackTrace()
            Log.d("error", e.toString())
            emit(Resource.Error(ErrorUtils.errorHandler(e)))

        }

    }

    fun makeCheckOut(trackingCode: String): Flow<Resource<ForwardMaibagResponse?>> = flow {

        emit(Resource.Loading())

        try {


            val data = repository.makeCheckOut(trackingCode)
            emit(Resource.Success(data))

        }

        catch (e: Exception) {

            e.printStackTrace()
            Log.d("error", e.toString())
            emit(Resource.Error(ErrorUtils.errorHandler(e)))

        }

    }

    /**
     * Mirrors makeCheckOut with the same response type; only the repository call differs.
     */
    fun makeCheckIn(trackingCode: String): Flow<Resource<ForwardMaibagResponse?>> = flow {

        emit(Resource.Loading())

        try {


            val data = repository.makeCheckIn(trackingCode)
            emit(Resource.Success(data))

        }

        catch (e: Exception) {

            e.printStackTrace()
            Log.d("error", e.toString())
            emit(Resource.Error(ErrorUtils.errorHandler(e)))

        }

    }

}
