/*
 * content returns a fresh lambda on each call. Inside it, the hosting context must be an Activity,
 * or the cast throws ClassCastException.
 */
package widget.dd.com.overdrop.activity

import android.app.Activity
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import unnamed.PaywallPlacement
import unnamed.PaywallScreens

/** The paywall screen's content: the paywall of the main placement; dismissing it closes the screen. */
object SubscriptionsComposables {

    /**
     * remember, keyed on the activity, keeps one dismiss callback across recompositions, so the
     * paywall always receives the same lambda.
     */
    fun content(): @Composable () -> Unit = {
        val activity = LocalContext.current as Activity
        val onDismiss = remember(activity) { { activity.finish() } }
        MaterialTheme {
            PaywallScreens.PaywallScreen(PaywallPlacement.MAIN, onDismiss, currentComposer, 0)
        }
    }
}
