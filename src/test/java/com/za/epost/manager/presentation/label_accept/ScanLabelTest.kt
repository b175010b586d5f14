package com.za.epost.manager.presentation.label_accept

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.platform.app.InstrumentationRegistry
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.BarcodeView
import com.za.epost.manager.AppTestRule
import com.za.epost.manager.MainActivity
import com.za.epost.manager.inDialog
import com.za.epost.manager.signIn
import com.za.epost.manager.waitForText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stubs.backend.payDigitalPayment

/** Taps a node wherever it lies on the (scrolling) screen. */
fun SemanticsNodeInteraction.tap() = performSemanticsAction(SemanticsActions.OnClick)

/** Types into the search field of a screen (holding [before] or empty) and presses Done. */
fun AndroidComposeTestRule<*, *>.searchCode(code: String, before: String = "Search tracking code") {
    // The field is found by the text it holds, the placeholder or the last code typed, so a second
    // search must pass that text as before.
    onNode(hasText(before) and hasSetTextAction()).performTextReplacement(code)
    // Found again by its new text, since the old one is gone, and the IME action submits it.
    onNode(hasText(code) and hasSetTextAction()).performImeAction()
}

/** Waits until [check] holds (what the server or the device then holds), letting the app's main thread run meanwhile. */
fun AndroidComposeTestRule<*, *>.waitForApp(check: () -> Boolean) = waitUntil(30_000) { ShadowLooper.idleMainLooper(); waitForIdle(); check() }

/** Taps the floating button (the lowest clickable node without a description). */
fun AndroidComposeTestRule<*, *>.tapFab() {
    val nodes = onAllNodes(hasContentDescription("") and hasClickAction())
    // The node with the lowest bottom edge wins; maxBy throws if nothing matched.
    val index = nodes.fetchSemanticsNodes().withIndex().maxBy { it.value.boundsInRoot.bottom }.index
    nodes[index].performClick()
}

/** Hands a code to the open camera scanner the way its decoder does. */
fun AndroidComposeTestRule<*, *>.scan(code: String) {
    // Depth-first through the view tree; the first BarcodeView found is used.
    fun find(v: View): BarcodeView? = v as? BarcodeView ?: (v as? ViewGroup)?.let { g ->
        (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
    // The camera view is attached some time after the scan screen opens.
    waitUntil(30_000) { ShadowLooper.idleMainLooper(); find(activity.window.decorView) != null }
    runOnUiThread {
        val view = find(activity.window.decorView)!!
        // The callback is a private field of BarcodeView read by name through reflection.
        val callback = BarcodeView::class.java.getDeclaredField("callback").apply { isAccessible = true }
        (callback.get(view) as BarcodeCallback).barcodeResult(BarcodeResult(Result(code, null, null, BarcodeFormat.QR_CODE), null))
    }
    // Lets the app react to the scan before the caller looks at the screen.
    waitForIdle()
}

/** The error dialog's message, closed with OK. */
fun AndroidComposeTestRule<*, *>.dismissError(message: String) {
    waitForText(message)
    // Only an OK inside a dialog, so a same-text button behind it is not hit.
    onNode(hasText("OK") and hasAnyAncestor(isDialog())).performClick()
}

/**
 * Types into and taps an open dialog without waiting for Compose to settle: under Robolectric a
 * Compose Dialog holding a TextField is re-measured on every frame and never becomes idle, so the
 * ui-test finders (which wait for idle) can't reach it. The same semantics actions a user's typing
 * and tapping trigger are invoked on the dialog's nodes, then the frames are run.
 */
object DialogDriver {
    /**
     * Collects every Compose root in the view tree, since a dialog window can hold more than one.
     */
    private fun owners(v: View): List<ViewRootForTest> = listOfNotNull(v as? ViewRootForTest) +
        ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { owners(g.getChildAt(it)) } } ?: emptyList())

    /**
     * The unmerged tree flattened depth-first, so each text and action sits on its own node.
     */
    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    private fun SemanticsNode.texts() = all().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }

    /** The nodes of the open dialog's window. */
    private fun nodes() = owners(ShadowDialog.getShownDialogs().last { it.isShowing }.window!!.decorView)
        .flatMap { it.semanticsOwner.unmergedRootSemanticsNode.all() }

    private fun AndroidComposeTestRule<*, *>.run(action: () -> Unit) {
        // The test clock is moved by hand because waiting for idle would never return with this
        // dialog open.
        mainClock.advanceTimeBy(300)
        // Semantics actions must run on the main thread.
        InstrumentationRegistry.getInstrumentation().runOnMainSync(action)
        mainClock.advanceTimeBy(300)
        // Runs messages posted by the action, such as the dialog closing or a request's reply.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
    }

    /** Types [text] into the dialog's text field number [index]. */
    fun AndroidComposeTestRule<*, *>.type(text: String, index: Int = 0) = run {
        // The index counts only text-setting nodes, in tree order; out of range throws.
        val field = nodes().filter { it.config.contains(SemanticsActions.SetText) }[index]
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    }

    /** Taps the dialog's button showing [text], or its only button without text when null. */
    fun AndroidComposeTestRule<*, *>.tap(text: String? = null) = run {
        // Text fields also carry OnClick, so they are left out; first throws when no button
        // matches.
        val button = nodes().filter { it.config.contains(SemanticsActions.OnClick) && !it.config.contains(SemanticsActions.SetText) }
            .first { if (text == null) it.texts().isEmpty() else text in it.texts() }
        button.config[SemanticsActions.OnClick].action!!.invoke()
    }
}

