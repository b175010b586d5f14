/*
 * Runs an account login through the officer repository as a cold flow: Loading first, then Success
 * with the ResponseLogin or Error built from the exception.
 */
package com.za.epost.manager.domain.use_case

import android.util.Log
import com.za.epost.manager.common.ErrorUtils
import com.za.epost.manager.common.Resource
import com.za.epost.manager.data.repository.OfficerRepository
import com.za.epost.manager.domain.models.request.login.LoginModel
import com.za.epost.manager.domain.models.response.login.ResponseLogin
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class LoginUseCase @Inject constructor(
    private val repository: OfficerRepository
) {
    operator fun invoke(loginModel: LoginModel): Flow<Resource<ResponseLogin>> =
        flow {
            try {
                emit(Resource.Loading())

                val user = repository.loginAccount(loginModel)
                emit(Resource.Success(user))
            } catch (e: Exception) {

                // Logs the raw exception before it is reduced to an error Resource, so the
                // original detail stays in Logcat.
                Log.e("Error", e.toString())
                emit(Resource.Error(ErrorUtils.errorHandler(e)))
            }
        }


}
