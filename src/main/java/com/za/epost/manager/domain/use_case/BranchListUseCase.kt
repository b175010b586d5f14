/*
 * Exposes two repository queries that return branch lists, each as a Flow that emits Loading first
 * and then Success with the list or Error with an ErrorUtils message. The invoke operator filters
 * by a Boolean and an optional type, while the second method looks up mail-bag branch post codes
 * from three string arguments.
 */
package com.za.epost.manager.domain.use_case

import com.za.epost.manager.common.ErrorUtils
import com.za.epost.manager.common.Resource
import com.za.epost.manager.data.repository.OfficerRepository
import com.za.epost.manager.domain.models.response.branchList.BranchList
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class BranchListUseCase @Inject constructor(private val repository: OfficerRepository) {

    operator fun invoke(select : Boolean, type : String?) : Flow<Resource<BranchList>> = flow {
        emit(Resource.Loading())
        try {
            // type may be null and is passed on unchanged, so the repository decides what a null
            // type means.
            val list = repository.getBranchListByType(select,type)
            emit(Resource.Success(list))
        }catch (e : Exception){
            val errorMessage = ErrorUtils.errorHandler(e)
            emit(Resource.Error(errorMessage))
        }
    }

    fun getMailBagBranchPostCode(select : String,`private` : String, type : String) : Flow<Resource<BranchList>> = flow {
        emit(Resource.Loading())
        try {
            val list = repository.getMailBagBranchPostCode(select,`private`,type)
            emit(Resource.Success(list))
        }catch (e : Exception){
            val errorMessage = ErrorUtils.errorHandler(e)
            emit(Resource.Error(errorMessage))
        }
    }
}
