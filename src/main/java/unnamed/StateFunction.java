/*
 * Bundles many small actions on one BooleanState2 into a single Function0, with index choosing the
 * action on each invoke. The actions may read the state's value and return it, check it for null,
 * or set it to true, false or null. Others toggle it, call a function stored in it, or build
 * content from one. State-changing and function-calling actions return Unit.INSTANCE. The value is
 * cast to a different type per case, so each index expects its own kind of stored value.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StateFunction implements Function0 {
    public final int index;
    public final BooleanState2 state;

    public StateFunction(BooleanState2 state, int index) {
        this.index = index;
        this.state = state;
    }

    @Override
    public Object invoke() {
        int i = this.index;
        boolean flag = true;
        BooleanState2 state = this.state;
        Object result = null;
        switch(i) {
            // Cases 0, 3 and 12 require a non-null NodeCoordinates and pass the message to
            // Checks.fail otherwise; case 22 returns the value without that check.
            case 0: {
                NodeCoordinates value = (NodeCoordinates) state.getValue();
                result = value;
                if (value == null) {
                    Checks.fail("Required value was null.");
                    Failures.unreachable();
                }

                return result;
            }
            case 1:
                state.setValue(false);
                return Unit.INSTANCE;
            case 2:
                // True only when dynamic colors are off and the color mode is something other than
                // White.
                if (!((ThemeUiState) state.getValue()).dynamicColors && ((ThemeUiState) state.getValue()).colorMode != ColorMode.White) {
                    flag = true;
                } else {
                    flag = false;
                }
                return flag;
            case 3: {
                NodeCoordinates value = (NodeCoordinates) state.getValue();
                result = value;
                if (value == null) {
                    Checks.fail("Required value was null.");
                    Failures.unreachable();
                }

                return result;
            }
            case 4:
                List list;
                // This is the only case that tolerates a null state, returning null for it; every
                // other case dereferences state directly.
                if (state != null) {
                    list = (List) state.getValue();
                } else {
                    list = null;
                }

                return list;
            case 5:
                // Toggles a Boolean value; a null stored value throws NullPointerException on
                // unboxing.
                state.setValue(!((Boolean) state.getValue()).booleanValue());
                return Unit.INSTANCE;
            case 6:
                flag = ((Boolean) state.getValue()).booleanValue();
                return flag;
            case 7:
                // Cases 7 and 9 wrap the stored Function1 without calling it, while case 8 calls
                // the stored Function0 and casts its result.
                return new ListContent((Function1) state.getValue());
            case 8:
                return (ItemContent) ((Function0) state.getValue()).invoke();
            case 9:
                return new GridContent((Function1) state.getValue());
            case 10:
                state.setValue(true);
                return Unit.INSTANCE;
            case 11:
                state.setValue(false);
                return Unit.INSTANCE;
            case 12: {
                NodeCoordinates value = (NodeCoordinates) state.getValue();
                result = value;
                if (value == null) {
                    Checks.fail("Required value was null.");
                    Failures.unreachable();
                }

                return result;
            }
            // Cases 13, 15, 16 and 17 run the stored Function0 only for its effect.
            case 13:
                ((Function0) state.getValue()).invoke();
                return Unit.INSTANCE;
            case 14:
                state.setValue(null);
                return Unit.INSTANCE;
            case 15:
                ((Function0) state.getValue()).invoke();
                return Unit.INSTANCE;
            case 16:
                ((Function0) state.getValue()).invoke();
                return Unit.INSTANCE;
            case 17:
                ((Function0) state.getValue()).invoke();
                return Unit.INSTANCE;
            case 18:
                return (ValueHolder) state.getValue();
            case 19:
                state.setValue(false);
                return Unit.INSTANCE;
            case 20:
                state.setValue(true);
                return Unit.INSTANCE;
            case 21:
                state.setValue(true);
                return Unit.INSTANCE;
            case 22:
                result = (NodeCoordinates) state.getValue();
                return result;
            case 23:
                // Case 23 builds a bundle with opened_from set to widgets. If AnalyticsManager
                // holds a FirebaseAnalytics instance, the bundle goes to it with
                // subscription_page_opened; otherwise only a warning is written.
                Bundle bundle = FontLoader.bundleOf("opened_from", "widgets");
                FirebaseAnalytics analytics = AnalyticsManager.firebaseAnalytics;
                if (analytics == null) {
                    Log.w("AnalyticsManager",
                            "AnalyticsManager has not been initialized. Initialize it using AnalyticsManager.init(Context) on Application class");
                } else {
                    analytics.a.e(bundle, null, "subscription_page_opened", false);
                }
                // The state is set to true whether or not the event was sent.
                state.setValue(true);
                return Unit.INSTANCE;
            case 24:
                state.setValue(false);
                return Unit.INSTANCE;
            case 25:
                state.setValue(false);
                return Unit.INSTANCE;
            // Indexes without their own case fall here and set the state to false, as cases 24 and
            // 25 also do.
            default:
                state.setValue(false);
                return Unit.INSTANCE;
        }
    }
}