@RunWith(RobolectricTestRunner::class)
class ScanLabelTest {
    @get:Rule(order = 0)
    val app = AppTestRule()

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    private fun label(code: String) = app.server.find("labels", "tracking_code", code)!!

    @Test
    fun aTypedCodeIsWeighedAndAcceptedAtTheCounter() {
        rule.signIn()
        rule.waitForText("Accept Label")
        rule.searchCode("RP300000301MM")
        rule.waitForText("RP300000301MM")
        rule.waitForText("U Zaw Min")
        // the weight read at the counter replaces the sender's: 2 kg of register parcel, flown
        rule.inDialog({ rule.onNodeWithText("၁.၂").tap() }) { type("2"); click("Done") }
        // The server stores the new weight before the label is confirmed.
        rule.waitForApp { label("RP300000301MM").get("weight").asDouble == 2.0 }
        // tap invokes the click action directly, so the button need not be visible in the scroll.
        rule.onNodeWithText("Confirm").tap()
        rule.waitForText("Received successfully")
        val label = label("RP300000301MM")
        assertEquals("accept_from_origin_branch", label.get("status").asString)
        assertEquals(true, label.get("accept_paid").asBoolean)
        assertEquals(true, label.get("is_paid").asBoolean)
        assertEquals("5750", label.get("total_cost").asString)
    }

    @Test
    fun theCounterQrPaymentAsksForTheLabelsTotalAndMarksItPaid() {
        rule.signIn()
        rule.waitForText("Accept Label")
        rule.searchCode("RP300000301MM")
        rule.waitForText("U Zaw Min")
        rule.onNodeWithText("kbz_pay").tap()
        // The payment option is an image node, found by part of its image path.
        rule.onNodeWithText("images/payment/kbz_pay.svg", substring = true).tap()
        // the postage of 3000 and the flight fee of 2000
        rule.waitForText("ကျသင့်ငွေ  ၅၀၀၀ Kyats")
        // 301 is the id of RP300000301MM in the fixture.
        app.server.payDigitalPayment(301, "accept")
        rule.waitForText(" Payment Success", timeoutMillis = 20_000)
        assertEquals(true, label("RP300000301MM").get("is_paid").asBoolean)
    }

    @Test
    fun aScannedCodeOpensTheLabel() {
        rule.signIn()
        rule.waitForText("Accept Label")
        rule.tapFab()
        rule.scan("EL300000302MM")
        rule.waitForText("EL300000302MM")
        rule.waitForText("U Aung Ko")
    }

    @Test
    fun refusalsFromTheServerAreShown() {
        rule.signIn()
        rule.waitForText("Accept Label")
        rule.searchCode("XX000000000MM")
        rule.dismissError("Label not found.")
        // a label of another office can be looked up but not accepted here
        rule.searchCode("RP300000303MM", before = "XX000000000MM")
        rule.waitForText("Ko Min Htet")
        rule.onNodeWithText("Confirm").tap()
        rule.dismissError("This label belongs to another office.")
        assertEquals("arrived_to_destination_branch", label("RP300000303MM").get("status").asString)
        // The refusal came before any weight confirmation was sent for label 303.
        assertFalse(app.server.requests.any { it.startsWith("POST /api/label/303/confirm-weight") })
    }
}
