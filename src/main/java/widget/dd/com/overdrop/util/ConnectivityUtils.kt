/*
 * Reports reachability from the active network's capabilities, and whether Play services are
 * usable. The no-argument forms use the application context.
 */
package widget.dd.com.overdrop.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import widget.dd.com.overdrop.base.Overdrop

/**
 * Whether the device can reach the internet now.
 */
object ConnectivityUtils {

    @JvmStatic
    fun isOnline(): Boolean = isOnline(Overdrop.getAppContext())

    @JvmStatic
    fun isOnline(context: Context): Boolean {
        val manager = context.getSystemService(ConnectivityManager::class.java)
        // A missing ConnectivityManager, no active network, or no capabilities for that network
        // each give false.
        val capabilities = manager?.getNetworkCapabilities(manager.activeNetwork) ?: return false
        // Checks the capability the network declares, not whether the network was validated.
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    @JvmStatic
    fun isGooglePlayServicesAvailable(): Boolean =
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(Overdrop.getAppContext()) ==
            ConnectionResult.SUCCESS

    @JvmStatic
    fun isConnected(): Boolean = isOnline()
}
