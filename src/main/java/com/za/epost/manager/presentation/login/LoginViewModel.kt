/*
 * Drives a login screen by holding Compose state for the email and password fields, a validation
 * flag and the login result, and by running the login use case. Field edits go through the entry
 * handlers, and validate then re-checks the stored text and sets the flag. loginAccount collects
 * the use case flow in viewModelScope and turns each Resource into a fresh LoginState. On success
 * for roles other than postman and mail-collector, it writes the raw response JSON and a flattened
 * UserData to DataStore before it publishes the response.
 */
package com.za.epost.manager.presentation.login

import android.content.Context
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.za.epost.manager.common.DataStoreUtils
import com.za.epost.manager.common.Resource
import com.za.epost.manager.domain.models.UserData
import com.za.epost.manager.domain.models.request.login.LoginModel
import com.za.epost.manager.domain.models.response.login.ResponseLogin
import com.za.epost.manager.domain.use_case.LoginUseCase
import com.za.epost.manager.presentation.global.state.TextFieldState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

@HiltViewModel
class LoginViewModel @Inject constructor(
    private val loginUseCase: LoginUseCase, private val dataStore: DataStore<Preferences>
) : ViewModel() {

    /**
     * Every update builds a new LoginState instead of copying the old one, so any field not passed
     * falls back to its constructor default.
     */
    private val _state = mutableStateOf(LoginState())
    val state: State<LoginState> = _state

    init {
        Timber.tag("viewModel_login").d("<----- Login ViewModel Init Success ----->")
    }

    private val _emailState = mutableStateOf(TextFieldState())
    val emailState: State<TextFieldState> = _emailState

    private val _passwordState = mutableStateOf(TextFieldState())
    val passwordState: State<TextFieldState> = _passwordState

    /**
     * Only validate writes this flag, but it is public and mutable, so the screen can also reset
     * it.
     */
    var validated: MutableState<Boolean> = mutableStateOf(false)


    /**
     * Whitespace-only input stores an error and drops the typed text. Any other input, such as " a
     * ", is kept untrimmed and replaces the state, which clears an earlier error.
     */
    fun onEmailEntry(value: String) {
        if (value.trim().trimIndent().isEmpty()) {
            _emailState.value = TextFieldState(
                error = "Please Enter your email!"
            )
        } else {
            _emailState.value = TextFieldState(
                text = value
            )
        }
    }

    /**
     * Applies the same blank rule as the email handler to the password field.
     */
    fun onPasswordEntry(value: String) {
        if (value.trim().trimIndent().isEmpty()) {
            _passwordState.value = TextFieldState(
                error = "Please Enter your password!"
            )
        } else {
            _passwordState.value = TextFieldState(
                text = value
            )
        }
    }

    /**
     * Re-runs the entry rules on the stored text. validated becomes true only when both error
     * strings are empty afterwards.
     */
    fun validate() {
        onEmailEntry(_emailState.value.text)
        onPasswordEntry(_passwordState.value.text)
        validated.value =
            _emailState.value.error.isEmpty() && _passwordState.value.error.isEmpty()
    }

    /**
     * Both fields get the clear flag, and the login result is reset to a state with no response.
     */
    fun clear() {
        _emailState.value = TextFieldState(clear = true)
        _passwordState.value = TextFieldState(clear = true)
        _state.value = LoginState(response = null)
    }

    fun loginAccount(loginModel: LoginModel, context: Context) {
        // Each emission replaces the state. Collection is cancelled with viewModelScope. A second
        // call starts another collector next to any that is still running.
        loginUseCase.invoke(loginModel).onEach { resource ->

            when (resource) {
                is Resource.Success -> {
                    // Postman and mail-collector accounts are only logged, nothing is stored
                    if (resource.data?.user?.role?.slug == "postman" || resource.data?.user?.role?.slug == "mail-collector") {
                        Log.d("LoginScreen--->", "LoginScreen: ${resource.data?.user?.role?.slug}")
                    } else {
                        // Convert the Resource.Success data to JSON and save it
                        val loginDataToSave = Gson().toJson(resource.data)
                        // onEach runs a suspending block, so this write and the user-data writes
                        // finish before _state is set. The screen therefore sees the response only
                        // once storage is done.
                        saveLoginData(loginDataToSave)

                        val gson1 = Gson()
                        // Gson writes a null branch list as the text "null".
                        val allBranchesGson = gson1.toJson(resource.data?.user?.all_branches)

                        // Missing fields fall back to 0 or "empty". Phones are joined with ", ",
                        // so ["1","2"] becomes "1, 2".
                        val userData = UserData(
                            id = resource.data?.user?.id ?: 0,
                            name = resource.data?.user?.name ?: "empty",
                            token = resource.data?.token ?: "empty",
                            phone = resource.data?.user?.phones?.joinToString(", ") ?: "empty",
                            position = resource.data?.user?.role?.slug ?: "empty",
                            office = resource?.data?.user?.current_branch?.name_mm ?: "empty",
                            allBranches = allBranchesGson

                        )
                        saveUserData(userData)
                    }

                    _state.value =
                        LoginState(response = resource.data)
                }
                is Resource.Error -> {
                    _state.value =
                        LoginState(appError = resource.appError)
                }
                is Resource.Loading -> {
                    _state.value = LoginState(isLoading = true)
                }
            }
        }.launchIn(viewModelScope)

    }



    /**
     * Each key is written in its own call. PREF_ID is read back only for the log line.
     */
    private suspend fun saveUserData(userData: UserData) {
        DataStoreUtils.writeString(dataStore, "PREF_NAME", userData.name)
        DataStoreUtils.writeString(dataStore, "PREF_TOKEN", userData.token)
        DataStoreUtils.writeString(dataStore, "PREF_PHONE", userData.phone)
        DataStoreUtils.writeString(dataStore, "PREF_POSITION", userData.position)
        DataStoreUtils.writeString(dataStore, "PREF_OFFICE", userData.office)
        DataStoreUtils.writeString(dataStore, "PREF_ALL_BRANCHES", userData.allBranches)
        DataStoreUtils.writeInt(dataStore, "PREF_ID", userData.id)
        Timber.tag("pref").d("id -> ${DataStoreUtils.readInt(dataStore, "PREF_ID")}")
    }


    /**
     * The stored JSON is read back and parsed only to log the company name.
     */
    private suspend fun saveLoginData(loginData: String) {
        DataStoreUtils.writeString(dataStore, "PREF_LOGIN_DATA", loginData)

        val data1 = DataStoreUtils.readString(dataStore, "PREF_LOGIN_DATA")
        val data2 = Gson().fromJson("$data1", ResponseLogin::class.java)
        Timber.tag("pref").d("data -> ${data2.user?.branch?.company?.name}")

    }


    /**
     * Replaces the whole state, so a stored response or loading flag is dropped along with the
     * error.
     */
    fun removeError() {
        _state.value = LoginState(appError = null)
    }
}
