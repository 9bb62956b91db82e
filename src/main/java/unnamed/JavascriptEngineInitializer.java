/*
 * When called, wraps the eleven collaborators it was built with into a new EngineState and starts
 * engine setup for that state. The setup task gets the state's context, settings, bridge, clock,
 * config, resolver and loader, plus a config string read from the ENGINE_CONFIG flag. The state is
 * returned without waiting for setup; its initFuture carries the outcome, and failures of that
 * future are logged.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * Creates an {@link EngineState} and starts initializing its JavaScript engine.
 */
public final class JavascriptEngineInitializer implements Callable {
    public final Context context;
    public final Executor executor;
    public final JsSettings settings;
    public final JsBridge bridge;
    public final Clock clock;
    public final ClickTracker store;
    public final UrlLoader factory;
    public final JsLoader loader;
    public final JsConfig config;
    public final JsResolver resolver;
    public final JsCache cache;

    public JavascriptEngineInitializer(Context context, Executor executor, JsSettings jsSettings, JsBridge jsBridge, Clock clock, ClickTracker clickTracker, UrlLoader urlLoader, JsLoader jsLoader, JsConfig jsConfig, JsResolver jsResolver, JsCache jsCache) {
        this.context = context;
        this.executor = executor;
        this.settings = jsSettings;
        this.bridge = jsBridge;
        this.clock = clock;
        this.store = clickTracker;
        this.factory = urlLoader;
        this.loader = jsLoader;
        this.config = jsConfig;
        this.resolver = jsResolver;
        this.cache = jsCache;
    }

    @Override
    public final Object call() {
        EngineState engineState = new EngineState(this);
        // The task is built and initFuture assigned while engineState's monitor is held, and the
        // state is returned only after that monitor is released.
        synchronized (engineState) {
            ConfigKey configKey = Flags.ENGINE_CONFIG;
            String str = (String) Preferences.INSTANCE.flagReader.read(configKey);
            JsSettings jsSettings = engineState.settings;
            Clock clock = engineState.clock;
            JsConfig jsConfig = engineState.config;
            Context context = engineState.context;
            JsResolver jsResolver = engineState.resolver;
            JsBridge jsBridge = engineState.bridge;
            JsLoader jsLoader = engineState.loader;
            JsEngineTask jsEngineTask = new JsEngineTask(context, jsSettings, jsBridge, clock, jsConfig, jsResolver, jsLoader, str);
            FailureHandler failureHandler = new FailureHandler(2, engineState);
            // jsEngineTask and the pool executor go to n0; its result, failureHandler (built with
            // 2 and the state) and the state's scheduler go to u0, whose result is stored as
            // initFuture.
            engineState.initFuture = Futures.u0(Futures.n0(jsEngineTask, Executors2.poolExecutor), failureHandler, engineState.scheduler);
            ComposeUiHelpers.logFailures(engineState.initFuture, "NativeJavascriptExecutor.initializeEngine", Executors2.callbackExecutor);
        }
        return engineState;
    }
}
