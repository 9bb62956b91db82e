/*
 * Hosts the subscriptions screen as Compose content from SubscriptionsComposables, drawn edge to
 * edge. super.onCreate runs first, so the base activity is set up before setContent.
 */
package widget.dd.com.overdrop.activity;

import android.os.Bundle;

import androidx.activity.compose.ComponentActivityKt;
import androidx.core.view.WindowCompat;

public final class SubscriptionsActivity extends SubscriptionsBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        ComponentActivityKt.setContent(this, null, SubscriptionsComposables.INSTANCE.content());
    }
}
