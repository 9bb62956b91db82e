/*
 * Calls ActivityNavigator.restartOnBoot for any broadcast it receives, without checking the
 * action.
 */
package widget.dd.com.overdrop.widget

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import widget.dd.com.overdrop.util.ActivityNavigator

class BootReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        ActivityNavigator.restartOnBoot(context)
    }
}
