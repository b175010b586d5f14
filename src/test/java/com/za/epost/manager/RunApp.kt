package com.za.epost.manager

import android.graphics.Bitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onRoot
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The README's run command, not a test: starts the backend replacement, launches MainActivity on a
 * fresh install, prints the texts of the first screen and writes a screenshot to
 * target/first-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RunApp {
    /**
     * AppTestRule runs first (order 0), so the backend replacement and the fresh-install state are
     * in place before the activity rule launches MainActivity.
     */
    @get:Rule(order = 0)
    val app = AppTestRule(firstRun = true)

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun run() {
        rule.waitForText("Choose Font")
        println("First screen (backend replacement at ${app.server.baseUrl}):")
        rule.texts().forEach { println("  $it") }
        // The path is relative to the working directory, and outputStream creates no parent
        // folders, so target/ must already exist.
        val file = File("target/first-screen.png")
        // PNG is lossless, so the quality argument of 100 has no effect.
        file.outputStream().use { rule.onRoot().captureToImage().asAndroidBitmap().compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
    }
}
