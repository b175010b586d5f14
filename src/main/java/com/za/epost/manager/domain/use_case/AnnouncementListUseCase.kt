/*
 * Wraps the repository's announcement-list fetch in a Flow that emits Loading first, then either
 * Success with the fetched list or Error with a message that ErrorUtils builds from the caught
 * exception.
 */
package com.za.epost.manager.domain.use_case

import com.za.epost.manager.common.ErrorUtils
import com.za.epost.manager.common.Resource
import com.za.epost.manager.data.repository.OfficerRepository
import com.za.epost.manager.domain.models.response.announcementList.AnnouncementList
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AnnouncementListUseCase @Inject constructor(private val repository: OfficerRepository) {

    /**
     * The flow is cold, so nothing runs until it is collected, and each new collection repeats the
     * repository call.
     */
    operator fun invoke() : Flow<Resource<AnnouncementList>> = flow {
        emit(Resource.Loading())
        try {
            val list = repository.getAnnouncementList()
            emit(Resource.Success(list))
        }catch (e : Exception){
            val errorMessage = ErrorUtils.errorHandler(e)
            emit(Resource.Error(errorMessage))
        }
    }
}
