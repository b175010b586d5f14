package com.za.epost.manager.presentation.label_accept.smart_envelope

/**
 * Pairs a QR code type with its value, which may be null.
 */
data class QrCode( val type: String, val value: String?)
