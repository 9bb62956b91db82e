/*
 * Acts as one of many small helpers, chosen by the integer kind that each constructor fixes. The
 * untyped slots primary, secondary and tertiary and the boolean flag mean different things per
 * kind, and each method casts them to what its own kind stores, so a method must only be called on
 * an instance built by the matching constructor. Some kinds wrap a track or registry provider and
 * cache one wrapper per id, and one routes calls between an observer, a completer and a gate of
 * disposables. Others hold a custom tabs intent, a spatializer listener, a cache editor, a
 * Firebase auto-init setting, a preference-backed token or a chain of name/value nodes printed by
 * toString.
 */
package unnamed;

import android.app.ActivityOptions;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.Spatializer;
import android.net.ConnectivityManager;
import android.opengl.Matrix;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import com.google.firebase.messaging.FirebaseMessaging;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

public final class ConnectionHolder implements Observer, ConnectivityListener, RegistryProvider, ListFactory, TrackProvider {
    // Selects which of the variants below this instance implements.
    public final int kind;
    /**
     * Per-kind boolean, for example the instant-apps setting for custom tabs, whether a track of a
     * type other than 3 or 5 was requested, or whether a cached value has been loaded.
     */
    public boolean flag;
    public final Object primary;
    public Object secondary;
    public Object tertiary;

