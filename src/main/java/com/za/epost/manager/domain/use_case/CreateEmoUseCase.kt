/*
 * Sends a CreateEmoModel to the repository as a cold flow; each collection repeats the request and
 * emits Loading, then Success or an Error.
 */
package com.za.epost.manager.domain.use_case

import com.za.epost.manager.common.ErrorUtils
import com.za.epost.manager.common.Resource
import com.za.epost.manager.data.repository.OfficerRepository
import com.za.epost.manager.presentation.emo.create.arguments.CreateEmoModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CreateEmoUseCase @Inject constructor(private val repository: OfficerRepository) {

    operator fun invoke(createEmoModel: CreateEmoModel): Flow<Resource<String>> = flow {
        try {
            emit(Resource.Loading())
            repository.createEmo(createEmoModel)
            // The create call returns nothing that is kept, so Success carries an empty string and
            // only signals that createEmo did not throw.
            emit(Resource.Success(""))
        } catch (e: Exception) {
            emit(Resource.Error(ErrorUtils.errorHandler(e)))
        }

    }

}
