/*
 * Fetches the country list from the repository as a cold flow; each collection emits Loading, then
 * Success with the fetched list or an Error.
 */
package com.za.epost.manager.domain.use_case

import android.util.Log
import com.za.epost.manager.common.ErrorUtils
import com.za.epost.manager.common.Resource
import com.za.epost.manager.data.repository.OfficerRepository
import com.za.epost.manager.domain.models.response.countryList.CountryList
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CountryListUseCase @Inject constructor(
    private val repository: OfficerRepository
) {
    operator fun invoke(): Flow<Resource<CountryList>> = flow {
        try {
            emit(Resource.Loading())
            val countryListDto = repository.getCountryList()
            emit(Resource.Success(countryListDto))
        } catch (e: Exception) {
            // Any exception from the fetch is logged and converted by ErrorUtils into an error
            // message, so it ends the flow as an Error state rather than propagating to the
            // collector.
            Log.d("Country List", e.toString())
            emit(Resource.Error(ErrorUtils.errorHandler(e)))
        }
    }
}
