/*
 * Reports whether any known network uses the private DNS hostname held in BLOCKED_DNS_SERVER.
 * isBlockedDNS looks at each Wi-Fi or mobile network, and only while the active network is
 * connected or connecting. It returns true on the first exact match and false otherwise.
 */
package evtelor.tnt.block

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build

class NetworkUtils(private val context: Context) {

    private val BLOCKED_DNS_SERVER = "dns.adguard.com"

    fun isBlockedDNS(): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networks = connectivityManager.allNetworks
        for (network in networks) {
            val info = connectivityManager.getNetworkInfo(network)
            val networkInfo = connectivityManager.activeNetworkInfo
            if (networkInfo != null && networkInfo.isConnectedOrConnecting
                && ((info != null && info.type == ConnectivityManager.TYPE_WIFI)
                        || (info != null && info.type == ConnectivityManager.TYPE_MOBILE))) {
                val linkProperties = connectivityManager.getLinkProperties(network)
                // privateDnsServerName exists only from Android 9 (API 28). On older versions
                // nothing can match, so the result is always false.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    val dns = linkProperties?.privateDnsServerName
                    // The comparison is exact and case-sensitive, so any other hostname does not
                    // count.
                    if (!dns.isNullOrEmpty() && dns == BLOCKED_DNS_SERVER) {
                        return true
                    }
                }
            }
        }
        return false
    }
}
