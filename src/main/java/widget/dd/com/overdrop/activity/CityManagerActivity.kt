/*
 * Lets the user choose a location from a GPS fix, a saved list or a place search, and returns it
 * to the caller as an Address extra before finishing. Two view-model flows drive the screen: the
 * current location fills the header card and the city list feeds the adapter. A GPS request that
 * fails either prompts the user to enable location or asks for permission, and a positive outcome
 * from either reruns the request. setTheme reads binding, so it relies on onCreateContent having
 * inflated the layout first.
 */
package widget.dd.com.overdrop.activity

import android.content.Intent
import android.location.Address
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import errors.LocationUnavailableException
import widget.dd.com.overdrop.theme.themes.Theme as Appearance
import config.AdsConfig
import widget.dd.com.overdrop.free.databinding.ActivityCityManagerBinding
import ui.InsetSide
import ui.InsetsHelper
import ui.StatusBarStyle
import permission.PermissionRequester
import adapters.LocationListAdapter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import java.util.Locale
import ads.AdsHelper
import widget.dd.com.overdrop.free.R
import unnamed.GeoPoint as OverdropLocation
import widget.dd.com.overdrop.view.SearchPlaceView
import widget.dd.com.overdrop.viewmodels.citymanager.CityManagerViewModel
import widget.dd.com.overdrop.theme.ColorUtils

/**
 * Activity for managing locations and GPS
 */


class CityManagerActivity : BaseActivity(), SearchPlaceView.PlaceClickListener {
    private val viewModel: CityManagerViewModel by viewModels()
    private lateinit var binding: ActivityCityManagerBinding

    // Click listeners
    private fun onBackClick(v: View) {
        finish()
    }

    private fun onConfirmClick(v: View) {
        // With no current location yet, the tap does nothing.
        val current = viewModel.currentLocation.value ?: return
        // Coordinates of exactly 0.0/0.0 count as having no fix yet, so a GPS request starts
        // instead of returning a result.
        if (current.latitude == 0.0 && current.longitude == 0.0) {
            requestLocation()
        } else {
            setLocationAndFinish(current)
        }
    }

    /**
     * The location is handed to the view model before the result is set, so it is stored even
     * though the activity closes right after.
     */
    private fun setLocationAndFinish(location: OverdropLocation) {
        viewModel.setLocation(location)
        setResult(RESULT_OK, chosenAddress(location))
        finish()
    }

    // WeatherActivity reads the chosen place as an Address in "ChoosenAddress".
    private fun chosenAddress(location: OverdropLocation) = Intent().putExtra("ChoosenAddress", Address(Locale.getDefault()).apply {
        latitude = location.latitude
        longitude = location.longitude
        locality = location.name
        setAddressLine(0, location.address)
    })

    /**
     * Swiping left or right deletes a row; drag directions are 0 and onMove returns false, so rows
     * cannot be reordered.
     */
    private fun setupSwipeToDelete() {
        // Listener for swipe to delete recycler view
        val listener = object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                // The view model deletes by adapter position, and the list shown then comes back
                // through the cities flow.
                viewModel.deleteLocation(viewHolder.bindingAdapterPosition)
            }

            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean = false
        }
        val itemTouchHelper = ItemTouchHelper(listener)
        itemTouchHelper.attachToRecyclerView(binding.recyclerView)
    }


    private fun requestLocation() {
        // The callback receives the failure, if any; types other than the two below are ignored.
        this.viewModel.updateGpsLocation { exception ->
                when (exception) {
                    is LocationUnavailableException -> viewModel.locationManager.promptEnable(this@CityManagerActivity)
                    is SecurityException -> PermissionRequester.requestLocationPermission(this@CityManagerActivity)
                }
            }
    }


    override fun onCreateContent(savedInstanceState: Bundle?) {
        super.onCreateContent(savedInstanceState)

        // The layout draws edge to edge, so the scroll view gets top and bottom insets by hand
        // below.
        androidx.core.view.WindowCompat.setDecorFitsSystemWindows(window, false)

        setHomeButtonEnabled(true)

        binding = ActivityCityManagerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        InsetsHelper.applyInsets(binding.nestedScrollView4, arrayOf(InsetSide.bottom, InsetSide.top))

        binding.toolbar.setBackButtonOnClickListener {
            this.onBackClick(it)
        }

        binding.searchView.setPlaceClickListener(this)

        // The banner and its bottom inset are set up only when ads are enabled.
        if (AdsConfig.adsEnabled()) {
            InsetsHelper.applyInsets(binding.ad, arrayOf(InsetSide.bottom))
            AdsHelper.loadBanner(this, binding.ad, 0)
        }

        // Tapping a saved city selects it and closes the screen at once.
        val adapter = LocationListAdapter {
            setLocationAndFinish(it)
        }
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)

        setupSwipeToDelete()

        binding.confirmButton.setOnClickListener {
            this.onConfirmClick(it)
        }

        // A null location shows the placeholder "my location" title and summary strings.
        viewModel.currentLocation.onEach {
            binding.titleView.text = it?.name ?: getString(R.string.my_location)
            binding.subtitleView.text = it?.address ?: getString(R.string.my_location_summary)
        }.launchIn(lifecycleScope)

        viewModel.cities.onEach {
            adapter.submitList(it)
        }.launchIn(lifecycleScope)
    }

    override fun onPlaceSelected(location: String) {
        // The search text is resolved by the view model, and the result is returned only once its
        // callback delivers a location.
        viewModel.setLocationFromString(location) {
            setResult(RESULT_OK, chosenAddress(it))
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 938 with RESULT_OK reruns the GPS request; any other code or result
        // only reaches the superclass.
        when (requestCode) {
            938 -> {
                if (resultCode == RESULT_OK) requestLocation()
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // finish is called again after the default back handling.
        super.finish()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first grant result is checked; an empty array gives null, so nothing is
        // retried.
        if (grantResults.getOrNull(0) == PackageManager.PERMISSION_GRANTED) requestLocation()
    }

    override fun setTheme(theme: Appearance) {
        super.setTheme(theme)
        // The status bar style gets whether the background luminance is above 0.5, for example
        // true at 0.8 and false at 0.3.
        StatusBarStyle.apply(this, ColorUtils.luminance(theme.backgroundColor) > 0.5)
        binding.root.setBackgroundColor(ColorUtils.toArgb(theme.backgroundColor))
        binding.searchView.setHintTextColor(ColorUtils.toArgb(theme.hintColor))
        binding.searchView.setTextColor(ColorUtils.toArgb(theme.textColor))
        binding.searchView.setIconColorFilter(ColorUtils.toArgb(theme.iconColor))
        binding.searchView.setIconResource(theme.iconResource)
        binding.titleView.setTextColor(ColorUtils.toArgb(theme.textColor))
        binding.subtitleView.setTextColor(ColorUtils.toArgb(theme.hintColor))
        binding.locationIcon.setColorFilter(ColorUtils.toArgb(theme.hintColor))
        binding.locationIcon.setImageResource(theme.locationIconResource)
        binding.contentLayout.setBackgroundColor(ColorUtils.toArgb(theme.cardColor))
        binding.gpsLabel.setTextColor(ColorUtils.toArgb(theme.iconColor))
        // The card is tinted through its background drawable instead of being given a new
        // background color.
        binding.cardView.background.setTint(ColorUtils.toArgb(theme.cardColor))
        binding.toolbar.setAppearance(theme)
        binding.gpsIcon.setColorFilter(ColorUtils.toArgb(theme.hintColor))
        binding.gpsIcon.setImageResource(theme.iconResource)
    }
}
