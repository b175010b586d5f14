package com.za.epost.manager.presentation.mailbag

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import com.google.gson.JsonArray
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.BarcodeView
import stubs.backend.BackendServer
import org.robolectric.shadows.ShadowLooper

/** Adds copies of a seeded bag with new ids and codes, without labels; the lists show the newest first. */
fun BackendServer.copyBags(from: String, count: Int): List<String> = (1..count).map {
    val id = nextId("mailbags")
    // The code keeps the source's first two letters, then 61, the id padded to seven digits, and
    // MM. From "EX600000001MM" with id 20 this gives "EX610000020MM".
    val code = from.take(2) + "61%07dMM".format(id)
    // deepCopy keeps the edits below off the seeded bag.
    table("mailbags").add(find("mailbags", "tracking_code", from)!!.deepCopy().apply {
        // Both id fields take the new id, and the copy starts with no labels.
        addProperty("id", id); addProperty("mailbag_id", id); addProperty("tracking_code", code); add("labels", JsonArray())
    })
    code
}

/** Taps the control with this description, then hands the code back as the camera scanner screen does. */
fun AndroidComposeTestRule<*, *>.scanWith(description: String, vararg codes: String, back: Boolean = false) {
    // When several controls share the description, the last one is tapped.
    onAllNodes(hasContentDescription(description)).onLast().performClick()
    // The scanner view appears only after its screen opens, so the looper is idled until it is
    // found.
    waitUntil(30_000) { ShadowLooper.idleMainLooper(); barcodeView() != null }
    for (code in codes) runOnUiThread {
        // The scan callback is read by reflection from BarcodeView's field. Each code is then
        // delivered as if the camera had read it.
        val field = BarcodeView::class.java.getDeclaredField("callback").apply { isAccessible = true }
        (field.get(barcodeView()) as BarcodeCallback)
            .barcodeResult(BarcodeResult(Result(code, null, null, BarcodeFormat.QR_CODE), null))
    }
    // With back set, Back is pressed after the codes to leave the scanner screen.
    if (back) runOnUiThread { (activity as ComponentActivity).onBackPressedDispatcher.onBackPressed() }
    waitForIdle()
}

private fun AndroidComposeTestRule<*, *>.barcodeView(): BarcodeView? {
    fun find(v: View): BarcodeView? = v as? BarcodeView ?: (v as? ViewGroup)?.let { g ->
        (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) }
    }
    var found: BarcodeView? = null
    // The view tree is walked on the UI thread, and the match is carried out through found.
    runOnUiThread { found = find(activity.window.decorView) }
    return found
}

/** Nodes laid out on the screen, not in the closed drawer (which holds a text field of its own). */
val onScreen = SemanticsMatcher("on screen") { it.positionInRoot.x >= 0f }

/** A screen's floating action button: the clickable on the right whose icon has an empty description. */
val fab = SemanticsMatcher("floating action button") {
    SemanticsActions.OnClick in it.config && it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("") &&
        it.boundsInRoot.left > 300f
}
