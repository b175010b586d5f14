/*
 * Wraps three repository calls (creating a label entry, creating an international label and
 * checking insurance) as cold flows that the presentation layer collects. Each flow emits Loading,
 * then Success or Error, so callers observe progress and failures as values rather than
 * exceptions.
 */
package com.za.epost.manager.domain.use_case

import com.za.epost.manager.common.ErrorUtils
import com.za.epost.manager.common.Resource
import com.za.epost.manager.data.repository.OfficerRepository
import com.za.epost.manager.domain.models.response.CheckInsuranceResponse
import com.za.epost.manager.presentation.label_accept.add_label.arguments.AgentCreateModel
import com.za.epost.manager.presentation.label_accept.add_label.arguments.InternationalLabelModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CreateLabelEntryUseCase @Inject constructor(
    private val repository: OfficerRepository
) {

    /**
     * Nothing runs until the flow is collected, and each collection repeats the repository call.
     * The empty string in Success only signals completion, because the create call's result is
     * discarded.
     */
    operator fun invoke(createModel: AgentCreateModel): Flow<Resource<String>> = flow {
        try {
            emit(Resource.Loading())
            repository.createLabelEntry(createModel)
            emit(Resource.Success(""))
        } catch (e: Exception) {
            // An exception from the repository skips the Success emit, so the flow ends with
            // Loading followed by one Error holding ErrorUtils.errorHandler's message.
            emit(Resource.Error(ErrorUtils.errorHandler(e)))
        }
    }

    /**
     * Follows the same Loading, call, empty-Success or Error sequence as invoke, using the
     * international label model.
     */
    fun createInternationalLabel(createInternationalLabelModel: InternationalLabelModel): Flow<Resource<String>> = flow {
        try {
            emit(Resource.Loading())
            repository.createInternationalLabel(createInternationalLabelModel)
            emit(Resource.Success(""))
        } catch (e: Exception) {
            emit(Resource.Error(ErrorUtils.errorHandler(e)))
        }
    }

    fun checkInsurance(
        sourcePostcode: String,
        destinationPostcode: String,
        purchaseType: String
    ): Flow<Resource<CheckInsuranceResponse>> = flow {
        try {
            emit(Resource.Loading())
            val response = repository.checkInsurance(sourcePostcode, destinationPostcode, purchaseType)
            // Unlike the two create methods, this passes the repository's response on as the
            // Success payload.
            emit(Resource.Success(response))
        } catch (e: Exception) {
            emit(Resource.Error(ErrorUtils.errorHandler(e)))
        }
    }
}
