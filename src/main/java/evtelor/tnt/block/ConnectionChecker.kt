/*
 * Asks the system connectivity service on each call, so the answer reflects the active network at
 * that moment; it says nothing about whether a server is reachable.
 */
package evtelor.tnt.block

import android.content.Context
import android.net.ConnectivityManager

/**
 * Tells whether the device has a connected network before a screen reads from the servers.
 */
class ConnectionChecker(private val context: Context) {

    fun isDataConnectionAvailable(): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        // No active network gives null, which counts as offline.
        return networkInfo != null && networkInfo.isConnected
    }
}
