/*
 * Produces one value on demand, chosen by the kind fixed at construction: invoke switches on kind
 * and returns a constant, builds a fresh object or request, records an analytics event, or throws.
 * Several cases only read a static field before returning, so the call forces that class to
 * initialize. Nothing is cached between calls.
 */
package unnamed;

import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.LinkedHashMap;
import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LazyFactory implements Function0 {

    /**
     * Selects the branch in invoke; it is set once and never changed.
     */
    public final int kind;

    public LazyFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Reading the field forces the holder class to initialize.
                VectorIcon icon = Decrement.icon;
                return null;
            case 1:
                // Kinds 1 and 5 produce no value: invoking them always throws
                // IllegalStateException.
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 2:
                VectorIcon icon2 = Invariants.icon;
                return null;
            case 3:
                VectorIcon icon3 = SecurityIcons.icon;
                return null;
            case 4:
                // As in case 0, the value read is unused; the result is the shared
                // FallbackValue.DEFAULT.
                StaticLocal local = FallbackLocals.local;
                return FallbackValue.DEFAULT;
            case 5:
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            case 6:
                return Unit.INSTANCE;
            case 7:
                // Kinds 7 and 8 build the same request shape with different numbers; here the
                // minimum interval is 500 ms.
                RequestBuilder requestBuilder = new RequestBuilder(1000L);
                requestBuilder.setMinIntervalMillis(500L);
                requestBuilder.setPriority(100);
                return requestBuilder.build();
            case 8:
                // The minimum interval of 900000 ms is 15 minutes, half of the 1800000 passed to
                // the constructor.
                RequestBuilder requestBuilder2 = new RequestBuilder(1800000L);
                requestBuilder2.setMinIntervalMillis(900000L);
                requestBuilder2.setPriority(104);
                return requestBuilder2.build();
            case 9:
                StaticLocal local2 = FlagLocals.local;
                return Boolean.FALSE;
            case 10:
                return EmptyResult.INSTANCE;
            case 11:
                // A new random UUID is made on every call, so results differ between calls.
                return UUID.randomUUID();
            case 12:
                // Kinds 12, 16, 26 and 27 allocate a new instance per call instead of returning a
                // shared one.
                return new DefaultState();
            case 13:
                FactoryBuilder builder = new FactoryBuilder(0);
                ModelInitializer initializer = new ModelInitializer(25);
                // The built factory knows only RegisteredModel, mapped to a single initializer.
                builder.add(KotlinClasses.of(RegisteredModel.class), initializer);
                return builder.build();
            case 14:
                return SharedConfig.INSTANCE.create();
            case 15:
                return FlowBuilder.of(Boolean.FALSE);
            case 16:
                return new DefaultHolder();
            case 17:
                DispatcherProvider provider = AppDispatchers.provider;
                return ContextElements.DEFAULT;
            case 18:
                return Unit.INSTANCE;
            case 19:
                return Unit.INSTANCE;
            case 20:
                IndexedAction firstAction = new IndexedAction(18);
                ConstantValueProvider valueProvider = new ConstantValueProvider(18);
                IndexedAction secondAction = new IndexedAction(19);
                // The provider goes first in the constructor, followed by the actions made with 18
                // and 19.
                return new CallbackSet(valueProvider, firstAction, secondAction);
            case 21:
                return Unit.INSTANCE;
            case 22:
                return FlowBuilder.of(null);
            case 23:
                return Unit.INSTANCE;
            case 24:
                FirebaseAnalytics firebaseAnalytics = AnalyticsManager.analytics;
                // Without initialization, only a warning is logged and the click event is dropped;
                // Unit is returned on both paths.
                if (firebaseAnalytics == null) {
                    Log.w("AnalyticsManager", "AnalyticsManager has not been initialized. Initialize it using AnalyticsManager.init(Context) on Application class");
                } else {
                    firebaseAnalytics.a.e(null, null, "rating_banner_click_yes", false);
                }
                return Unit.INSTANCE;
            case 25:
                // Same as kind 24, but records the negative click event.
                FirebaseAnalytics firebaseAnalytics2 = AnalyticsManager.analytics;
                if (firebaseAnalytics2 == null) {
                    Log.w("AnalyticsManager", "AnalyticsManager has not been initialized. Initialize it using AnalyticsManager.init(Context) on Application class");
                } else {
                    firebaseAnalytics2.a.e(null, null, "rating_banner_click_no", false);
                }
                return Unit.INSTANCE;
            case 26:
                return new PrimaryItem();
            case 27:
                return new SecondaryItem();
            case 28:
                StaticLocal local3 = ElementLocals.local;
                return EmptyElement.INSTANCE;
            default:
                // Any kind not listed, including negative values, falls here and gets a fresh
                // empty MapStore backed by an insertion-ordered LinkedHashMap.
                return new MapStore(new LinkedHashMap());
        }
    }
}
