package com.za.epost.manager.presentation.label_accept

import android.content.Context
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeRight
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.za.epost.manager.AppTestRule
import com.za.epost.manager.MainActivity
import com.za.epost.manager.common.AppDatabase
import com.za.epost.manager.domain.models.ErrorLog
import com.za.epost.manager.signIn
import com.za.epost.manager.waitForText
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import com.za.epost.manager.waitForStartLists
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import android.app.Activity
import android.graphics.Bitmap
import android.os.Environment
import android.provider.MediaStore
import androidx.compose.ui.semantics.SemanticsActions.SetText
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.test.hasSetTextAction
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.za.epost.manager.DialogDriver
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import android.content.ContentResolver
import android.graphics.BitmapFactory
import android.net.Uri
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast

/** Taps the icon at the right of the top bar (the topmost, rightmost clickable image). */
fun AndroidComposeTestRule<*, *>.tapTopBarItem() {
    val nodes = onAllNodes(hasContentDescription("") and hasClickAction())
    val index = nodes.fetchSemanticsNodes().withIndex()
        .minWith(compareBy({ it.value.boundsInRoot.top }, { -it.value.boundsInRoot.right })).index
    nodes[index].performSemanticsAction(SemanticsActions.OnClick)
}

/** The photo file as a device reads it (Robolectric's own MediaStore hands back a blank bitmap). */
@Implements(MediaStore.Images.Media::class)
class PhotoMedia {
    companion object {
        @JvmStatic
        @Implementation
        fun getBitmap(cr: ContentResolver, url: Uri): Bitmap? = cr.openInputStream(url)!!.use { BitmapFactory.decodeStream(it) }
    }
}

/** Smart envelopes received at the counter. */
@RunWith(RobolectricTestRunner::class)
class SmartEnvelopeTest {
    @get:Rule(order = 0)
    val app = AppTestRule()

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    private val context = ApplicationProvider.getApplicationContext<Context>()

    /** The app's own log of failed uploads. */
    private val errors by lazy {
        Room.databaseBuilder(context, AppDatabase::class.java, "errorlog").allowMainThreadQueries().build().errorDao()
    }

    private fun frames() = repeat(40) { ShadowLooper.idleMainLooper(); rule.mainClock.advanceTimeByFrame() }

    /** Opens the receiving screen from the drawer; from then on its frames are stepped by hand. */
    private fun openSmartEnvelope() {
        rule.onRoot().performTouchInput { swipeRight() }
        rule.waitForIdle()
        rule.mainClock.autoAdvance = false
        rule.onAllNodes(hasText("Smart Envelope") and hasClickAction())[0].performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
        frames()
    }

