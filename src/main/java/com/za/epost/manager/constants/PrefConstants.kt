package com.za.epost.manager.constants

/**
 * ESC/POS command bytes for the Bluetooth receipt printer.
 */
object PrefConstants {
    // LF: print the buffer and feed one line
    val FEED_LINE: ByteArray = byteArrayOf(0x0A)

    // ESC a 1: center what follows
    val ESC_ALIGN_CENTER: ByteArray = byteArrayOf(0x1B, 0x61, 0x01)
}