    /**
     * Kind 4 allocates two 4x4 float matrices and a MatrixQueue. Kind 5 holds a plain lock object
     * and two empty lists, with flag set. Every other kind gets a bare custom tabs VIEW intent
     * with instant apps on, the session-less form of the kind 1 constructor.
     */
    public ConnectionHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 4:
                this.primary = new float[16];
                this.secondary = new float[16];
                this.tertiary = new MatrixQueue(0);
                return;
            case 5:
                this.primary = new Object();
                this.secondary = new ArrayList<>();
                this.tertiary = new ArrayList<>();
                this.flag = true;
                return;
            default:
                this.primary = new Intent("android.intent.action.VIEW");
                this.secondary = new CustomTabsBuilder(26);
                this.flag = true;
                return;
        }
    }

    /**
     * Kind 0 keeps the application context rather than the given one, a handler on looper, and an
     * EventRelay whose handler is built on callbackLooper for the listener.
     */
    public ConnectionHolder(Context context, Looper looper, Looper callbackLooper, EventListener listener, HandlerFactory factory) {
        this.kind = 0;
        this.primary = context.getApplicationContext();
        this.tertiary = factory.createHandler(looper, null);
        this.secondary = new EventRelay(this, factory.createHandler(callbackLooper, null), listener);
    }

    /**
     * Kind 1: with a session, the intent is pinned to the session component's package and carries
     * the session binder, which buildCustomTabIntent then keeps instead of adding a null one.
     */
    public ConnectionHolder(SessionData session) {
        this.kind = 1;
        Intent intent = new Intent("android.intent.action.VIEW");
        this.primary = intent;
        this.secondary = new CustomTabsBuilder(26);
        this.flag = true;
        if (session != null) {
            intent.setPackage(((ComponentName) session.componentName).getPackageName());
            SessionBinder binder = (SessionBinder) session.binder;
            Bundle bundle = new Bundle();
            bundle.putBinder("android.support.customtabs.extra.SESSION", binder);
            intent.putExtras(bundle);
        }
    }

    public ConnectionHolder(MessageFeed feed, Shared shared, SharedCallback callback) {
        this.kind = 8;
        this.primary = feed;
        this.secondary = shared;
        this.tertiary = callback;
        this.flag = true;
    }

    /**
     * A null context, no AudioManager, or bool equal to TRUE leaves every slot null and flag
     * false, so no listener is registered. Otherwise flag records whether the immersive audio
     * level is nonzero, and the listener is registered with a wrapper around a Handler for the
     * calling thread's Looper; requireNonNull makes this throw NullPointerException on a thread
     * without a Looper.
     */
    public ConnectionHolder(final Context context, final Runnable runnable, final Boolean bool, int kind) {
        this.kind = kind;
        switch (kind) {
            case 14: {
                AudioManager manager = context == null ? null : TouchAreaFactory.getAudioManager(context);
                if (manager == null || (bool != null && bool.booleanValue())) {
                    this.primary = null;
                    this.flag = false;
                    this.secondary = null;
                    this.tertiary = null;
                    return;
                }
                Spatializer spatializer = SpatializerHelper.getSpatializer(manager);
                this.primary = spatializer;
                this.flag = SpatializerHelper.getImmersiveAudioLevel(spatializer) != 0;
                Handler handler = new Handler(Objects.requireNonNull(Looper.myLooper()));
                this.secondary = handler;
                Spatial listener = new Spatial(this, runnable);
                this.tertiary = listener;
                SpatializerHelper.registerListener(spatializer, new HandlerHolder(handler, 2), listener);
                return;
            }
            // Same steps as kind 14, but the AudioManager comes from AudioHelper, the Spatial
            // listener is built without this, and registration goes through addListener with a
            // HandlerExecutor.
            default: {
                AudioManager manager = context == null ? null : AudioHelper.getAudioManager(context);
                if (manager == null || (bool != null && bool.booleanValue())) {
                    this.primary = null;
                    this.flag = false;
                    this.secondary = null;
                    this.tertiary = null;
                    return;
                }
                Spatializer spatializer = SpatializerHelper.getSpatializer(manager);
                this.primary = spatializer;
                this.flag = SpatializerHelper.getImmersiveAudioLevel(spatializer) != 0;
                Handler handler = new Handler(Objects.requireNonNull(Looper.myLooper()));
                this.secondary = handler;
                Spatial listener = new Spatial(runnable);
                this.tertiary = listener;
                SpatializerHelper.addListener(spatializer, new HandlerExecutor(handler, 0), listener);
                return;
            }
        }
    }

    /**
     * Kind 3: flag stays false until ensureInitialized runs, after which secondary caches the
     * auto-init setting, null when none is configured.
     */
    public ConnectionHolder(FirebaseMessaging firebaseMessaging, MessageSource source) {
        this.kind = 3;
        this.tertiary = firebaseMessaging;
        this.primary = source;
    }

    /**
     * Kind 2: for an entry that is not yet enabled, secondary gets one written-flag per store
     * value, all false; getCacheFile sets slot 0.
     */
    public ConnectionHolder(CacheStore store, CacheEntry entry) {
        this.kind = 2;
        this.tertiary = store;
        this.primary = entry;
        this.secondary = entry.enabled ? null : new boolean[store.valueCount];
    }

    /**
     * Kind 7: flag starts set so that the first a() is diverted to the completer; the Gate in
     * tertiary holds the current Disposable that c() swaps.
     */
    public ConnectionHolder(Observer observer, Completer completer) {
        this.kind = 7;
        this.primary = observer;
        this.secondary = completer;
        this.flag = true;
        this.tertiary = new Gate(2);
    }

    /**
     * Kind 16 built from a settings source alone, with primary and secondary empty.
     */
    public ConnectionHolder(SettingsSource source) {
        this.kind = 16;
        this.flag = false;
        this.primary = null;
        this.secondary = null;
        this.tertiary = source;
    }

    /**
     * Kind 16 built from an object and settings instead, leaving tertiary null.
     */
    public ConnectionHolder(Object obj, Settings settings) {
        this.kind = 16;
        this.flag = false;
        this.primary = obj;
        this.secondary = settings;
        this.tertiary = null;
    }

    /**
     * Kind 6: secondary is the fixed head node and tertiary the tail; both start at the same empty
     * node, so nodes appended through tertiary are reachable from secondary.next.
     */
    public ConnectionHolder(String str) {
        this.kind = 6;
        this.tertiary = this.secondary = new WeatherCacheRepository(15);
        this.flag = false;
        this.primary = str;
    }

    /**
     * Kind 15: tertiary maps each track id to the TrackWrapper built with config on the first type
     * 3 request for it.
     */
    public ConnectionHolder(TrackProvider provider, ConfigHolder config) {
        this.kind = 15;
        this.primary = provider;
        this.secondary = config;
        this.tertiary = new SparseArray();
    }

    /**
     * Kind 11: the same scheme as kind 15 for registries, mapping each id to a CallbackWrapper.
     */
    public ConnectionHolder(RegistryProvider provider, WrapperConfig config) {
        this.kind = 11;
        this.primary = provider;
        this.secondary = config;
        this.tertiary = new SparseArray();
    }

    /**
     * Kind 17: primary is the preference key, and flag false means no value has been read yet.
     */
    public ConnectionHolder(PreferenceSource source, String key) {
        this.kind = 17;
        this.tertiary = source;
        Checks.checkNotNull(key);
        this.primary = key;
    }

    /**
     * Kind 13: sizes is indexed by the column index that buildList receives.
     */
    public ConnectionHolder(ColumnSource columnSource, ColumnSpec spec, boolean z, int[] sizes) {
        this.kind = 13;
        this.primary = columnSource;
        this.secondary = spec;
        this.flag = z;
        this.tertiary = sizes;
    }

    /**
     * Kind 9: the network callback is created with this before the provider and callback slots are
     * filled.
     */
    public ConnectionHolder(ContextProvider provider, ConnectivityCallback callback) {
        this.kind = 9;
        this.tertiary = new NetworkCallback(2, this);
        this.secondary = provider;
        this.primary = callback;
    }

    /**
     * Kind 12: the markable reference starts unmarked around a TrackBuffer of 8192 when z is true,
     * else 1024, and secondary starts as an empty atomic reference.
     */
    public ConnectionHolder(CallbackProvider provider, boolean z) {
        this.kind = 12;
        this.tertiary = provider;
        this.secondary = new AtomicReference(null);
        this.flag = z;
        TrackBuffer buffer = new TrackBuffer(z ? 8192 : 1024);
        this.primary = new AtomicMarkableReference(buffer, false);
    }

    // Builds in out a rotation about the Y axis taken from the matrix's forward direction.
    public static void extractYawRotation(float[] out, float[] matrix) {
        // Starting from identity leaves the Y row and column and the fourth row and column as
        // identity.
        Matrix.setIdentityM(out, 0);
        float m10 = matrix[10];
        float m8 = matrix[8];
        // Only elements 8 and 10, the x and z of the third column in the column-major layout
        // Matrix uses, are read and normalised. For example, matrix[8] = 3 and matrix[10] = 4 give
        // length 5, cos 0.8 and sin 0.6, so out[0] = 0.8, out[2] = 0.6, out[8] = -0.6 and out[10]
        // = 0.8. If both are zero, length is 0 and every written entry becomes NaN.
        float length = (float) Math.sqrt(m8 * m8 + m10 * m10);
        float cos = out[0] = matrix[10] / length;
        float sin = matrix[8];
        out[2] = sin / length;
        out[8] = -sin / length;
        out[10] = cos;
    }

    /**
     * Kind 15 resets the wrapped provider. Only after some track of a type other than 3 or 5 has
     * been requested does it also mark every cached wrapper finished.
     */
    @Override
    public void reset() {
        ((TrackProvider) this.primary).reset();
        if (this.flag) {
            for (int i = 0; i < ((SparseArray) this.tertiary).size(); i++) {
                ((TrackWrapper) ((SparseArray) this.tertiary).valueAt(i)).finished = true;
            }
        }
    }

    /**
     * Type 3 tracks are wrapped and cached per id, so track(7, 3) twice returns the same
     * TrackWrapper over one provider track; other types go straight to the provider. Any type but
     * 3 or 5 sets flag, which reset reads.
     */
    @Override
    public TrackOutput track(int id, int type) {
        TrackProvider provider = (TrackProvider) this.primary;
        if (type != 3 && type != 5) {
            this.flag = true;
        }
        if (type != 3) {
            return provider.track(id, type);
        }
        TrackWrapper wrapper = (TrackWrapper) ((SparseArray) this.tertiary).get(id);
        if (wrapper != null) {
            return wrapper;
        }
        TrackWrapper created = new TrackWrapper(provider.track(id, 3), (ConfigHolder) this.secondary);
        ((SparseArray) this.tertiary).put(id, created);
        return created;
    }

    /**
     * Mirrors track for kind 11: type 3 gets a cached CallbackWrapper per id, other types come
     * straight from the provider, and types other than 3 and 5 set flag for endTracks.
     */
    @Override
    public CallbackRegistry registry(int id, int type) {
        SparseArray wrappers = (SparseArray) this.tertiary;
        RegistryProvider provider = (RegistryProvider) this.primary;
        if (type != 3 && type != 5) {
            this.flag = true;
        }
        if (type != 3) {
            return provider.registry(id, type);
        }
        CallbackWrapper wrapper = (CallbackWrapper) wrappers.get(id);
        if (wrapper != null) {
            return wrapper;
        }
        CallbackWrapper created = new CallbackWrapper(provider.registry(id, type), (WrapperConfig) this.secondary);
        wrappers.put(id, created);
        return created;
    }

    @Override
    public void setObserver(TrackObserver observer) {
        ((TrackProvider) this.primary).setObserver(observer);
    }

    @Override
    public void setListener(MetadataListener listener) {
        ((RegistryProvider) this.primary).setListener(listener);
    }

    /**
     * Kind 7: while flag is set, the first a() clears it and subscribes this to the completer
     * instead of passing the call on. A later a(), including one arriving from that completer,
     * goes to the observer in primary.
     */
    @Override
    public void a() {
        if (this.flag) {
            this.flag = false;
            ((Completer) this.secondary).subscribe(this);
            return;
        }
        ((Observer) this.primary).a();
    }

    /**
     * Any b() clears flag, so after a value has passed through, the next a() goes straight to the
     * observer and not to the completer.
     */
    @Override
    public void b(Object obj) {
        if (this.flag) {
            this.flag = false;
        }
        ((Observer) this.primary).b(obj);
    }

    /**
     * Installs disposable as the current one in the gate and disposes the one it replaces. If the
     * gate already holds DISPOSED, the incoming disposable is disposed at once and not stored.
     */
    @Override
    public void c(Disposable disposable) {
        Gate gate = (Gate) this.tertiary;
        while (true) {
            Disposable current = (Disposable) gate.get();
            if (current == DisposableHelper.DISPOSED) {
                if (disposable != null) {
                    disposable.dispose();
                }
                return;
            }
            // The compare-and-set is retried only while the gate still holds the value read. If
            // another thread changed it, the outer loop reads again, which also catches a switch
            // to DISPOSED.
            do {
                if (gate.compareAndSet(current, disposable)) {
                    if (current != null) {
                        current.dispose();
                    }
                    return;
                }
            } while (gate.get() == current);
        }
    }

    /**
     * Kind 9: flag records whether a network was active at registration time. Returns false when
     * registering the callback throws a RuntimeException; the warning is logged only when the tag
     * is loggable at level 5, Log.WARN.
     */
    @Override
    public boolean register() {
        ContextProvider provider = (ContextProvider) this.secondary;
        this.flag = ((ConnectivityManager) provider.get()).getActiveNetwork() != null;
        try {
            NetworkCallbackRegistrar.registerDefault((ConnectivityManager) provider.get(), (NetworkCallback) this.tertiary);
            return true;
        } catch (RuntimeException e) {
            if (Log.isLoggable("ConnectivityMonitor", 5)) {
                Log.w("ConnectivityMonitor", "Failed to register callback", e);
            }
            return false;
        }
    }

    @Override
    public void onError(Throwable th) {
        ((Observer) this.primary).onError(th);
    }

    /**
     * Kind 11 counterpart of reset: ends tracks on the provider, then marks every cached
     * CallbackWrapper finished once flag has been set by a registry request of a type other than 3
     * or 5.
     */
    @Override
    public void endTracks() {
        SparseArray wrappers = (SparseArray) this.tertiary;
        ((RegistryProvider) this.primary).endTracks();
        if (this.flag) {
            for (int i = 0; i < wrappers.size(); i++) {
                ((CallbackWrapper) wrappers.valueAt(i)).finished = true;
            }
        }
    }

    /**
     * Kind 2: hands this editor back to its store with false, and any IOException from the store
     * propagates.
     */
    public void complete() throws IOException {
        CacheStore.completeEdit((CacheStore) this.tertiary, this, false);
    }

    /**
     * Kind 6: putLong and putBoolean both store the value's string form through putValue.
     */
    public void putLong(long j, String str) {
        putValue(str, String.valueOf(j));
    }

    /**
     * Appends a plain node at the tail; toString drops such a node when its value is null and flag
     * is set.
     */
    public void addValue(Object obj, String str) {
        WeatherCacheRepository holder = new WeatherCacheRepository(15);
        ((WeatherCacheRepository) this.tertiary).next = holder;
        this.tertiary = holder;
        holder.value = obj;
        holder.name = str;
    }

    public void putBoolean(String str, boolean z) {
        putValue(str, String.valueOf(z));
    }

    /**
     * Appends a PresentNode, which toString always prints, even when its value is null.
     */
    public void putValue(String str, String str2) {
        WeatherCacheRepository holder = new PresentNode(15);
        ((WeatherCacheRepository) this.tertiary).next = holder;
        // Moving tertiary to the new node makes the next append link after it, keeping insertion
        // order.
        this.tertiary = holder;
        holder.value = str2;
        holder.name = str;
    }

    /**
     * Fills in the intent held in primary in place, so extras from earlier calls stay on it.
     */
    public LocationKeyType buildCustomTabIntent() {
        Intent intent = (Intent) this.primary;
        boolean hasExtra = intent.hasExtra("android.support.customtabs.extra.SESSION");
        Bundle bundle = null;
        // Without a session, a null binder is still put under the session extra key.
        if (!hasExtra) {
            Bundle bundle2 = new Bundle();
            bundle2.putBinder("android.support.customtabs.extra.SESSION", null);
            intent.putExtras(bundle2);
        }
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", this.flag);
        intent.putExtras(new Bundle());
        intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
        if (Build.VERSION.SDK_INT >= 24) {
            String language = CustomTabsHelper.getAcceptLanguage();
            if (!TextUtils.isEmpty(language)) {
                // An Accept-Language value already in the headers bundle is kept; otherwise the
                // current language is added.
                Bundle bundleExtra = intent.hasExtra("com.android.browser.headers") ? intent.getBundleExtra("com.android.browser.headers") : new Bundle();
                if (!bundleExtra.containsKey("Accept-Language")) {
                    bundleExtra.putString("Accept-Language", language);
                    intent.putExtra("com.android.browser.headers", bundleExtra);
                }
            }
        }
        // On API 34 and up, ActivityOptions are created once, reused, and setOption is applied
        // with false on every call.
        if (Build.VERSION.SDK_INT >= 34) {
            if (((ActivityOptions) this.tertiary) == null) {
                this.tertiary = ActivityOptionsHelper.create();
            }
            ActivityOptionsSetter.setOption((ActivityOptions) this.tertiary, false);
        }
        // Below API 34 the bundle stays null unless an ActivityOptions object is already stored in
        // tertiary.
        ActivityOptions activityOptions = (ActivityOptions) this.tertiary;
        if (activityOptions != null) {
            bundle = activityOptions.toBundle();
        }
        return new LocationKeyType(7, intent, bundle);
    }

    /**
     * Kind 2: runs under the store's lock and returns the file only to the entry's current editor;
     * any other caller gets IllegalStateException. For an entry that is not yet enabled it marks
     * value 0 written, and it creates the store directory before the file is returned.
     */
    public File getCacheFile() {
        File file;
        synchronized (((CacheStore) this.tertiary)) {
            CacheEntry entry = (CacheEntry) this.primary;
            if (entry.currentEditor == this) {
                if (!entry.enabled) {
                    ((boolean[]) this.secondary)[0] = true;
                }
                file = entry.files[0];
                ((CacheStore) this.tertiary).directory.mkdirs();
            } else {
                throw new IllegalStateException();
            }
        }
        return file;
    }

    /**
     * Kind 3: reads the auto-init setting once per instance, and when neither preferences nor the
     * manifest give one, subscribes a handler on the scheduler's executor. Setting flag afterwards
     * makes later calls do nothing.
     */
    public void ensureInitialized() {
        synchronized (this) {
            if (!this.flag) {
                this.secondary = readAutoInitMetadata();
                if (((Boolean) this.secondary) == null) {
                    ViewErrorLogger handler = new ViewErrorLogger(9);
                    Scheduler scheduler = (Scheduler) ((MessageSource) this.primary);
                    scheduler.subscribe(scheduler.executor, handler);
                }
                this.flag = true;
            }
        }
    }

    /**
     * The stored setting wins, and a null setting falls back to the provider's data collection
     * switch. Calling ensureInitialized under the same lock works because Java monitors are
     * reentrant.
     */
    public boolean isAutoInitEnabled() {
        boolean booleanValue;
        synchronized (this) {
            ensureInitialized();
            Boolean bool = (Boolean) this.secondary;
            booleanValue = bool != null ? bool.booleanValue() : ((FirebaseMessaging) this.tertiary).a.isDataCollectionEnabled();
        }
        return booleanValue;
    }

    /**
     * Reads flag while holding the monitor of primary, so writers must lock the same object for
     * the value to be seen consistently.
     */
    public boolean isEnabled() {
        boolean z;
        synchronized (this.primary) {
            z = this.flag;
        }
        return z;
    }

    /**
     * A value saved in preferences overrides manifest meta-data; 128 is
     * PackageManager.GET_META_DATA, which is needed for metaData to be filled. Returns null when
     * there is no package manager or application info, when the key is absent, or when the package
     * lookup fails.
     */
    public Boolean readAutoInitMetadata() {
        SettingsProvider provider = ((FirebaseMessaging) this.tertiary).a;
        provider.ensureAlive();
        Context context = provider.context;
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.firebase.messaging", 0);
        if (sharedPreferences.contains("auto_init")) {
            return Boolean.valueOf(sharedPreferences.getBoolean("auto_init", false));
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 128);
                if (applicationInfo != null) {
                    Bundle bundle = applicationInfo.metaData;
                    if (bundle != null && bundle.containsKey("firebase_messaging_auto_init_enabled")) {
                        return Boolean.valueOf(applicationInfo.metaData.getBoolean("firebase_messaging_auto_init_enabled"));
                    }
                    return null;
                }
                return null;
            }
            return null;
        } catch (PackageManager.NameNotFoundException unused) {
            return null;
        }
    }

    /**
     * Kind 13: builds one ColumnItem per position j below request.count, pairing it with items[j],
     * the column index i and flag, into an immutable list. The backing array starts at 4 slots and
     * grows through ArrayUtil.expandedCapacity only when the next item would not fit; with
     * request.count 0 the empty array yields an empty list. items needs at least request.count
     * entries.
     */
    @Override
    public ImmutableItems buildList(int i, ColumnRequest request, int[] items) {
        ColumnSpec spec;
        ColumnContext context = new ColumnContext((ColumnSource) this.primary, spec = (ColumnSpec) this.secondary);
        int size = ((int[]) this.tertiary)[i];
        CollectorType collector = ImmutableLists.EMPTY;
        Sizes.checkNonNegative(4, "initialCapacity");
        Object[] array = new Object[4];
        int count = 0;
        for (int j = 0; j < request.count; j++) {
            ColumnItem item = new ColumnItem(i, request, j, spec, items[j], this.flag, context);
            int newCount = count + 1;
            int capacity = ArrayUtil.expandedCapacity(array.length, newCount);
            if (capacity > array.length) {
                array = Arrays.copyOf(array, capacity);
            }
            array[count] = item;
            count = newCount;
        }
        return ImmutableLists.fromArray(array, count);
    }

    /**
     * Does nothing unless flag is set. Otherwise it posts a PendingTask for this to the dispatcher
     * and clears flag, so a second call posts nothing.
     */
    public void unregister() {
        if (!this.flag) {
            return;
        }
        ((Dispatcher) this.tertiary).execute(new PendingTask(7, this));
        this.flag = false;
    }

    /**
     * Kind 17: reads the preference only on the first call. flag then marks the value as loaded,
     * so a missing key's null is cached too and not read again.
     */
    public String getToken() {
        if (!this.flag) {
            this.flag = true;
            PreferenceSource source = (PreferenceSource) this.tertiary;
            String key = (String) this.primary;
            this.secondary = source.getPreferences().getString(key, null);
        }
        return (String) this.secondary;
    }

    /**
     * The new value is cached in secondary, but flag is left unchanged. If getToken has not run
     * yet, it still reads the preference, which apply has already updated in memory.
     */
    public void setToken(String str) {
        SharedPreferences.Editor edit = ((PreferenceSource) this.tertiary).getPreferences().edit();
        edit.putString((String) this.primary, str);
        edit.apply();
        this.secondary = str;
    }

    /**
     * Kind 6 prints the name, then each node in insertion order as name=value, separated by ", "
     * inside braces; a null name prints the value alone. For example, Foo with addValue(null,
     * "a"), putLong(5, "b") and addValue(new int[]{1, 2}, "c") gives Foo{a=null, b=5, c=[1, 2]},
     * or Foo{b=5, c=[1, 2]} when flag is set. Other kinds use Object's toString.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 6:
                boolean omitNullValues = this.flag;
                StringBuilder sb = new StringBuilder(32);
                sb.append((String) this.primary);
                sb.append('{');
                String separator = "";
                for (WeatherCacheRepository node = (WeatherCacheRepository) ((WeatherCacheRepository) this.secondary).next; node != null; node = (WeatherCacheRepository) node.next) {
                    Object value = node.value;
                    if ((node instanceof PresentNode) || value != null || !omitNullValues) {
                        sb.append(separator);
                        String name = (String) node.name;
                        if (name != null) {
                            sb.append(name);
                            sb.append('=');
                        }
                        // Wrapping the array in a one-element Object array lets deepToString
                        // handle primitive and nested arrays alike. The outer brackets are then
                        // cut off, so [[1, 2]] becomes [1, 2].
                        if (value != null && value.getClass().isArray()) {
                            String arrays = Arrays.deepToString(new Object[]{value});
                            sb.append((CharSequence) arrays, 1, arrays.length() - 1);
                        } else {
                            sb.append(value);
                        }
                        separator = ", ";
                    }
                }
                sb.append('}');
                return sb.toString();
            default:
                return super.toString();
        }
    }
}
