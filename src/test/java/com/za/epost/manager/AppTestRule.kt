package com.za.epost.manager

import android.Manifest
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.test.ComposeTimeoutException
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeRight
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.core.app.ApplicationProvider
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.backend.BackendServer

/**
 * Runs before MainActivity starts: the backend replacement on this machine (the app reaches it
 * through officer.base.url), the permissions the app asks for, GPS on, and the binder that
 * bindService hands to MainActivity for CurrentLocationService.
 */
class AppTestRule(private val firstRun: Boolean = false) : ExternalResource() {
    lateinit var server: BackendServer

    override fun before() {
        server = BackendServer().start()
        System.setProperty("officer.base.url", server.baseUrl)
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.CAMERA, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.READ_EXTERNAL_STORAGE
        )
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        val service = Robolectric.setupService(CurrentLocationService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, CurrentLocationService::class.java), service.onBind(Intent())
        )
        if (!firstRun) SharePreferenceHelper(app).saveIsFirstTime(false)
        // LocalBroadcastManager keeps the Application of the first test that used it; each test gets its own.
        LocalBroadcastManager::class.java.getDeclaredField("mInstance").run { isAccessible = true; set(null, null) }
    }

    override fun after() = server.stop()
}

/** The texts on the screen now. */
fun ComposeTestRule.texts(): List<String> =
    onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text), useUnmergedTree = true)
        .fetchSemanticsNodes().flatMap { it.config[SemanticsProperties.Text] }.map { it.text }

/** Waits until a node with this text shows; on timeout the error lists what the screen shows. */
fun ComposeTestRule.waitForText(text: String, substring: Boolean = false, timeoutMillis: Long = 30_000) {
    try {
        waitUntil(timeoutMillis) { ShadowLooper.idleMainLooper(); onAllNodes(hasText(text, substring)).fetchSemanticsNodes().isNotEmpty() }
    } catch (e: ComposeTimeoutException) {
        throw AssertionError("\"$text\" not shown; the screen shows ${texts()}")
    }
}

/** Waits until the server holds what the action should have left; on timeout says what the app called. */
fun ComposeTestRule.waitForServer(app: AppTestRule, what: String, condition: () -> Boolean) {
    try {
        // The pause lets the server's thread take the lock between the checks.
        waitUntil(30_000) { ShadowLooper.idleMainLooper(); Thread.sleep(20); synchronized(app.server) { condition() } }
    } catch (e: ComposeTimeoutException) {
        throw AssertionError("$what: not so; the app called ${app.server.requests}; the screen shows ${texts()}")
    }
}

/** Waits until the home screen has asked for its start lists, so a later change of the server meets only later calls. */
fun ComposeTestRule.waitForStartLists(app: AppTestRule) {
    val startLists = listOf("branch/all", "townships", "country", "special-delivery-location").map { "GET /api/.*$it".toRegex() }
    waitForServer(app, "the start lists are fetched") { startLists.all { list -> app.server.requests.any(list::matches) } }
}

/** Signs in on the login screen as the user does. */
fun ComposeTestRule.signIn(phone: String = "09420000001", password: String = "secret123") {
    waitForText("Login")
    val fields = onAllNodes(hasSetTextAction())
    fields[0].performTextClearance()
    fields[0].performTextInput(phone)
    fields[1].performTextClearance()
    fields[1].performTextInput(password)
    onNodeWithText("Login").performClick()
}

/** Signs in, opens this drawer tile and taps the row that shows this text. */
fun ComposeTestRule.openRow(tile: String, row: String) {
    signIn()
    waitForText("Aye Aye Mon")
    openTile(tile)
    waitForText(row)
    onNodeWithText(row).performClick()
}

/** Opens the drawer with a swipe and taps its tile with this title (index: which of equal titles). */
fun ComposeTestRule.openTile(title: String, index: Int = 0) {
    onRoot().performTouchInput { swipeRight() }
    waitForIdle()
    onAllNodes(hasText(title) and hasClickAction())[index].performScrollTo().performClick()
    waitForIdle()
}

/**
 * Works the dialog that [open] shows through the semantics actions that performTextInput and
 * performClick use: under Robolectric a Dialog holding a text field never gets idle, so the rule's
 * waiting calls would hang while it shows; the clock is stepped by hand instead.
 */
fun ComposeTestRule.inDialog(open: () -> Unit, block: DialogDriver.() -> Unit) {
    mainClock.autoAdvance = false
    open()
    DialogDriver(this).block()
    mainClock.autoAdvance = true
}

class DialogDriver(private val rule: ComposeTestRule) {
    val isOpen get() = ShadowDialog.getLatestDialog()?.isShowing == true

    fun frames() = repeat(5) { ShadowLooper.idleMainLooper(); rule.mainClock.advanceTimeByFrame() }

    /** The texts the dialog shows. */
    fun texts() = nodes().flatMap { it.texts().orEmpty() }

    /** Types into the dialog's text field with this index. */
    fun type(text: String, field: Int = 0) {
        nodes().filter { SemanticsActions.SetText in it.config }[field].config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        frames()
    }

    /** Taps the dialog's clickable node that shows this text. */
    fun click(text: String) {
        nodes().first { SemanticsActions.OnClick in it.config && text in it.texts().orEmpty() }.config[SemanticsActions.OnClick].action!!()
        frames()
    }

    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text)?.map { it.text }

    private fun View.composeRoot(): RootForTest? = this as? RootForTest
        ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).composeRoot() } }

    private fun nodes(): List<SemanticsNode> {
        frames()
        return ShadowDialog.getLatestDialog().window!!.decorView.composeRoot()!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
    }
}
