/*
 * Routes app start-up by showing the splash screen, running a license check and then opening
 * either the intro or the home screen before finishing itself. The check's result arrives through
 * the listener or the callback lambda. Each of these launches a lifecycle-scoped coroutine into
 * checkIfProLicenseIsChecked, and every branch there ends in launchApplication.
 */
package widget.dd.com.overdrop.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import helpers.Edition
import licensing.LicenseChecker
import settings.AppSettings
import widget.dd.com.overdrop.billing.BillingManager
import widget.dd.com.overdrop.home.activity.HomeActivity

class LaunchBridgeActivity : BaseActivity() {

    @Inject
    lateinit var billingManager: BillingManager

    private val licensingListener = object : LicenseChecker.Listener {
        override fun allowed() {
            Log.d("Licensing", "Allowed")
            lifecycleScope.launch {
                checkIfProLicenseIsChecked(true)
            }
        }

        override fun notAllowed() {
            lifecycleScope.launch {
                checkIfProLicenseIsChecked(false)
            }
            Log.d("Licensing", "Not allowed")
        }
    }

    private suspend fun checkIfProLicenseIsChecked(
        allowed: Boolean
    ) {
        if (allowed) {
            // This branch runs only when allowed is true, so setFree always receives false here.
            Edition.setFree(!allowed)
            launchApplication()
        } else {
            // On a denied result the edition is left unchanged, and purchases are refreshed only
            // when the billing manager reports that a refresh is needed.
            if (billingManager.shouldRefreshPurchases()) {
                billingManager.refreshPurchases()
            }
            launchApplication()
        }
    }

    private suspend fun launchApplication() {

        delay(100)

        if (AppSettings.getInstance().shouldShowIntro()) {
            startIntroActivity()
        } else {
            startHomeActivity()
        }
    }

    private fun startIntroActivity() {
        startActivity(Intent(this, IntroActivity::class.java))
        // Finishing removes this activity from the back stack, so pressing back from the next
        // screen does not return here.
        finish()
    }

    private fun startHomeActivity() {
        startActivity(Intent(this, HomeActivity::class.java))
        finish()
    }

    override fun onCreateContent(savedInstanceState: Bundle?) {
        super.onCreateContent(savedInstanceState)
        // Lets content draw behind the system bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        LicenseChecker.check(this, licensingListener) { allowed ->
            lifecycleScope.launch {
                checkIfProLicenseIsChecked(allowed)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen must be installed before super.onCreate runs.
        installSplashScreen()
        super.onCreate(savedInstanceState)
    }

    private companion object
}
