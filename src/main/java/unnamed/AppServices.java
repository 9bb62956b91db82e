/*
 * Holds an Android Context and uses it for three jobs. The result and error callbacks clear stored
 * flags through ResultUtils when the matching FeatureFlags switch is on. get() returns a new
 * ServiceHandle, and create() returns a ContextResourceLoader bound to the same context.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;

public final class AppServices implements ProviderFactory6, InstanceProvider, ValueProvider2 {

    public final Context context;

    public AppServices(Context context) {
        this.context = context;
    }


    @Override
    public void onResult(Object result) {
        CallbackResult value = (CallbackResult) result;
        // The switch value is unboxed from Boolean, so a null value would throw a
        // NullPointerException here.
        if ((Boolean) FeatureFlags.clearOnResult.get()) ResultUtils.clearAdmobFlags(context);
    }

    @Override
    public void onError(Throwable error) {
        // Only CodedException errors clear the flags; any other throwable is ignored even when the
        // switch is on.
        if ((Boolean) FeatureFlags.clearOnError.get() && error instanceof CodedException)
            ResultUtils.clearAdmobFlags(this.context);
    }


    @Override
    public Object get() {
        int code = ClientConstants.CODE;
        new RuntimeInfo();
        new BufferPool(10);
        context.getApplicationContext();
        ServiceHandle result = new ServiceHandle(11);
        HashMap cache = new HashMap();
        HashMap otherCache = new HashMap();
        cache.clear();
        otherCache.clear();


        return result;
    }

    @Override
    public ResourceLoader create(LoaderRegistry registry) {
        // The registry argument is not read, and every call builds a fresh loader.
        return new ContextResourceLoader(context, 2);
    }
}
