/*
 * Feeds the place search dropdown with suggestions: the adapter's Filter sends each typed query to
 * the repository on the filtering thread, then publishResults replaces the adapter's list on the
 * UI thread. The rows and the text put into the field both read "mainText, secondaryText". Until
 * repository is set, every query yields an empty list.
 */
package adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView
import java.util.Locale
import kotlinx.coroutines.runBlocking
import qh.AutoCompleteRepository
import widget.dd.com.overdrop.location.model.AutoCompleteData

/**
 * The suggestions under the place search field, asked of the autocomplete service as the user
 * types. It has nothing to ask until PlacesManager binds it.
 */
class PlaceAutocompleteAdapter(context: Context) :
    ArrayAdapter<AutoCompleteData>(context, android.R.layout.simple_dropdown_item_1line) {

    /**
     * While this is null, filtering returns no suggestions instead of failing, so it must be set
     * before the user types for any results to appear.
     */
    var repository: AutoCompleteRepository? = null

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getView(position, convertView, parent)
        val item = getItem(position)
        (view as TextView).text = item?.let { "${it.mainText}, ${it.secondaryText}" }
        return view
    }

    override fun getFilter(): Filter = object : Filter() {

        // Runs on the filter's own thread, so the request may block it.
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val query = constraint?.toString().orEmpty()
            // Blank text such as "  " and a null repository both skip the request. Spaces are sent
            // as %20, so "New York" is searched as "New%20York" with the device language.
            // getOrNull turns a failed search into null, and orEmpty turns that null into an empty
            // list.
            val found = repository?.takeIf { query.isNotBlank() }?.let {
                runBlocking { it.search(query.replace(" ", "%20"), Locale.getDefault().language) }.getOrNull()
            }.orEmpty()
            return FilterResults().apply {
                values = found
                count = found.size
            }
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults) {
            // The whole list is replaced on each result, so suggestions from an earlier query
            // don't remain.
            clear()
            @Suppress("UNCHECKED_CAST")
            addAll(results.values as List<AutoCompleteData>)
            notifyDataSetChanged()
        }

        // The field shows the picked place as "name, region".
        override fun convertResultToString(resultValue: Any?): CharSequence =
            (resultValue as AutoCompleteData).let { "${it.mainText}, ${it.secondaryText}" }
    }
}
