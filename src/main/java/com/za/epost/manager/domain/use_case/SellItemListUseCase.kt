/*
 * Fetches the sell item list for a key through the repository and reports progress as a flow of
 * Resource states: Loading first, then Success with the list, or Error.
 */
package com.za.epost.manager.domain.use_case

import com.za.epost.manager.common.ErrorUtils
import com.za.epost.manager.common.Resource
import com.za.epost.manager.data.repository.OfficerRepository
import com.za.epost.manager.domain.models.response.stamp_list.SellItemList
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SellItemListUseCase @Inject constructor(
    private val repository: OfficerRepository
) {
    operator fun invoke(key :String): Flow<Resource<SellItemList>> = flow {
        try {
            emit(Resource.Loading())
            // The key is passed through unchanged; any Exception this call throws becomes an Error
            // emission.
            val itemList = repository.getSellItemList(key = key)
            emit(Resource.Success(itemList))
        } catch (e: Exception) {
            emit(Resource.Error(ErrorUtils.errorHandler(e)))
        }
    }

}
