// Stand-in for Firebase ML Vision, which no registry serves.
package com.google.firebase.ml.vision.barcode

import com.google.zxing.Result
import com.google.zxing.client.result.AddressBookParsedResult
import com.google.zxing.client.result.ParsedResultType
import com.google.zxing.client.result.ResultParser
import com.google.zxing.client.result.WifiParsedResult

/**
 * One barcode read by zxing; the value type and its details come from zxing's result parsers.
 */
class FirebaseVisionBarcode internal constructor(result: Result) {

    val displayValue: String? = result.text

    val valueType: Int
    val wifi: WiFi?
    val contactInfo: ContactInfo?
    // zxing has no parser for driver licences, so none is ever reported.
    val driverLicense: DriverLicense? = null

    init {
        val parsed = ResultParser.parseResult(result)
        wifi = (parsed as? WifiParsedResult)?.let { WiFi(it.ssid) }
        contactInfo = (parsed as? AddressBookParsedResult)?.let { ContactInfo(it.title) }
        // Email, phone, SMS, plain text, geo and calendar codes come out as TYPE_UNKNOWN here,
        // unlike Firebase, which gives each its own type.
        valueType = when (parsed.type) {
            ParsedResultType.WIFI -> TYPE_WIFI
            ParsedResultType.URI -> TYPE_URL
            ParsedResultType.ADDRESSBOOK -> TYPE_CONTACT_INFO
            else -> TYPE_UNKNOWN
        }
    }

    class WiFi(val ssid: String?)

    class ContactInfo(val title: String?)

    class DriverLicense(val licenseNumber: String?)

    companion object {
        const val FORMAT_ALL_FORMATS = 0
        const val FORMAT_QR_CODE = 256
        const val FORMAT_AZTEC = 4096

        private const val TYPE_UNKNOWN = 0
        const val TYPE_CONTACT_INFO = 1
        const val TYPE_URL = 8
        const val TYPE_WIFI = 9
        const val TYPE_DRIVER_LICENSE = 12
    }
}
