/*
 * Backs a RecyclerView of weather providers. setProviders swaps in a whole new list, and
 * onBindViewHolder fills each recycled row with the provider's icon, its name and a click listener
 * bound to that provider.
 */
package widget.dd.com.overdrop.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import widget.dd.com.overdrop.free.R
import widget.dd.com.overdrop.weather.WeatherProvider

/**
 * The weather providers as a list; a tap hands the provider to onClick.
 */
class ProviderListAdapter(
    private val onClick: (WeatherProvider) -> Unit,
) : RecyclerView.Adapter<ProviderListAdapter.ViewHolder>() {

    private var providers: List<WeatherProvider> = emptyList()

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        // The !! fails as soon as a row is created if provider_item lacks either view id.
        val icon: ImageView = view.findViewById(R.id.provider_icon)!!
        val name: TextView = view.findViewById(R.id.provider_name)!!
    }

    fun setProviders(providers: List<WeatherProvider>) {
        this.providers = providers
        // Redraws every row, because the old and new lists are never compared.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.provider_item, parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val provider = providers[position]
        holder.icon.setImageResource(provider.iconRes)
        holder.name.text = provider.providerName
        // The listener is set on every bind, so a recycled row reports the provider it now shows,
        // not the one it showed before.
        holder.itemView.setOnClickListener { onClick(provider) }
    }

    override fun getItemCount() = providers.size
}
