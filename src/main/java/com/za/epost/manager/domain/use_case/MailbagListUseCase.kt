/*
 * Fetches one page of mailbags for a status key and type from the officer repository as a cold
 * Flow. Nothing runs until it is collected; then it emits Loading, followed by either Success with
 * the MailbagList or Error built by ErrorUtils.errorHandler.
 */
package com.za.epost.manager.domain.use_case

import com.za.epost.manager.common.ErrorUtils
import com.za.epost.manager.common.Resource
import com.za.epost.manager.data.repository.OfficerRepository
import com.za.epost.manager.domain.models.response.mailbagList.MailbagList
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class MailbagListUseCase @Inject constructor(
    private val repository: OfficerRepository
) {

     operator fun invoke(statusKey: String, type: String, page: Int): Flow<Resource<MailbagList>> =
         flow {
             try {
                 emit(Resource.Loading())
                 val response = repository.getMailbagListByPage(statusKey, type, page)
                 emit(Resource.Success(response))
             } catch (e: Exception) {
                 // Any Exception from the page request ends the flow with a single Error emission.
                 // The collector does not receive a thrown exception, and that Error always
                 // follows the earlier Loading.
                 emit(Resource.Error(ErrorUtils.errorHandler(e)))
             }
         }

}
