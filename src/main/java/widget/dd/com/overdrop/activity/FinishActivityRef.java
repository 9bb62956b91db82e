/*
 * Wraps PreferenceActivity.finish as a zero-argument function bound to one activity, so the top
 * settings screen can close the activity as its back action.
 */
package widget.dd.com.overdrop.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class FinishActivityRef extends FunctionReferenceImpl implements Function0 {
    FinishActivityRef(Object receiver) {
        super(0, receiver, PreferenceActivity.class, "finish", "finish()V", 0);
    }

    public final void finishActivity() {
        ((PreferenceActivity) receiver).finish();
    }

    @Override
    public Object invoke() {
        finishActivity();
        return Unit.INSTANCE;
    }
}
