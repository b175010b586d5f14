package com.za.epost.manager.common

import android.graphics.Bitmap
import android.graphics.Color

/**
 * Turns a bitmap into ESC/POS raster bytes for the receipt printer.
 */
object PrinterUtils {

    /**
     * Builds a "GS v 0" raster image command: 8 dots per byte, most significant bit first, a dot
     * for every dark, non-transparent pixel. Null for an empty bitmap.
     */
    fun decodeBitmap(bmp: Bitmap): ByteArray? {
        val width = bmp.width
        val height = bmp.height
        if (width == 0 || height == 0) return null
        // Rounds up to whole bytes: width 384 gives 48, width 10 gives 2.
        val bytesPerRow = (width + 7) / 8
        val command = ByteArray(8 + bytesPerRow * height)
        command[0] = 0x1D
        command[1] = 0x76
        command[2] = 0x30
        command[3] = 0x00
        // xL, xH, yL, yH are little-endian: 300 bytes per row becomes 44, 1.
        command[4] = (bytesPerRow % 256).toByte()
        command[5] = (bytesPerRow / 256).toByte()
        command[6] = (height % 256).toByte()
        command[7] = (height / 256).toByte()
        val pixels = IntArray(width * height)
        bmp.getPixels(pixels, 0, width, 0, 0, width, height)
        var index = 8
        for (y in 0 until height) {
            for (column in 0 until bytesPerRow) {
                var dots = 0
                for (bit in 0 until 8) {
                    val x = column * 8 + bit
                    // Bits past the width in a row's last byte stay 0, which leaves them blank.
                    if (x < width && isDark(pixels[y * width + x])) {
                        dots = dots or (0x80 shr bit)
                    }
                }
                command[index++] = dots.toByte()
            }
        }
        return command
    }

    private fun isDark(pixel: Int): Boolean {
        // Mostly transparent pixels are never printed, whatever their colour.
        if (Color.alpha(pixel) < 128) return false
        // Weights sum to 1000: pure red gives 76, so it is dark; pure green gives 149, so it is
        // not.
        val gray = (Color.red(pixel) * 299 + Color.green(pixel) * 587 + Color.blue(pixel) * 114) / 1000
        return gray < 128
    }
}
