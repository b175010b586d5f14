/*
 * Bundles a QR code string, checkable and payable flags, a payment string, a PaymentInfo breakdown
 * and a list of DetailInfo entries.
 */
package com.za.epost.manager.domain.models.response.kpay

data class KPayQrResponse(
    val checkable: Boolean,
    val payable: Boolean,
    val payment: String,
    val payment_info: PaymentInfo,
    val qr_code: String,
    val detail_info: List<DetailInfo>
)
