/*
 * Hosts the settings screen through ActivitySettingsBinding: onCreateContent inflates the binding
 * and sets the content view, and setTheme then restyles the container and toolbar through it. The
 * lateinit binding must therefore be set before setTheme runs.
 */
package widget.dd.com.overdrop.activity

import android.os.Bundle
import widget.dd.com.overdrop.free.databinding.ActivitySettingsBinding
import widget.dd.com.overdrop.theme.themes.Theme

class SettingsActivity : BaseActivity() {

    private lateinit var binding: ActivitySettingsBinding

    override fun onCreateContent(savedInstanceState: Bundle?) {
        super.onCreateContent(savedInstanceState)
        binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The toolbar's back button behaves like the system back action.
        binding.toolbar.setBackButtonOnClickListener {
            onBackPressed()
        }
    }

    override fun setTheme(theme: Theme) {
        super.setTheme(theme)

        // The background comes from the theme's resource, so each theme change repaints the
        // container.
        binding.container.setBackgroundResource(theme.backgroundRes())

        with(binding.toolbar) {
            setAppearance(theme)
        }
    }
}
