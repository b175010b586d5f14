/*
 * Mutable holder for one ChangeStatusReason; not a data class, so equality is by identity.
 */
package com.za.epost.manager.domain.models

class ReasonModel(
    var reason : ChangeStatusReason

)
