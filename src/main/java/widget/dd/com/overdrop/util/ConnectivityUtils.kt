package widget.dd.com.overdrop.util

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
    fun isOnline(): Boolean {
        val manager = Overdrop.getAppContext().getSystemService(ConnectivityManager::class.java)
        val capabilities = manager?.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    @JvmStatic
    fun isGooglePlayServicesAvailable(): Boolean =
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(Overdrop.getAppContext()) ==
            ConnectionResult.SUCCESS

    @JvmStatic
    fun isConnected(): Boolean = isOnline()
}
