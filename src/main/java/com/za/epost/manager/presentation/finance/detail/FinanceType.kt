/*
 * Two labels separating income entries from outcome entries.
 */
package com.za.epost.manager.presentation.finance.detail

enum class FinanceType {
    Income,
    Outcome
}
