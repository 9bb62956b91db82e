package gi

import unnamed.GeoPoint
import widget.dd.com.overdrop.location.model.AutoCompleteData

/**
 * What the onboarding shows: where the user is in it, the place search and the place found.
 */
data class OnboardingState(
    val progress: Float,
    val page: Page = Page.Introduction,
    val section: Section = Section.Features,
    val step: Step = Step.Introduction,
    val previousStep: Step? = null,
    val query: String = "",
    val suggestions: List<AutoCompleteData> = emptyList(),
    val location: GeoPoint? = null
)
