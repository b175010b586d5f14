package com.za.epost.manager.common

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtil {
    const val PARSE_PATTERN = "yyyy-MM-dd HH:mm:ss"

    /**
     * The current date and time in the given pattern.
     */
    fun getDateString(pattern: String): String {
        // Locale.US keeps Latin digits and English names on every device.
        return SimpleDateFormat(pattern, Locale.US).format(Date())
    }
}
