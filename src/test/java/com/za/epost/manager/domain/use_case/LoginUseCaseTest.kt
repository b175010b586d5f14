/*
 * Runs the login and branch-list use cases directly against a local backend server, with no screen
 * involved. The server starts in a field initializer and publishes its URL in the
 * "officer.base.url" system property before the data store, API and repository are built from
 * AppModule. Each check collects the last Resource that a use-case flow emits. It then reads
 * either the Success data or the Error's appError code and message.
 */
package com.za.epost.manager.domain.use_case

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.za.epost.manager.common.DataStoreUtils
import com.za.epost.manager.common.Resource
import com.za.epost.manager.data.repository.OfficerRepository
import com.za.epost.manager.di.AppModule
import com.za.epost.manager.domain.models.request.login.LoginModel
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginUseCaseTest {
    /**
     * Field initializers run in declaration order, so the property is set before the API on the
     * lines below is built.
     */
    private val server = BackendServer().start().also { System.setProperty("officer.base.url", it.baseUrl) }
    private val dataStore = AppModule.provideDataStore(ApplicationProvider.getApplicationContext())
    private val api = AppModule.provideOfficerApi(AppModule.provideOkHttpClient(), AppModule.provideGson())
    private val repository = OfficerRepository(api, dataStore)

    @After
    fun tearDown() = server.stop()

    /**
     * last() waits for the flow to complete and keeps only its final emission, so any earlier
     * emissions are skipped. runBlocking holds the test thread until that happens.
     */
    private fun login(password: String) =
        runBlocking { LoginUseCase(repository)(LoginModel("09420000001", password, device_id = "")).last() }

    @Test
    fun signsInAndRefusesAWrongPassword() {
        val ok = login("secret123")
        assertTrue(ok is Resource.Success)
        assertEquals("Aye Aye Mon", ok.data!!.user!!.name)
        assertEquals(7, ok.data!!.user!!.id)
        assertTrue(ok.data!!.token!!.isNotBlank())

        val wrong = login("wrong")
        assertTrue(wrong is Resource.Error)
        assertEquals("These credentials do not match our records.", wrong.appError!!.message)
        // The server's refusal comes back as code "422" with the server's message, not as an
        // exception.
        assertEquals("422", wrong.appError!!.code)
    }

    @Test
    fun aStaleTokenGivesTheAuthError() {
        // Writing "stale" under "PREF_TOKEN" makes the branch request carry a token the server
        // rejects. The test expects a 401 with the message "Unauthenticated.".
        runBlocking { DataStoreUtils.writeString(dataStore, "PREF_TOKEN", "stale") }
        val result = runBlocking { BranchListUseCase(repository)(true, null).last() }
        assertTrue(result is Resource.Error)
        assertEquals("401", result.appError!!.code)
        assertEquals("Unauthenticated.", result.appError!!.message)
    }
}
