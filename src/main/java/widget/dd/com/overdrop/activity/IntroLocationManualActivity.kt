package widget.dd.com.overdrop.activity

import android.app.Activity
import android.os.Bundle
import databinding.ActivityIntroLocationManualBinding
import extensions.AddressMapper
import extensions.applyTheme
import model.SavedLocation
import widget.dd.com.overdrop.free.R
import widget.dd.com.overdrop.location.AppLocationManager
import widget.dd.com.overdrop.location.GeocoderRepository
import widget.dd.com.overdrop.util.onFailure
import widget.dd.com.overdrop.util.onSuccess
import widget.dd.com.overdrop.view.SearchPlaceView

/**
 * Manual intro step: the user searches for a place, it is geocoded and saved, and the activity
 * finishes with RESULT_OK.
 */
class IntroLocationManualActivity : BaseSearchActivity(), SearchPlaceView.OnPlaceClickListener {

    private lateinit var binding: ActivityIntroLocationManualBinding
    lateinit var geocoderRepository: GeocoderRepository
    lateinit var locationManager: AppLocationManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityIntroLocationManualBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        this.applyTheme()

        binding.searchPlace.setHintTextColor(R.color.intro_searchbar_hint_text_colore)
        binding.searchPlace.setIconColorFilter(R.color.intro_searchbar_icon_color)
        binding.searchPlace.setTextColor(R.color.intro_searchbar_text_colore)
        binding.searchPlace.setPlaceClickListener(this)
    }

    override fun onPlaceClick(location: String) {
        geocoderRepository.geocode(location) { result ->
            result.onSuccess {
                // The saved location keeps the geocoded coordinates plus region and address mapped
                // from the same geocoder result.
                val savedLocation = SavedLocation.create(it.latitude, it.longitude)
                    .also { saved ->
                        saved.region = AddressMapper.region(it)
                        saved.address = AddressMapper.address(it)
                    }
                locationManager.save(savedLocation)
                setResult(Activity.RESULT_OK)
                finish()
            }
            // On a geocoding failure the screen stays open with no result set and no message, so
            // the user can pick another place.
            result.onFailure { }
        }
    }
}
