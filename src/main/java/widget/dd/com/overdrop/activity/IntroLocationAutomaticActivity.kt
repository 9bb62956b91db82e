/*
 * Runs the automatic-location step of the intro. On creation it sets a canceled result, starts the
 * loading animation capped at progress 0.69 and asks the location manager for one GPS fix. A
 * missing-location failure opens an enable prompt, and a security failure opens a permission
 * request. Each of those comes back through onActivityResult or onRequestPermissionsResult, which
 * calls requestLocation again. A fix that is not at the origin fills in the texts, sets
 * locationFound, plays the animation from 0.69 to the end and swaps Cancel for Continue and Pick
 * manually, whose clicks set the final result code.
 */
package widget.dd.com.overdrop.activity

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import errors.LocationUnavailableException
import widget.dd.com.overdrop.free.databinding.ActivityIntroLocationAutomaticBinding
import extensions.applyTheme
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import permission.PermissionRequester
import unnamed.GeoPoint as SavedLocation
import widget.dd.com.overdrop.free.R
import widget.dd.com.overdrop.location.AppLocationManager
import widget.dd.com.overdrop.util.AnimationUtils

class IntroLocationAutomaticActivity : BaseActivity() {

    private lateinit var binding: ActivityIntroLocationAutomaticBinding
    private val fadeDelay = 300L
    @Inject lateinit var locationManager: AppLocationManager
    /**
     * Set only in applyLocation, for a point that is not at the origin; onContinueClick reads it
     * to choose between RESULT_OK and the canceled result set in onCreate.
     */
    private var locationFound: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding =
            ActivityIntroLocationAutomaticBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        this.applyTheme()
        // This is the default result, so Cancel, a back press or Continue without a fix all report
        // canceled; only onContinueClick after a fix or onPickManuallyClick replace it.
        setResult(Activity.RESULT_CANCELED)

        // Listen for location updates
        requestLocation()
        // Caps the animation at progress 0.69 while the request is pending; applyLocation resumes
        // from exactly that point.
        startLoadingAnimation()

        // Both stay hidden until applyLocation calls animateButtons, so before a fix only Cancel
        // can be pressed.
        binding.buttonContinue.visibility = View.INVISIBLE
        binding.buttonPickManually.visibility = View.INVISIBLE

        binding.buttonContinue.setOnClickListener { view -> onContinueClick(view) }
        binding.buttonPickManually.setOnClickListener { view -> onPickManuallyClick(view) }
        binding.buttonCancel.setOnClickListener { view -> onCancelClick(view) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result of the location settings resolution
        if (requestCode == 938 && resultCode == Activity.RESULT_OK) {
            requestLocation()
        }
    }

    // -------------------------------------------------------------------------------------
    // Listeners
    // -------------------------------------------------------------------------------------
    private fun onContinueClick(view: View) {
        if (locationFound) {
            setResult(Activity.RESULT_OK)
        }
        finish()
    }

    private fun onCancelClick(view: View) {
        finish()
    }

    private fun onPickManuallyClick(view: View) {
        // Tells the caller that the user wants to pick the location manually
        setResult(9486)
        finish()
    }

    // -------------------------------------------------------------------------------------
    // Private
    // -------------------------------------------------------------------------------------
    private fun applyLocation(location: SavedLocation) {
        // A point at the origin counts as no fix: texts, flag and buttons stay unchanged and the
        // loading animation keeps running.
        if (!location.isAtOrigin) {
            showLocationText(location)
            locationFound = true

            val animation = binding.animation
            animation.playAnimation()
            // Jumps to 0.69, the cap set by startLoadingAnimation, and raises the maximum to 1 so
            // the remaining part plays once with looping turned off.
            animation.setProgress(0.69f)
            animation.setMaxProgress(1f)
            animation.loop(false)

            animateButtons()
        }
    }

    private fun startLoadingAnimation() {
        val animation = binding.animation
        animation.playAnimation()
        animation.setMaxProgress(0.69f)
    }

    private fun animateButtons() {
        // Continue and Pick manually fade from alpha 0 to 1 ending VISIBLE, while Cancel fades
        // from 1 to 0 ending INVISIBLE, so the user picks between the two new buttons.
        AnimationUtils.animateAlpha(
            binding.buttonContinue, 0f, 1f, fadeDelay, View.VISIBLE, 200L
        )
        AnimationUtils.animateAlpha(
            binding.buttonPickManually, 0f, 1f, fadeDelay, View.VISIBLE, 200L
        )
        AnimationUtils.animateAlpha(
            binding.buttonCancel, 1f, 0f, fadeDelay, View.INVISIBLE, 0L
        )
    }

    private fun requestLocation() {
        lifecycleScope.launch {
            // The catch turns a thrown exception into a failed Result instead of ending the
            // coroutine, and first() takes a single emission, so each call handles exactly one
            // outcome; every retry starts a fresh collection.
            val response = locationManager.gpsLocation().map { Result.success(it) }.catch { emit(Result.failure(it)) }.first()
            response.onSuccess { applyLocation(it) }
            response.onFailure {
                // Location turned off leads to a settings resolution and a missing permission to
                // its request; any other failure leaves the screen waiting with only Cancel visible.
                if (it is LocationUnavailableException) {
                    locationManager.promptEnable(this@IntroLocationAutomaticActivity)
                } else if (it is SecurityException) {
                    PermissionRequester.requestLocationPermission(this@IntroLocationAutomaticActivity)
                }
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // getOrNull(0) treats an empty grant array as not granted; the request code is not
        // checked, so any grant at index 0 retries the lookup.
        if (grantResults.getOrNull(0) == PackageManager.PERMISSION_GRANTED) requestLocation()
    }

    private fun showLocationText(location: SavedLocation) {
        val address = getAddress(location)
        binding.address.text = address

        // Example: name "Rome" with a null address gives the address text "Rome" and the
        // description "Rome, ", which is formatted into automatic_location_text.
        val description = "$address, ${getRegion(location)}"
        binding.description.text = getString(R.string.automatic_location_text).format(description)
    }

    private fun getAddress(location: SavedLocation): String {
        // A null name and an empty name both fall back to the position_not_found string.
        var address = location.name ?: ""
        if ("" == address) {
            address = getString(R.string.position_not_found)
        }
        return address
    }

    private fun getRegion(location: SavedLocation): String {
        return location.address ?: ""
    }
}
