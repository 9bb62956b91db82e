/*
 * Implements SignalProcessor by forwarding signal queries and input events to the adapter held in
 * a LazyValue, calling get on every call. initialize picks one of two startup chains by
 * useAsyncPath. The async chain loads from signalSource; the other loads from fallbackSource and
 * also attaches a completion listener. Both chains recover from any Throwable through a
 * ProviderScope fallback before their SignalStep transforms, and every stage is given the same
 * DirectExecutor.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.InputEvent;
import android.view.View;

import com.google.common.util.concurrent.ListenableFuture;

public final class DelegatingAdProcessor implements SignalProcessor {
    public final LazyValue signalSource;
    public final LazyValue adapter;
    public final LazyValue fallbackSource;
    public final boolean useAsyncPath;
    public final long timeoutMillis;

    public DelegatingAdProcessor(
            LazyValue signalSource,
            LazyValue adapter,
            LazyValue fallbackSource,
            boolean useAsyncPath,
            long timeoutMillis) {
        this.signalSource = signalSource;
        this.adapter = adapter;
        this.fallbackSource = fallbackSource;
        this.useAsyncPath = useAsyncPath;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public final ListenableFuture getSignals(Context context, View view, Activity activity) {
        return ((SignalAdapter) this.adapter.get()).getSignals(context, view, activity);
    }

    @Override
    public final void reportInputEvent(InputEvent inputEvent) {
        ((SignalAdapter) this.adapter.get()).reportInputEvent(inputEvent);
    }

    @Override
    public final ListenableFuture initialize() {
        boolean useAsync = this.useAsyncPath;
        DirectExecutor directExecutor = DirectExecutor.INSTANCE;
        if (useAsync) {
            // The async order is load, then asyncFallback recovery if loading fails, then
            // SignalStep 1, then SignalStep 2. Each transform receives the previous stage's
            // result, so a recovered value also flows through both steps.
            return FutureChains.transform(
                    FutureChains.transform(
                            FutureChains.catching(
                                    ChainableFuture.from(((AsyncSignalLoader) this.signalSource.get()).load()),
                                    Throwable.class,
                                    ProviderScope.asyncFallback,
                                    directExecutor),
                            new SignalStep(this, 1),
                            directExecutor),
                    new SignalStep(this, 2),
                    directExecutor);
        } else {
            // Only SignalStep 0 runs on this path, and its future is both returned and watched by
            // the listener below.
            ListenableFuture fallbackInit =
                    FutureChains.transform(
                            FutureChains.catching(
                                    ChainableFuture.from(((SignalLoader) this.fallbackSource.get()).load()),
                                    Throwable.class,
                                    ProviderScope.syncFallback,
                                    directExecutor),
                            new SignalStep(this, 0),
                            directExecutor);

            // A ListenableFuture listener runs once the future completes, whether it succeeded or
            // failed. So CallbackTask 29 fires after SignalStep 0 in every outcome, and adding it
            // does not change what the caller receives.
            fallbackInit.addListener(
                    new CallbackTask(29, this),
                    directExecutor);

            return fallbackInit;
        }
    }

    @Override
    public final ListenableFuture prepareSignals(Context context) {
        return ((SignalAdapter) this.adapter.get()).prepareSignals(context);
    }

    @Override
    public final ListenableFuture getSignalsWithView(Context context, String query, View view) {
        return ((SignalAdapter) this.adapter.get()).getSignalsWithView(context, query, view);
    }

    @Override
    public final int getSdkVersion() {
        return ((SignalAdapter) this.adapter.get()).getSdkVersion();
    }

    @Override
    public final String getSignalsString() {
        return ((SignalAdapter) this.adapter.get()).getSignalsString();
    }
}
