/*
 * Names the two payment methods, CASH and KBZPAY, as a closed set.
 */
package com.za.epost.manager.presentation.label_accept.add_label

enum class PaymentType {
    CASH,
    KBZPAY,
}
