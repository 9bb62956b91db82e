package widget.dd.com.overdrop.activity;

import androidx.activity.ComponentActivity;

/**
 * Base of the paywall screen, a Compose activity; its default view model factory creates the
 * paywall's view model from the application.
 */
public abstract class SubscriptionsBaseActivity extends ComponentActivity {
}
