/*
 * Submits a handover for an id, with a multipart metadata body and an image part, through the
 * officer repository. Progress is reported as a cold Flow: Loading, then Success or Error.
 */
package com.za.epost.manager.domain.use_case

import com.za.epost.manager.common.ErrorUtils
import com.za.epost.manager.common.Resource
import com.za.epost.manager.data.repository.OfficerRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.MultipartBody
import okhttp3.RequestBody

class MakeHandoverUseCase @Inject constructor(
    private val repository: OfficerRepository
) {
    operator fun invoke(
        id: Int,
        meta: RequestBody,
        image: MultipartBody.Part
    ): Flow<Resource<String>> = flow {
        try {
            emit(Resource.Loading())
            repository.makeHandover(
               id = id, meta = meta, image = image
            )
            // The repository result is never read. Success carries an empty string and means only
            // that makeHandover returned without throwing.
            emit(
                Resource.Success("")
            )
        } catch (e: Exception) {
            emit(Resource.Error(ErrorUtils.errorHandler(e)))
        }
    }
}
