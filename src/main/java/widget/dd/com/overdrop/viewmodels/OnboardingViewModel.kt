/*
 * Runs an onboarding flow whose screen state lives in uiState as an OnboardingState, which each
 * public method replaces with a modified copy while recomputing progress from page, step and
 * section. A location comes either from GPS through getLocation or from an autocomplete suggestion
 * through setLocation, which geocodes and saves it; both paths set the step to LocationFound and
 * log an analytics event. Each query change cancels any running search job before launching a new
 * one. Separately, init reads the premium state once and publishes Empty or Failure to result.
 */
package widget.dd.com.overdrop.viewmodels

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import gi.OnboardingState
import gi.LocationResult
import gi.Page
import gi.Section
import gi.Step
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.launch
import analytics.Analytics
import settings.AppSettings
import unnamed.GeoPoint
import widget.dd.com.overdrop.billing.BillingError
import widget.dd.com.overdrop.billing.BillingManager
import widget.dd.com.overdrop.geo.AddressFormatter
import widget.dd.com.overdrop.location.AppLocationManager
import widget.dd.com.overdrop.location.GeocoderRepository
import widget.dd.com.overdrop.location.model.AutoCompleteData
import qh.AutoCompleteRepository
import qh.AutoCompleteRestApiService
import java.util.Locale

class OnboardingViewModel(
    private val locationManager: AppLocationManager,
    private val geocoderRepository: GeocoderRepository,
    autoCompleteRestApiService: AutoCompleteRestApiService,
    billingManager: BillingManager,
) : ViewModel() {

    private val settings = AppSettings.getInstance()

    private val autoCompleteRepository = AutoCompleteRepository(api = autoCompleteRestApiService)


    private val mutableResult = MutableStateFlow<LocationResult>(LocationResult.Loading)

    val result: StateFlow<LocationResult> = mutableResult.asStateFlow()

    private var locationJob: Job? = null

    // Step progress is only added once the location section has been reached.
    private fun calculateProgress(page: Page, step: Step, section: Section): Float {
        // Outside the Location section progress is the page's position among all pages, e.g. with
        // 4 pages the second page gives 2/4 = 0.5; inside it the base is fixed at 1.
        val sectionIndex = if(section == Section.Location)  1f else (page.ordinal + 1) / Page.values().size.toFloat()
        // Steps map to sixths, so Searching, Error and Manual share one level and Done reaches the
        // full 6/6.
        val stepIndex: Float = when (step) {
            Step.Introduction -> 1f
            Step.Permission -> 2f
            Step.Searching, Step.Error, Step.Manual -> 3f
            Step.LocationFound -> 4f
            Step.NotificationPermission -> 5f
            Step.Done -> 6f
        }

        // takeIf yields null unless the section is Location, so the step part adds 0 there; in
        // Location, Permission gives 1 + 2/6 ≈ 1.33 and Done gives 2.
        return sectionIndex + (stepIndex.div(6f).takeIf { section == Section.Location } ?: 0f)
    }

    /**
     * Progress is computed once at construction for the first page and step in the Features
     * section.
     */
    val uiState =
        MutableStateFlow(
            OnboardingState(
                progress = calculateProgress(Page.Introduction, Step.Introduction, Section.Features)
            )
        )

    fun onQueryChanged(query: String) {
        uiState.value = uiState.value.copy(query = query)
        updateAutocompleteData(query)
    }

    private fun updateAutocompleteData(query: String) {
        // Cancelling first stops an earlier search from overwriting suggestions after a newer
        // query has started.
        locationJob?.cancel()
        locationJob = viewModelScope.launch {
            // Only spaces are percent-encoded here; every other character is passed to the search
            // as typed.
            val url = query.replace(" ", "%20")
            val language = Locale.getDefault().language
            val search = autoCompleteRepository.search(url, language);
            // A failed search leaves the previous suggestions in place rather than clearing them.
            if (search.isSuccess) {
                uiState.value = uiState.value.copy(suggestions = search.getOrThrow().toMutableList())
            }

        }
    }

    init {
        viewModelScope.launch {
            // Only the first premium state is handled; the predicate always stops the flow.
            billingManager.premium().takeWhile {
                if (it) {
                    // Takes the first emission of purchases and its first element; a BillingError
                    // becomes Failure with its cause, anything else, including an empty list
                    // giving null, becomes Empty.
                    val result =
                        billingManager.purchases().first().firstOrNull().let { purchase ->
                            when (purchase) {
                                is BillingError ->
                                    LocationResult.Failure(purchase.cause())
                                else ->
                                    LocationResult.Empty
                            }
                        }
                    mutableResult.value = result
                } else {
                    mutableResult.value = LocationResult.Empty
                }
                false
            }.collect()
        }

    }

    fun completeOnboarding() {
        // Only the stored flag changes; uiState and result are left as they are.
        settings.setShowOnboarding(show = false)
    }

    fun getLocation() {
        viewModelScope.launch {
            locationManager.gpsLocation()
                .catch {
                    Log.d("OnBoarding", it.localizedMessage ?: it.toString())
                    uiState.value = uiState.value.copy(
                        step = Step.Error,
                        progress = calculateProgress(
                            uiState.value.page,
                            Step.Error,
                            uiState.value.section
                        )
                    )
                }
                .collect {
                    // Runs for every emitted location, so each new fix replaces the shown location
                    // and logs the event again.
                    uiState.value =
                        uiState.value.copy(
                            step = Step.LocationFound,
                            location = it,
                            progress = calculateProgress(
                                uiState.value.page,
                                Step.LocationFound,
                                uiState.value.section
                            )
                        )
                    Analytics.logEvent("onboarding_automatic_end", null)
                }
        }
    }

    /**
     * Suspends, so the caller supplies the coroutine; if geocoding fails nothing is saved and the
     * state is unchanged.
     */
    suspend fun setLocation(place: AutoCompleteData) {
        // A suggestion with mainText "Paris" and secondaryText "France" is geocoded as "Paris,
        // France".
        val query = "${place.mainText}, ${place.secondaryText}"
        val result = geocoderRepository.geocode(query);
        if (result.isSuccess) {
            val address = result.getOrThrow()
            val updatedLocation = GeoPoint
                .create(address.latitude, address.longitude)
                .also {
                    it.name = AddressFormatter.formatName(address)
                    it.address = AddressFormatter.formatSubtitle(address)
                }
            // The location is persisted before the state shows LocationFound.
            locationManager.saveLocation(updatedLocation)
            uiState.value =
                uiState.value.copy(
                    step = Step.LocationFound,
                    location = updatedLocation,
                    progress = calculateProgress(
                        uiState.value.page,
                        Step.LocationFound,
                        uiState.value.section
                    )
                )
            Analytics.logEvent("onboarding_manual_end", null)
        }
    }

    fun updateStep(newValue: Step) {
        uiState.value =
            uiState.value.copy(
                step = newValue,
                previousStep = uiState.value.step,
                progress = calculateProgress(
                    uiState.value.page,
                    newValue,
                    uiState.value.section
                )
            )
    }

    fun skipFeaturePresentation(){
        // Page and step are kept and only the section changes, so progress jumps to 1 plus the
        // current step's sixth, e.g. about 1.17 for Introduction.
        uiState.value = uiState.value.copy(section = Section.Location,
            progress = calculateProgress(
                uiState.value.page,
                uiState.value.step,
                Section.Location
            ))
        Analytics.logEvent("onboarding_feature_presentation_skipped", null)
    }
}
