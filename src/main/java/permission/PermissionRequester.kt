/*
 * Asks for fine and coarse location together under one request code.
 */
package permission

import android.Manifest
import android.app.Activity
import androidx.core.app.ActivityCompat

object PermissionRequester {

    /**
     * The activity's onRequestPermissionsResult must compare against 937 to know this answer is
     * the location one.
     */
    private const val LOCATION_REQUEST_CODE = 937

    // The answer comes back in the activity's onRequestPermissionsResult.
    fun requestLocationPermission(activity: Activity) {
        ActivityCompat.requestPermissions(
            activity,
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
            LOCATION_REQUEST_CODE
        )
    }
}
