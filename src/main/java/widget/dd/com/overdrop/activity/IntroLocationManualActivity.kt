/*
 * Lets the user type a place during the intro, turns the selected text into coordinates and stores
 * them as the app location. The search view reports a selection to onPlaceSelected through the
 * listener registered in onCreate. There the text is geocoded, and on success a SavedLocation is
 * built, saved and the activity finishes with RESULT_OK; a failed geocode leaves the screen open
 * and sets no result.
 */
package widget.dd.com.overdrop.activity

import android.app.Activity
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import widget.dd.com.overdrop.free.databinding.ActivityIntroLocationManualBinding
import widget.dd.com.overdrop.geo.AddressFormatter
import extensions.applyTheme
import unnamed.GeoPoint as SavedLocation
import widget.dd.com.overdrop.free.R
import widget.dd.com.overdrop.location.AppLocationManager
import widget.dd.com.overdrop.location.GeocoderRepository
import widget.dd.com.overdrop.view.SearchPlaceView

class IntroLocationManualActivity : BaseActivity(), SearchPlaceView.PlaceClickListener {

    private lateinit var binding: ActivityIntroLocationManualBinding
    @Inject lateinit var geocoderRepository: GeocoderRepository
    @Inject lateinit var locationManager: AppLocationManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityIntroLocationManualBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        this.applyTheme()

        binding.searchPlace.setHintTextColor(ContextCompat.getColor(this, R.color.intro_searchbar_hint_text_colore))
        binding.searchPlace.setIconColorFilter(ContextCompat.getColor(this, R.color.intro_searchbar_icon_color))
        binding.searchPlace.setTextColor(ContextCompat.getColor(this, R.color.intro_searchbar_text_colore))
        // Registers this activity so that choosing an entry in the search view reaches
        // onPlaceSelected.
        binding.searchPlace.setPlaceClickListener(this)
    }

    override fun onPlaceSelected(location: String) {
        lifecycleScope.launch {
            // Runs in lifecycleScope, so the lookup is cancelled if the activity is destroyed
            // before it returns.
            val result = geocoderRepository.geocode(location)
            result.onSuccess {
                // The saved location keeps the geocoded coordinates plus the name and region mapped
                // from the same geocoder result.
                val savedLocation = SavedLocation.create(it.latitude, it.longitude)
                    .also { saved ->
                        saved.name = AddressFormatter.formatName(it)
                        saved.address = AddressFormatter.formatSubtitle(it)
                    }
                // The location is saved before the result is set, so RESULT_OK follows only a
                // successful geocode and the save call.
                locationManager.saveLocation(savedLocation)
                setResult(Activity.RESULT_OK)
                finish()
            }
            result.onFailure { }
        }
    }
}
