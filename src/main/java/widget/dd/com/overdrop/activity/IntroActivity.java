/*
 * Shows the onboarding screen in Compose and logs that onboarding began. onCreate makes the window
 * draw edge to edge and installs a composable lambda that renders IntroScreen. It passes
 * IntroScreen a finish callback that is kept across recompositions.
 */
package widget.dd.com.overdrop.activity;

import android.os.Bundle;

import androidx.core.view.WindowCompat;

import analytics.Analytics;
import androidx.activity.compose.ComponentActivityKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import intro.IntroScreenKt;
import kotlin.Unit;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;

public final class IntroActivity extends BaseActivity {
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passing false lets content draw behind the status and navigation bars instead of being
        // inset by them.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        // Compose content of the onboarding screen
        final class IntroContent extends Lambda implements Function2 {
            IntroContent() {
                super(2);
            }

            public final void render(Composer composer, int changed) {
                // When the change bits report no changed input and the composer allows skipping,
                // the previous output is kept and nothing below runs.
                if ((changed & 0xb) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    IntroActivity activity = IntroActivity.this;
                    // remember the finish callback, keyed on the activity
                    composer.startReplaceableGroup(1157296644);
                    // A new FinishIntro is built only on first composition, when the slot is
                    // empty, or when the activity instance differs. Otherwise the stored one is
                    // reused, so IntroScreen gets a stable callback.
                    boolean activityChanged = composer.changed(activity);
                    Object onFinish = composer.rememberedValue();
                    if (activityChanged || onFinish == Composer.Companion.getEmpty()) {
                        onFinish = new FinishIntro(activity);
                        composer.updateRememberedValue(onFinish);
                    }
                    // Must pair with startReplaceableGroup above, or the composer's group
                    // structure becomes unbalanced.
                    composer.endReplaceableGroup();
                    IntroScreenKt.IntroScreen((Function0) onFinish, composer, 0);
                }
            }

            @Override
            public Object invoke(Object composer, Object changed) {
                render((Composer) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
            }
        }
        // The wrapper keyed 2040206677 with tracking on lets Compose recompose this content in
        // place; null means no parent composition.
        ComponentActivityKt.setContent(this, null, (Function2) ComposableLambdaKt.composableLambdaInstance(2040206677, true, new IntroContent()));
        // Runs on every onCreate, so recreating the activity logs the event again.
        Analytics.INSTANCE.logEvent("onboarding_started", null);
    }
}
