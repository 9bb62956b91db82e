/*
 * A zero-argument Kotlin function that finishes the ThemeActivity it holds; ThemeTopBarContent
 * hands it to TopBar.
 */
package widget.dd.com.overdrop.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class FinishAction extends Lambda implements Function0 {
    final ThemeActivity this$0;

    FinishAction(ThemeActivity themeActivity) {
        super(0);
        this.this$0 = themeActivity;
    }

    public final void finishActivity() {
        this.this$0.finish();
    }

    @Override
    public Object invoke() {
        finishActivity();
        return Unit.INSTANCE;
    }
}
