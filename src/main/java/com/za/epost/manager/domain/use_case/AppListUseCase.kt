/*
 * Fetches the app list for a version through the repository as a Flow that emits Loading, then
 * Success with the full response or Error with an ErrorUtils message.
 */
package com.za.epost.manager.domain.use_case

import android.util.Log
import com.za.epost.manager.common.ErrorUtils
import com.za.epost.manager.common.Resource
import com.za.epost.manager.data.repository.OfficerRepository
import com.za.epost.manager.domain.models.response.AppListResponse
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AppListUseCase @Inject constructor(private val repository: OfficerRepository) {
     operator fun invoke(version : String): Flow<Resource<AppListResponse>> = flow {
         emit(Resource.Loading())
         try {
             // toInt throws NumberFormatException for text such as "1.2", and the catch below
             // turns that into an Error; "12" is passed on as 12.
             val response = repository.getAppList(version.toInt())
             Log.d("lastData>>>>", response.data.toString())
             emit(Resource.Success(response))
         } catch (e: Exception) {
             Log.d("error???",e.toString())
             val errorMessage = ErrorUtils.errorHandler(e)
             emit(Resource.Error(errorMessage))
         }
    }
}