    /** Steps the frames until this text shows (the server answers on its own thread). */
    private fun stepUntil(text: String) = rule.waitUntil(30_000) { ShadowLooper.idleMainLooper(); frames(); rule.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    /** The camera app's answer: a photo of the envelope showing [code] as a QR code, saved where the app asked. */
    private fun photograph(code: String) {
        val shot = shadowOf(rule.activity).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.action)
        val name = shot.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!.lastPathSegment!!
        val matrix = QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, 300, 300)
        val bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)
        for (x in 0 until 300) for (y in 0 until 300) bitmap.setPixel(x, y, if (matrix[x, y]) 0xFF000000.toInt() else -1)
        File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), name).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        rule.runOnUiThread { shadowOf(rule.activity).receiveResult(shot.intent, Activity.RESULT_OK, null) }
    }

    /** A smart envelope is weighed, photographed, its code read from the photo, flown to Mandalay and uploaded. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(shadows = [PhotoMedia::class])
    fun aSmartEnvelopeIsWeighedPhotographedAndUploaded() {
        // the phone's shared storage holds the app's external files, as on a device
        ShadowEnvironment.setExternalStorageDirectory(context.getExternalFilesDir(null)!!.parentFile!!.parentFile!!.parentFile!!.toPath())
        rule.signIn()
        rule.waitForText("Aye Aye Mon")
        openSmartEnvelope()
        DialogDriver(rule).apply {
            type("0..5")
            assertTrue(texts().contains("\u1021\u101c\u1031\u1038\u1001\u103b\u102d\u1014\u103a\u1011\u100a\u103a\u1037\u101e\u103d\u1004\u103a\u1038\u1019\u103e\u102f\u1019\u103e\u102c\u1038\u1014\u1031\u1015\u102b\u101e\u100a\u103a"))
            type("0.5")
            click("အတည်ပြုမည်")
        }
        repeat(3) { frames() } // the camera app takes its time: the receiving screen is left
        photograph("SE000000777MM")
        frames()
        stepUntil("လက်ခံပြေစာအမှတ် ~ SE000000777MM")
        rule.onNode(hasSetTextAction() and !hasText("မြို့နယ်")).performSemanticsAction(SetText) { it(AnnotatedString("မန္တ")) }
        frames()
        rule.onNodeWithText("မန္တလေး စာတိုက်").performSemanticsAction(SemanticsActions.OnClick)
        frames()
        stepUntil("လေကြောင်းခ 500/")
        rule.onNodeWithText("Receive").performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
        frames()
        rule.onNodeWithText("Confirm").performSemanticsAction(SemanticsActions.OnClick)
        frames()
        rule.waitForApp { ShadowToast.showedToast("Create SmartEnvelope Successful!") }
        val label = app.server.find("labels", "tracking_code", "SE000000777MM")!!
        assertEquals(21, label.get("deliver_branch_id").asInt)
        assertEquals(0.5, label.get("weight").asDouble, 0.0)
        assertEquals("letter", label.get("item_type").asString)
        assertEquals("500", label.get("total_cost").asString)
    }

    /** The branch list can't be had: its error shows, and the branch field's loader stops. */
    @Test
    fun aFailedBranchListStopsItsLoader() {
        rule.signIn()
        rule.waitForText("Aye Aye Mon")
        rule.waitForStartLists(app)
        app.server.stop()
        openSmartEnvelope()
        stepUntil("No Internet Connection")
        frames()
        val loader = SemanticsMatcher.expectValue(SemanticsProperties.ProgressBarRangeInfo, ProgressBarRangeInfo.Indeterminate)
        assertTrue(rule.onAllNodes(loader).fetchSemanticsNodes().isEmpty())
    }

    /** An upload that failed is kept with its photo, sent again from the missed list and then dropped. */
    @Test
    fun aFailedUploadIsSentAgainFromTheMissedList() {
        val photo = File(context.filesDir, "SE000000501MM.jpg").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        errors.insertAll(ErrorLog("SE000000501MM", 21, "0.5", "letter", "500", photo.path, "Server Error", "false"))
        rule.signIn()
        rule.waitForText("Aye Aye Mon")
        // the receiving screen never gets idle under Robolectric (it polls the scale): its frames are stepped by hand
        openSmartEnvelope()
        rule.waitForText("Receive Smart Envelope")
        rule.tapTopBarItem()
        frames()
        stepUntil("SE000000501MM")
        rule.waitForText("Server Error")
        rule.onNodeWithText("PDF431(Smart Envelope)").performSemanticsAction(SemanticsActions.OnClick)
        frames()
        rule.waitForApp { app.server.find("labels", "tracking_code", "SE000000501MM") != null }
        rule.waitForApp { errors.getAll().isEmpty() }
        val label = app.server.find("labels", "tracking_code", "SE000000501MM")!!
        assertEquals(21, label.get("deliver_branch_id").asInt)
        assertEquals(0.5, label.get("weight").asDouble, 0.0)
        // flown from Yangon to Mandalay: 500 a kg, the part of a kg counted whole
        assertEquals("500", label.get("total_cost").asString)
        rule.waitForApp { ShadowToast.showedToast("ကြိုတင်ပြေစာ ပြန်လည်လုပ်ဆောင်မှု အောင်မြင်ပါသည်") }
    }
}
