/*
 * A two-state sealed type saying whether a connection is available.
 */
package com.za.epost.manager.common

sealed class ConnectionState {
    object Available : ConnectionState()
    object Unavailable : ConnectionState()
}
