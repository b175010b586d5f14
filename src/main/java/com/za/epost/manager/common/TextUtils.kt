package com.za.epost.manager.common

import androidx.compose.ui.graphics.Color
import com.za.epost.manager.presentation.ui.theme.gray_btn
import com.za.epost.manager.presentation.ui.theme.green
import com.za.epost.manager.presentation.ui.theme.light_blue
import com.za.epost.manager.presentation.ui.theme.light_orange
import java.math.BigDecimal
import java.util.Locale

/**
 * Turns numbers and the server's type and status keys into the Myanmar text the screens show.
 */
object TextUtils {
    /**
     * Indexed by digit value, so the order must stay zero to nine.
     */
    private const val MM_DIGITS = "၀၁၂၃၄၅၆၇၈၉"

    /**
     * Every digit 0-9 in the text becomes its Myanmar digit; other characters stay as they are.
     */
    fun toMMNum(text: String): String {
        // Example: "12.5" keeps its "." and only the three digits change.
        return text.map { if (it in '0'..'9') MM_DIGITS[it - '0'] else it }.joinToString("")
    }

    /**
     * A whole Double or Float loses its ".0"; null is shown as zero.
     */
    fun toMMNumber(number: Number?): String {
        if (number == null) return toMMNum("0")
        // 12.50 becomes "12.5" and 100.0 becomes "100"; toPlainString keeps stripTrailingZeros
        // from giving "1E+2".
        return toMMNum(BigDecimal(number.toString()).stripTrailingZeros().toPlainString())
    }

    fun toMMVersionNumber(version: Double): String {
        // No stripping here: 1.0 stays "1.0" before the digits are converted.
        return toMMNum(version.toString())
    }

    fun formatDecimalSeparator(number: Int): String {
        // Latin digits with comma grouping on every device: 1234567 gives "1,234,567".
        return String.format(Locale.US, "%,d", number)
    }

    // Unknown keys are shown as sent.
    fun MMParcelType(itemType: String): String {
        return when (itemType) {
            "letter" -> "ချောစာ"
            "parcel" -> "ချောထုပ်"
            else -> itemType
        }
    }

    fun toMMMailbagType(status: String): String {
        return when (status) {
            "pending" -> "ဆိုင်းငံ့"
            "process" -> "လုပ်ဆောင်ဆဲ"
            "complete" -> "ပြီးဆုံး"
            else -> status
        }
    }

    /**
     * Uses the same keys as toMMMailbagType; an unknown status is gray.
     */
    fun toMailbagStatusColor(status: String): Color {
        return when (status) {
            "pending" -> light_orange
            "process" -> light_blue
            "complete" -> green
            else -> gray_btn
        }
    }

    fun toMMSellItemType(key: String): String {
        return when (key) {
            "stamp" -> "တံဆိပ်ခေါင်း"
            "envelope" -> "စာအိတ်"
            "carton" -> "ကတ်ထူပုံး"
            "postcard" -> "ပို့စ်ကတ်"
            "smart_envelope" -> "စမတ်စာအိတ်"
            else -> key
        }
    }
}
