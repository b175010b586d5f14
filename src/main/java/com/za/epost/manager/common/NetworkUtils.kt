/*
 * Reports internet connectivity to Compose UI. A one-off check scans every network for internet
 * capability. A callback flow on the default network emits Available or Unavailable as that
 * changes. connectivityState seeds a State with the one-off check, then updates it from the flow.
 */
package com.za.epost.manager.common

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.produceState
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Leaving composition cancels the producer, which ends collection and so unregisters the network
 * callback.
 */
@Composable
fun connectivityState(): State<ConnectionState> {
    val context = LocalContext.current

    // Creates a State<ConnectionState> with current connectivity state as initial value
    return produceState(initialValue = NetworkUtils.getCurrentConnectivityState(context)) {
        // In a coroutine, can make suspend calls
        NetworkUtils.observeConnectivityAsFlow(context).collect { value = it }
    }
}


// Returns true if any network offers internet capability
fun Context.hasConnection(): Boolean {
    val connectivityManager =
        getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val networks: Array<Network> = connectivityManager.getAllNetworks()
    for (nw in networks) {
        val networkCapabilities = connectivityManager.getNetworkCapabilities(nw)
        // A network with null capabilities counts as having no internet.
        if (networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false) {
            return true
        }
    }
    return false
}

object NetworkUtils {
    fun getCurrentConnectivityState(context: Context): ConnectionState =
        if (context.hasConnection()) ConnectionState.Available else ConnectionState.Unavailable

    fun observeConnectivityAsFlow(context: Context): Flow<ConnectionState> = callbackFlow {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                trySend(ConnectionState.Available)
            }

            // Losing one network need not mean losing all connectivity, so it rescans every
            // network instead of sending Unavailable.
            override fun onLost(network: Network) {
                trySend(getCurrentConnectivityState(context))
            }
        }
        connectivityManager.registerDefaultNetworkCallback(callback)
        // Sends the state at once, so a collector gets a value even when no network comes up to
        // trigger onAvailable.
        trySend(getCurrentConnectivityState(context))
        // Keeps the flow open until the collector cancels, then unregisters the callback.
        awaitClose { connectivityManager.unregisterNetworkCallback(callback) }
    }
}
