/*
 * Fetches one page of branch post offices from the repository as a cold Flow that emits Loading,
 * then either Success with the OfficeResponse or an Error message that ErrorUtils.errorHandler
 * builds from the thrown exception.
 */
package com.za.epost.manager.domain.use_case

import com.za.epost.manager.common.ErrorUtils
import com.za.epost.manager.common.Resource
import com.za.epost.manager.data.repository.OfficerRepository
import com.za.epost.manager.presentation.others.post_office.OfficeResponse
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class PostOfficeListUseCase @Inject constructor(private val repository: OfficerRepository) {

    /**
     * Nothing runs until the flow is collected, and each collection calls the repository again for
     * the given page.
     */
    operator fun invoke(page: Int): Flow<Resource<OfficeResponse>> = flow {
        try {
            emit(Resource.Loading())
            val list = repository.getBranchPostOffice(page)
            emit(Resource.Success(list))
        } catch (e: Exception) {
            emit(Resource.Error(ErrorUtils.errorHandler(e)))
        }
    }
}
