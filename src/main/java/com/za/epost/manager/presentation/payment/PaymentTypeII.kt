/*
 * Enumerates the three payment type values: NONE, COD and ONE_PAY.
 */
package com.za.epost.manager.presentation.payment

enum class PaymentTypeII {
    NONE,
    COD,
    ONE_PAY
}
