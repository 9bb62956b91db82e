/*
 * Shows a list of weather providers and lets the user pick one. The view model loads the
 * providers, and each list it emits is passed to the adapter. A tap either opens the browser or
 * stores the choice through the view model and sets the result to OK.
 */
package widget.dd.com.overdrop.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import widget.dd.com.overdrop.adapter.ProviderListAdapter
import widget.dd.com.overdrop.free.databinding.ActivityWeatherProviderBinding
import widget.dd.com.overdrop.theme.themes.Theme
import widget.dd.com.overdrop.util.BrowserUtils
import widget.dd.com.overdrop.util.ConnectivityUtils
import widget.dd.com.overdrop.viewmodels.WeatherProviderViewModel
import widget.dd.com.overdrop.weather.WeatherProvider

class WeatherProviderActivity : BaseActivity() {
    private lateinit var binding: ActivityWeatherProviderBinding

    private val viewModel: WeatherProviderViewModel by viewModels()
    /**
     * While online, a provider that needs an API key opens the browser instead of being selected.
     * When offline, the same provider is selected directly.
     */
    private val adapter = ProviderListAdapter {
        if (ConnectivityUtils.isOnline() && it.needsApiKey()) {
            BrowserUtils.openBrowser(this)
        } else {
            viewModel.selectProvider(it)
            setResult(RESULT_OK)
        }
    }

    override fun onCreateContent(savedInstanceState: Bundle?) {
        super.onCreateContent(savedInstanceState)
        binding = ActivityWeatherProviderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Stays as the result if the user leaves without selecting a provider. A later selection
        // overwrites it with OK.
        setResult(RESULT_CANCELED)
        binding.backButton.setOnClickListener(::finishOnClick)

        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)

        // The activity is the lifecycle owner, so lists reach the adapter only while the activity
        // is active.
        viewModel.providers.observe(this, ::updateProviders)
        viewModel.loadProviders()
    }

    /**
     * Uses binding, so this must not run before onCreateContent has inflated it, or the lateinit
     * access throws.
     */
    override fun setTheme(theme: Theme) {
        super.setTheme(theme)
        binding.backButton.setImageResource(theme.iconResId)
        binding.backButton.setColorFilter(ContextCompat.getColor(this, theme.iconTintResId))
        binding.container.setBackgroundColor(ContextCompat.getColor(this, theme.backgroundResId))
        binding.titleText.setTextColor(ContextCompat.getColor(this, theme.textColorResId))
    }

    /**
     * Takes a View only to match the click-listener signature used by the method reference.
     */
    private fun finishOnClick(view: View) {
        finish()
    }

    private fun updateProviders(providers: List<WeatherProvider>) {
        adapter.setProviders(providers)
    }
}
