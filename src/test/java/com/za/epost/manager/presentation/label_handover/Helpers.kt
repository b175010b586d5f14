package com.za.epost.manager.presentation.label_handover

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.ComposeTestRule
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.BarcodeView
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.performScrollToIndex
import com.za.epost.manager.AppTestRule
import org.robolectric.shadows.ShadowLooper

/** QR icon glyph of the scan buttons (FaIcons.qrcode). */
const val QR_ICON = "\uE006"

/**
 * The camera of the scanner screen that is open reads this code: the code goes to the callback
 * the screen gave its barcode view, as a decoded frame would.
 */
fun AndroidComposeTestRule<*, out ComponentActivity>.scan(code: String) {
    waitUntil(30_000) { ShadowLooper.idleMainLooper(); barcodeView() != null }
    waitForIdle()
    runOnUiThread {
        val field = BarcodeView::class.java.getDeclaredField("callback").apply { isAccessible = true }
        (field.get(barcodeView()) as BarcodeCallback)
            .barcodeResult(BarcodeResult(Result(code, null, null, BarcodeFormat.QR_CODE), null))
    }
    waitForIdle()
}

private fun AndroidComposeTestRule<*, out ComponentActivity>.barcodeView(): BarcodeView? {
    fun find(view: View): DecoratedBarcodeView? = view as? DecoratedBarcodeView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
    var found: BarcodeView? = null
    runOnUiThread { found = find(activity.window.decorView)?.barcodeView }
    return found
}

/** The node of this kind that shows on screen, not in the closed drawer beside it. */
fun ComposeTestRule.onShown(matcher: SemanticsMatcher): SemanticsNodeInteraction {
    waitUntil(5_000) { onAllNodes(matcher).fetchSemanticsNodes().any { it.boundsInRoot.left >= 0f } }
    return onAllNodes(matcher)[onAllNodes(matcher).fetchSemanticsNodes().indexOfFirst { it.boundsInRoot.left >= 0f }]
}

/** Adds [count] copies of this handover, newer than every seeded one, so that its list takes two pages. */
fun AppTestRule.addNewerCopies(handover: Int, count: Int) = synchronized(server) {
    val original = server.find("handovers", "id", handover)!!
    repeat(count) { i ->
        server.table("handovers").add(original.deepCopy().apply {
            addProperty("id", 100 + i)
            addProperty("latest_action_date", "2024-05-03 0$i:00:00")
        })
    }
}

/** Scrolls the shown list to the last row of its first page, then on to the first row of the next page once it has come. */
fun ComposeTestRule.scrollToSecondPage() {
    onShown(hasScrollToIndexAction()).performScrollToIndex(9)
    waitUntil(15_000) { ShadowLooper.idleMainLooper(); runCatching { onShown(hasScrollToIndexAction()).performScrollToIndex(10) }.isSuccess }
}

/** Waits, in real time, while the app talks to the server, until this holds. */
fun ComposeTestRule.awaitServer(timeoutMillis: Long = 15_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (!condition()) {
        if (System.currentTimeMillis() > end) throw AssertionError("The server never got there")
        Thread.sleep(50)
        waitForIdle()
    }
}
