/*
 * Gives every autocomplete adapter the same repository instance.
 */
package places

import adapter.PlaceAutocompleteAdapter
import qh.AutoCompleteRepository
import widget.dd.com.overdrop.location.PlacesServices

/**
 * The one autocomplete client every place search field asks.
 */
object PlacesManager {

    /**
     * Built on the first bindAdapter call, then shared by all later adapters.
     */
    private val repository by lazy { AutoCompleteRepository(PlacesServices.autoComplete()) }

    fun bindAdapter(adapter: PlaceAutocompleteAdapter) {
        adapter.repository = repository
    }
}
