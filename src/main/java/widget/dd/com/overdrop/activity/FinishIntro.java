/*
 * Wraps IntroActivity.finish() as a zero-argument Kotlin function, so Compose code can close the
 * intro screen without holding the activity type.
 */
package widget.dd.com.overdrop.activity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.Unit;

/** Reference to {@link IntroActivity#finish()}, used as the intro screen's finish callback. */
final class FinishIntro extends FunctionReferenceImpl implements Function0 {
    
    FinishIntro(Object receiver) {
        super(0, receiver, IntroActivity.class, "finish", "finish()V", 0);
    }

    public final void finishActivity() {
        ((IntroActivity) receiver).finish();
    }
    
    @Override
    public Object invoke() {
        finishActivity();
        // Function0 must return an object, so the Kotlin Unit singleton stands in for the void
        // result.
        return Unit.INSTANCE;
    }
}
