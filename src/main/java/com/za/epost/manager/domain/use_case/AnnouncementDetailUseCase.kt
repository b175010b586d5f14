/*
 * Fetches one announcement's detail by id inside a cold flow, emitting loading first and then
 * either the fetched detail as success or an ErrorUtils error message.
 */
package com.za.epost.manager.domain.use_case

import com.za.epost.manager.common.ErrorUtils
import com.za.epost.manager.common.Resource
import com.za.epost.manager.data.repository.OfficerRepository
import com.za.epost.manager.domain.models.response.announcemntDetail.AnnouncementDetail

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AnnouncementDetailUseCase @Inject constructor(
    private val repository: OfficerRepository
) {
    operator fun invoke(id:Int): Flow<Resource<AnnouncementDetail>> = flow {
        try {
            //emitting -> loading
            emit(Resource.Loading())
            // If this throws, the catch emits an error and no success follows; the id is passed on
            // unchecked.
            val announcementDetail = repository.getAnnouncementDetail(id)
            //emitting -> Success
            emit(Resource.Success(announcementDetail))
        } catch (e: Exception) {
            //emitting -> Error
            emit(Resource.Error(ErrorUtils.errorHandler(e)))
        }
    }
}
