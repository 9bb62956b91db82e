package widget.dd.com.overdrop.home.activity;

import androidx.activity.ComponentActivity;

/**
 * Base of the home screen, a Compose activity.
 */
public abstract class BaseHomeActivity extends ComponentActivity {
}
