/*
 * Shows saved places in a RecyclerView and diffs each submitted list, so only changed rows rebind.
 * Each row shows the place's name, or formatLabel() when it has none, above its address. A tap
 * passes that GeoPoint to onClick.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import cities.CityItem
import unnamed.GeoPoint
import widget.dd.com.overdrop.free.R

/**
 * The saved places of the city manager, each with its name and region; a tap hands the place to
 * onClick.
 */
class LocationListAdapter(
    private val onClick: (GeoPoint) -> Unit,
) : ListAdapter<CityItem, LocationListAdapter.ViewHolder>(Diff) {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! makes a layout without these ids fail when the holder is created, not later at
         * bind time.
         */
        val name: TextView = view.findViewById(R.id.location_name)!!
        val address: TextView = view.findViewById(R.id.location_address)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.location_item, parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val location = getItem(position).location
        holder.name.text = location.name ?: location.formatLabel()
        holder.address.text = location.address
        // The listener is set again on every bind, so a recycled row reports its current place and
        // not the one it showed before.
        holder.itemView.setOnClickListener { onClick(location) }
    }

    // A saved place keeps its id (kind); its names may change when it is named again.
    private object Diff : DiffUtil.ItemCallback<CityItem>() {
        /**
         * Rows match by location.kind. When the kinds match but the items differ, the row is
         * rebound in place instead of being removed and inserted.
         */
        override fun areItemsTheSame(oldItem: CityItem, newItem: CityItem) = oldItem.location.kind == newItem.location.kind
        override fun areContentsTheSame(oldItem: CityItem, newItem: CityItem) = oldItem == newItem
    }
}
