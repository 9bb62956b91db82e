/*
 * Bundles many unrelated roles into one class: the int kind set by each constructor decides what
 * the three untyped slots primary, secondary and tertiary hold, and every instance method casts
 * those slots to the types its role needs. A method called on a holder built for another role
 * would hit a ClassCastException when a slot holds a different type. The roles include a
 * per-thread value store, a subtitle cue timeline built from start and end times, a GET request
 * whose URL, query map and header map are read by fetchUrlContent, a client call listener that
 * hands work to the call's executor inside tracing scopes, ad adapter callbacks that forward
 * errors to a remote listener, and a lazily created process-wide holder of SDK info. Only kinds 21
 * and 15 change what clone and toString do; the other methods rely on the caller having used the
 * matching constructor.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipDescription;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.IBinder;
import android.os.LocaleList;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicReference;

import javax.net.ssl.HttpsURLConnection;

import widget.dd.com.overdrop.free.R;

public final class MultiTypeHolder implements CueTimeline, CallEventListener, ResourceConverter, ValueSource, ResultCallback, LocaleListProvider, ContentInfoSource, OverlayOpener, AdapterInfoSource, IdleCallback, WebViewLoadListener, InstanceIdContinuation {
    /**
     * Process-wide holder created lazily by getInstance under the class lock; once set it is never
     * replaced.
     */
    public static MultiTypeHolder instance;
    /**
     * Shared checker consulted by assertBackgroundThread and assertBlockingThread; created once in
     * the static initializer.
     */
    public static final ThreadTypeChecker threadChecker;
    // Selects which role this holder plays; the meaning of the three slots depends on it.
    public final int kind;
    /**
     * General-purpose slot; its type depends on kind, for example the sorted cue times for kind
     * 20, the header map for kind 11 and the call state for kind 5.
     */
    public Object primary;
    /**
     * Second slot; for kind 18 it is the lock object that serializes writers of the per-thread
     * map, and for kind 11 it is the request URL.
     */
    public Object secondary;
    /**
     * Third slot; for kind 18 it holds the main thread's value, and for kind 20 it holds the start
     * and end times in cue order.
     */
    public Object tertiary;

    /**
     * Kinds 18, 21 and 24 get ready-made slot contents; every other kind only gets a MonitorLock
     * in primary, which getLocaleList synchronizes on, so that method needs a holder from this
     * constructor with such a kind.
     */
    public MultiTypeHolder(final int kind) {
        this.kind = kind;
        switch (kind) {
            case 18:
                // Kind 18 starts with an empty per-thread map held in an AtomicReference so
                // readers can fetch it without taking the writer lock in secondary.
                this.primary = new AtomicReference<>(ThreadValueMaps.EMPTY);
                this.secondary = new Object();
                return;
            case 21:
                // Kind 21 starts with two separate blank entries and an empty list, the same shape
                // the TimestampedEntry constructor builds from a given entry.
                this.secondary = new TimestampedEntry("", 0L, null);
                this.tertiary = new TimestampedEntry("", 0L, null);
                this.primary = new ArrayList<>();
                return;
            case 24:
                this.secondary = new ArrayList<>();
                this.tertiary = new ArrayList<>();
                this.primary = new ArrayList<>();
                return;
            default:
                this.primary = new MonitorLock(4);
                return;
        }
    }

    /**
     * Takes the slots in the order secondary, tertiary, primary; the five-argument overload below
     * takes them in the order primary, secondary, tertiary, so argument order matters when
     * choosing one.
     */
    public MultiTypeHolder(final int kind, final Object secondary, final Object tertiary, final Object primary) {
        this.kind = kind;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.primary = primary;
    }

    /**
     * The boolean parameter only selects this overload; it is not stored.
     */
    public MultiTypeHolder(final int kind, final Object primary, final Object secondary, final Object tertiary, final boolean b) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    /**
     * Leaves all three slots null; methods of the chosen kind must tolerate or fill them, as
     * setBackendName and build do for the backend context builder.
     */
    public MultiTypeHolder(final int kind, final boolean b) {
        this.kind = kind;
    }

    /**
     * Kind 23 keeps the activity in secondary and its window manager in tertiary; primary is the
     * loading view that hideLoading hides, null until something sets it.
     */
    public MultiTypeHolder(final Activity secondary) {
        this.kind = 23;
        this.primary = null;
        this.secondary = secondary;
        this.tertiary = (WindowManager) secondary.getSystemService("window");
    }

    /**
     * Kind 0 is the shape used by getInstance: an empty AtomicReference that setAdapterCreatorOnce
     * fills, and an optional SDK info binder in tertiary.
     */
    public MultiTypeHolder(final Context secondary, final SdkInfoBinder tertiary) {
        this.kind = 0;
        this.primary = new AtomicReference();
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    /**
     * Kind 28 keeps only the service connector, the preconnect request and the event reporter,
     * which are the three objects preconnectIfEnabled reads.
     */
    public MultiTypeHolder(final Context context, final Executor2 executor2, final Executor2 executor3, final ServiceConnector serviceConnector, final PreconnectRequest tertiary, final AdLoadConfig adLoadConfig, final EventReporter primary) {
        this.kind = 28;
        this.secondary = serviceConnector;
        this.tertiary = tertiary;
        this.primary = primary;
    }

    /**
     * Keeps the given entry and a clone of it as two distinct objects, so changes made through one
     * do not show through the other.
     */
    public MultiTypeHolder(final TimestampedEntry entry) {
        this.kind = 21;
        this.secondary = entry;
        this.tertiary = entry.clone();
        this.primary = new ArrayList();
    }

    /**
     * Kind 11 is a GET request: secondary is the URL, tertiary the query parameters and primary a
     * fresh header map that putProperty fills.
     */
    public MultiTypeHolder(final String secondary, final HashMap tertiary) {
        this.kind = 11;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.primary = new HashMap();
    }

    /**
     * Kind 20 flattens cues into times: cue i's start goes to index 2i and its end to 2i+1 of
     * tertiary, and primary is a sorted copy of all times; for cues [0,5] and [3,8], tertiary is
     * {0,5,3,8} and primary is {0,3,5,8}.
     */
    public MultiTypeHolder(final ArrayList list) {
        this.kind = 20;
        // The cue list is copied and wrapped unmodifiable, so later edits to the caller's list
        // cannot desynchronize it from the time arrays.
        this.secondary = Collections.unmodifiableList(new ArrayList<Object>(list));
        this.tertiary = new long[list.size() * 2];
        for (int i = 0; i < list.size(); ++i) {
            final TimedCue timedCue = (TimedCue) list.get(i);
            final int n = i * 2;
            final long[] tertiary = (long[]) this.tertiary;
            tertiary[n] = timedCue.startTimeUs;
            tertiary[n + 1] = timedCue.endTimeUs;
        }
        final long[] tertiary2 = (long[]) this.tertiary;
        // Sorting a copy keeps tertiary in cue order, which getCuesAt needs to pair each start and
        // end with its cue.
        final long[] copy = Arrays.copyOf(tertiary2, tertiary2.length);
        this.primary = copy;
        Arrays.sort(copy);
    }

    /**
     * Kind 1 builds three task queues: secondary and tertiary run on the first executor and
     * primary on the second.
     */
    public MultiTypeHolder(final ExecutorService executorService, final ExecutorService secondary) {
        this.kind = 1;
        Object o = executorService;
        // The getClass calls serve as null checks, throwing NullPointerException before any queue
        // is built if either executor is null.
        o.getClass();
        o = secondary;
        o.getClass();
        this.secondary = new TaskQueue(executorService);
        this.tertiary = new TaskQueue(executorService);
        TaskUtils.forResult(null);
        this.primary = new TaskQueue(secondary);
    }

    /**
     * Kind 19 captures the state's value at construction time; isComplete compares the state's
     * current value against this snapshot.
     */
    public MultiTypeHolder(final ValueState secondary, final MultiTypeHolder tertiary) {
        this.kind = 19;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.primary = secondary.getValue();
    }

    public MultiTypeHolder(final AdapterListener secondary) {
        this.kind = 25;
        this.secondary = secondary;
    }

    /**
     * Kind 7 tracks, per handle, which pool key it borrowed, so removeAndRelease can find the
     * entry to release.
     */
    public MultiTypeHolder(final ConnectionPool primary, final PoolKey poolKey) {
        this.kind = 7;
        this.primary = primary;
        this.secondary = new HashMap();
        this.tertiary = poolKey;
    }

    /**
     * Kind 9 starts the request immediately from the constructor, with RequestCallback receiving
     * the outcome; the context is held weakly so this holder does not keep it alive.
     */
    public MultiTypeHolder(final RequestController primary, final Context context) {
        this.kind = 9;
        this.primary = primary;
        this.secondary = new WeakReference<>(context);
        final RequestCallback tertiary = new RequestCallback(this);
        this.tertiary = tertiary;
        final PendingRequest pendingRequest = primary.requestFactory.create(primary.requestSpec, null);
        final RequestRunner runner = new RequestRunner(0, pendingRequest);
        ContextTasks.run(context, runner, tertiary);
    }

    public MultiTypeHolder(final ClientCallState primary, final CallObserver secondary) {
        this.kind = 5;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Returns the single shared holder, creating it on first call under the class lock so
     * concurrent callers cannot create two; later calls return the stored one and ignore their
     * context.
     */
    public static MultiTypeHolder getInstance(final Context context) {
        MultiTypeHolder current;
        synchronized (MultiTypeHolder.class) {
            current = MultiTypeHolder.instance;
            if (current == null) {
                // The application context is stored instead of the caller's, so an activity passed
                // in is not retained by the long-lived singleton.
                final Context applicationContext = context.getApplicationContext();
                final long liteSdkVersion = (Long) SdkFlags.liteSdkVersion.get();
                SdkInfoBinder sdkInfo = null;
                // The lite SDK info class is looked up reflectively only when the flag value is
                // positive and at most the shown bound; outside that range sdkInfo stays null.
                if (liteSdkVersion > 0L && liteSdkVersion <= 262180000L) {
                    try {
                        sdkInfo = SdkInfoBinderStub.asInterface((IBinder) applicationContext.getClassLoader()
                                .loadClass("com.google.android.gms.ads.internal.client.LiteSdkInfo")
                                .getConstructor(Context.class).newInstance(applicationContext));
                    }
                    catch (final ClassCastException | ClassNotFoundException | NoSuchMethodException
                            | IllegalAccessException | InstantiationException | InvocationTargetException ex) {
                        // Any reflection or cast failure is logged and leaves sdkInfo null, so the
                        // singleton is still created and setAdapterCreatorOnce falls back to its
                        // argument.
                        final int logLevel = Log2.logLevel;
                        Log2.warn("Failed to retrieve lite SDK info.", ex);
                    }
                }
                MultiTypeHolder.instance = new MultiTypeHolder(applicationContext, sdkInfo);
                return MultiTypeHolder.instance;
            }
        }
        return current;
    }

    /**
     * Only logs at debug level when the current thread is not a background thread; it does not
     * throw, so callers continue on the wrong thread.
     */
    public static final void assertBackgroundThread() {
        final ThreadTypeChecker checker = MultiTypeHolder.threadChecker;
        if (!checker.isBackgroundThread()) {
            final String string = "Must be called on a background thread, was called on " + Thread.currentThread().getName() + ".";
            // Log level 3 is Log.DEBUG, so the message is built but only written when debug
            // logging is enabled for the tag.
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", string, (Throwable)null);
            }
        }
    }

    /**
     * Same contract as assertBackgroundThread but for blocking threads; fetchUrlContent calls it
     * before doing network I/O.
     */
    public static final void assertBlockingThread() {
        final ThreadTypeChecker checker = MultiTypeHolder.threadChecker;
        if (!checker.isBlockingThread()) {
            final String string = "Must be called on a blocking thread, was called on " + Thread.currentThread().getName() + ".";
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", string, (Throwable)null);
            }
        }
    }

    /**
     * Builds key=value pairs joined by &, URL-encoding each value as UTF-8 and writing an empty
     * value for null; keys are appended unencoded and order follows the map's iteration order.
     */
    public static String appendQueryParams(final String str, final HashMap<String, String> hashMap) throws UnsupportedEncodingException {
        final StringBuilder sb = new StringBuilder();
        final Iterator<Map.Entry<String, String>> iterator = hashMap.entrySet().iterator();
        final Map.Entry<String, String> entry = iterator.next();
        sb.append(entry.getKey());
        sb.append("=");
        String encode;
        // URLEncoder turns spaces into +, so the value "a b" becomes "a+b".
        if (entry.getValue() != null) {
            encode = URLEncoder.encode(entry.getValue(), "UTF-8");
        }
        else {
            encode = "";
        }
        sb.append(encode);
        while (iterator.hasNext()) {
            final Map.Entry<String, String> entry2 = iterator.next();
            sb.append("&");
            sb.append(entry2.getKey());
            sb.append("=");
            String encode2;
            if (entry2.getValue() != null) {
                encode2 = URLEncoder.encode(entry2.getValue(), "UTF-8");
            }
            else {
                encode2 = "";
            }
            sb.append(encode2);
        }
        final String string = sb.toString();
        // An empty query string leaves the URL unchanged.
        if (string.isEmpty()) {
            return str;
        }
        // Chooses the separator: "/api" with {k=a b} becomes "/api?k=a+b"; "/api?x=1" becomes
        // "/api?x=1&k=a+b"; "/api?x=1&" gets the pairs appended directly without a second &.
        if (!str.contains("?")) {
            return TextJoiner.join(str, "?", string);
        }
        if (str.endsWith("&")) {
            return str.concat(string);
        }
        return str.concat("&".concat(string));
    }

    /**
     * Returns the value stored for the calling thread: the main thread's value lives in tertiary,
     * other threads' values in the map held by primary, and a thread that never stored one gets
     * null.
     */
    public Object getValueForCurrentTime() {
        final long t = Delay.currentThreadId();
        if (t == MainThreadInfo.threadId) {
            return this.tertiary;
        }
        // Reads the map without the writer lock; this is workable because setCurrentValue adds new
        // threads by publishing a new map through the AtomicReference.
        final ThreadValueMap valueMap = ((AtomicReference<ThreadValueMap>)this.primary).get();
        final int index = valueMap.indexOf(t);
        Object o;
        if (index >= 0) {
            o = valueMap.values[index];
        }
        else {
            o = null;
        }
        return o;
    }

    /**
     * Adds a request header for a kind 11 holder; fetchUrlContent sends every entry of this map,
     * and a repeated name replaces the earlier value.
     */
    public void putProperty(final String s, final String value) {
        ((HashMap<String, String>) this.primary).put(s, value);
    }

    /**
     * Returns true once the state's value differs from the snapshot taken in the constructor;
     * while it still equals the snapshot, the answer is delegated down the chain of holders in
     * tertiary, and a missing next holder means false.
     */
    public boolean isComplete() {
        if (((ListStateFlow)this.secondary).getValue() == this.primary) {
            final MultiTypeHolder instance = (MultiTypeHolder) this.tertiary;
            if (instance == null || !instance.isComplete()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Must run on the main thread; it logs error code 0 and forwards it to the adapter listener in
     * secondary.
     */
    public void onAdFailedToLoad() {
        ThreadAssert.checkMainThread("#008 Must be called on the main UI thread.");
        final String value = String.valueOf(0);
        Log2.debug(new StringBuilder(value.length() + 44).append("Adapter called onAdFailedToLoad with error ").append(value).append(".").toString());
        try {
            ((AdapterListener) this.secondary).onAdFailedWithCode(0);
        }
        catch (final RemoteException cause) {
            Log2.error("#007 Could not call remote method.", cause);
        }
    }

    /**
     * Logs the code, message and domain, then forwards the error as a parcel to the listener; the
     * StringBuilder is presized from the lengths of the three parts plus the fixed text.
     */
    public void onAdFailedToLoadWithError(final AdErrorInfo errorInfo) {
        ThreadAssert.checkMainThread("#008 Must be called on the main UI thread.");
        final int code = errorInfo.code;
        final String message = (String) errorInfo.message;
        final String domain = (String) errorInfo.domain;
        final String value = String.valueOf(code);
        final String value2 = String.valueOf(message);
        final String value3 = String.valueOf(domain);
        Log2.debug(new StringBuilder(value.length() + 71 + value2.length() + 15 + value3.length()).append("Adapter called onAdFailedToLoad with error. ErrorCode: ").append(code).append(". ErrorMessage: ").append(message).append(". ErrorDomain: ").append(domain).toString());
        try {
            ((AdapterListener) this.secondary).onAdFailedWithError(errorInfo.toParcel());
        }
        catch (final RemoteException cause) {
            Log2.error("#007 Could not call remote method.", cause);
        }
    }

    /**
     * Same steps as onAdFailedToLoadWithError: main thread check, log, forward the parcel to the
     * listener.
     */
    public void onAdFailedToLoadWithErrorDetail(final AdErrorInfo errorInfo) {
        ThreadAssert.checkMainThread("#008 Must be called on the main UI thread.");
        final int code = errorInfo.code;
        final String message = (String) errorInfo.message;
        final String domain = (String) errorInfo.domain;
        final String value = String.valueOf(code);
        final String value2 = String.valueOf(message);
        final String value3 = String.valueOf(domain);
        Log2.debug(new StringBuilder(value.length() + 71 + value2.length() + 15 + value3.length()).append("Adapter called onAdFailedToLoad with error. ErrorCode: ").append(code).append(". ErrorMessage: ").append(message).append(". ErrorDomain: ").append(domain).toString());
        try {
            ((AdapterListener) this.secondary).onAdFailedWithError(errorInfo.toParcel());
        }
        catch (final RemoteException cause) {
            Log2.error("#007 Could not call remote method.", cause);
        }
    }

    /**
     * Same steps as onAdFailedToLoadWithError, so changes to one of the three error callbacks
     * usually apply to all of them.
     */
    public void onAdFailedToLoadWithErrorInfo(final AdErrorInfo errorInfo) {
        ThreadAssert.checkMainThread("#008 Must be called on the main UI thread.");
        final int code = errorInfo.code;
        final String message = (String) errorInfo.message;
        final String domain = (String) errorInfo.domain;
        final String value = String.valueOf(code);
        final String value2 = String.valueOf(message);
        final String value3 = String.valueOf(domain);
        Log2.debug(new StringBuilder(value.length() + 71 + value2.length() + 15 + value3.length()).append("Adapter called onAdFailedToLoad with error. ErrorCode: ").append(code).append(". ErrorMessage: ").append(message).append(". ErrorDomain: ").append(domain).toString());
        try {
            ((AdapterListener) this.secondary).onAdFailedWithError(errorInfo.toParcel());
        }
        catch (final RemoteException cause) {
            Log2.error("#007 Could not call remote method.", cause);
        }
    }

    /**
     * Forgets which key the handle borrowed and decrements that pool entry's reference count under
     * the entry's own lock.
     */
    public void removeAndRelease(final PoolHandle handle) {
        final PoolKey key = ((HashMap<PoolHandle, PoolKey>)this.secondary).remove(handle);
        // Acts as a null check: a handle that was never registered, or is released twice, throws
        // NullPointerException here before the pool is touched.
        key.getClass();
        final PoolEntry entry = (PoolEntry) ((ConnectionPool)this.primary).entries.get(key);
        // If the pool no longer has an entry for the key, nothing is decremented.
        if (entry != null) {
            synchronized (entry) {
                --entry.refCount;
            }
        }
    }

    /**
     * Stores the calling thread's value: the main thread writes tertiary directly with no lock,
     * other threads write under the lock in secondary.
     */
    public void setCurrentValue(final Object o) {
        final long t = Delay.currentThreadId();
        if (t == MainThreadInfo.threadId) {
            this.tertiary = o;
            return;
        }
        synchronized (this.secondary) {
            final ThreadValueMap valueMap = ((AtomicReference<ThreadValueMap>)this.primary).get();
            // An existing slot is overwritten in place; a new thread gets a new map from with(),
            // set into the reference so lock-free readers see either the old map or the new one.
            final int index = valueMap.indexOf(t);
            if (index >= 0) {
                valueMap.values[index] = o;
            }
            else {
                ((AtomicReference)this.primary).set(valueMap.with(o, t));
            }
        }
    }

    /**
     * Rejects an empty list through Checks.require, then stores an unmodifiable copy so later
     * changes to the caller's list have no effect.
     */
    public void setAddresses(final List list) {
        boolean b = false;
        if (!list.isEmpty()) {
            b = true;
        }
        Checks.require("addrs is empty", b);
        this.secondary = Collections.unmodifiableList(new ArrayList<Object>(list));
    }

    /**
     * A null name is reported through ViewErrorLogger and the previous value is kept.
     */
    public void setBackendName(final String secondary) {
        if (secondary != null) {
            this.secondary = secondary;
        }
        else {
            ViewErrorLogger.report("Null backendName");
        }
    }

    /**
     * Synchronized so concurrent close calls do not interleave while shutting down the pool's
     * evictor.
     */
    public synchronized void close() {
        ((ConnectionPool) this.primary).evictor.shutdown();
    }

    /**
     * With no loading view set this only logs; otherwise hiding is posted to the activity's UI
     * thread, so it may run after this method returns.
     */
    public void hideLoading() {
        Log.i("HsdpLoadingPanel", "try to hideLoading");
        final View v = (View) this.primary;
        if (v == null) {
            return;
        }
        ((Activity) this.secondary).runOnUiThread(new HideViewTask(this, v, false, 24));
    }

    /**
     * Puts an adapter creator into the reference only if it is still empty; the first value stored
     * wins and later calls change nothing.
     */
    public void setAdapterCreatorOnce(final PlaybackCallback playbackCallback) {
        final AtomicReference reference = (AtomicReference) this.primary;
        // When the flag prefers the remote creator, it is fetched from the SDK info binder; a
        // missing binder, a RemoteException or a null result falls back to the given callback.
        if ((Boolean) SdkFlags.preferRemoteAdapterCreator.get()) {
            final SdkInfoBinder sdkInfo = (SdkInfoBinder) this.tertiary;
            PlaybackCallback adapterCreator = null;
            if (sdkInfo != null) {
                try {
                    adapterCreator = sdkInfo.getAdapterCreator();
                }
                catch (final RemoteException ex) {
                    adapterCreator = null;
                }
            }
            if (adapterCreator == null) {
                adapterCreator = playbackCallback;
            }
            // The loop retries only while the reference still reads null, so it ends as soon as
            // this call or another one has stored a value.
            while (!reference.compareAndSet(null, adapterCreator) && reference.get() == null) {
            }
        }
        else {
            while (!reference.compareAndSet(null, playbackCallback) && reference.get() == null) {
            }
        }
    }

    /**
     * Collects the non-empty string values of the flags listed in tertiary, followed by whatever
     * the experiment id flags contribute through addIfSet.
     */
    public ArrayList collectPreconnectUrls() {
        final ArrayList<String> c = new ArrayList<String>();
        final Iterator<Flag> iterator = ((ArrayList<Flag>)this.tertiary).iterator();
        while (iterator.hasNext()) {
            // Each flag is looked up in the shared flag store; flags whose value is null or empty
            // are skipped.
            final String s = (String) AdsFlags.INSTANCE.store.get(iterator.next());
            if (!TextUtils.isEmpty((CharSequence)s)) {
                c.add(s);
            }
        }
        final ArrayList<String> list = new ArrayList<String>();
        // Experiment ids are gathered into a separate list and appended after all flag values, so
        // their order in the result is fixed after the flag values.
        NotificationHeaderComposable.addIfSet(list, new StringFlag(4, 25, "gad:dynamite_module:experiment_id", ""));
        NotificationHeaderComposable.addIfSet(list, ExperimentFlags.firstExperimentId);
        NotificationHeaderComposable.addIfSet(list, ExperimentFlags.secondExperimentId);
        NotificationHeaderComposable.addIfSet(list, ExperimentFlags.thirdExperimentId);
        NotificationHeaderComposable.addIfSet(list, ExperimentFlags.fourthExperimentId);
        NotificationHeaderComposable.addIfSet(list, ExperimentFlags.fifthExperimentId);
        NotificationHeaderComposable.addIfSet(list, ExperimentFlags.sixthExperimentId);
        NotificationHeaderComposable.addIfSet(list, ExperimentFlags.seventhExperimentId);
        NotificationHeaderComposable.addIfSet(list, ExperimentFlags.eighthExperimentId);
        NotificationHeaderComposable.addIfSet(list, ExperimentFlags.ninthExperimentId);
        NotificationHeaderComposable.addIfSet(list, ExperimentFlags.tenthExperimentId);
        NotificationHeaderComposable.addIfSet(list, ExperimentFlags.eleventhExperimentId);
        NotificationHeaderComposable.addIfSet(list, ExperimentFlags.twelfthExperimentId);
        NotificationHeaderComposable.addIfSet(list, ExperimentFlags.thirteenthExperimentId);
        NotificationHeaderComposable.addIfSet(list, ExperimentFlags.fourteenthExperimentId);
        NotificationHeaderComposable.addIfSet(list, ExperimentFlags.fifteenthExperimentId);
        NotificationHeaderComposable.addIfSet(list, ExperimentFlags.sixteenthExperimentId);
        NotificationHeaderComposable.addIfSet(list, ExperimentFlags.seventeenthExperimentId);
        NotificationHeaderComposable.addIfSet(list, ExperimentFlags.eighteenthExperimentId);
        NotificationHeaderComposable.addIfSet(list, ExperimentFlags.nineteenthExperimentId);
        NotificationHeaderComposable.addIfSet(list, ExperimentFlags.twentiethExperimentId);
        NotificationHeaderComposable.addIfSet(list, ExperimentFlags.twentyFirstExperimentId);
        c.addAll(list);
        return c;
    }

    /**
     * Asks the connected service to preconnect with the request payload, then sends a report event
     * when the ping flag is on.
     */
    public void preconnectIfEnabled() {
        try {
            ((PreconnectService) ((ServiceConnector) this.secondary).getService()).preconnect(((PreconnectRequest) this.tertiary).payload);
            if ((Boolean) AdsFlags.INSTANCE.store.get(FlagDefinitions.preconnectPingEnabled)) {
                final ReportEvent event = ((EventReporter) this.primary).newEvent();
                event.put("action", "ptard");
                event.put("ptard", "l");
                event.send();
            }
        }
        catch (final RemoteException | NullPointerException ex) {
            if ((Boolean) AdsFlags.INSTANCE.store.get(FlagDefinitions.preconnectErrorLoggingEnabled)) {
                AdsRuntime.INSTANCE.errorReporter.report("Preconnect Local", ex);
            }
        }
    }

    /**
     * Masks uiMode with UI_MODE_NIGHT_MASK (0x30) and compares with UI_MODE_NIGHT_YES (0x20);
     * night mode "no" and "undefined" both return false.
     */
    public boolean isNightMode() {
        return (((Activity) this.secondary).getResources().getConfiguration().uiMode & 0x30) == 0x20;
    }

    /**
     * Extends collectPreconnectUrls with the non-empty values of the flags in primary, then
     * whatever addIfSet adds for the base experiment id, in that order.
     */
    public ArrayList collectPreconnectUrlsWithBase() {
        final ArrayList collectPreconnectUrls = this.collectPreconnectUrls();
        final Iterator iterator = ((ArrayList)this.primary).iterator();
        while (iterator.hasNext()) {
            final String s = (String) AdsFlags.INSTANCE.store.get((Flag) iterator.next());
            if (!TextUtils.isEmpty((CharSequence)s)) {
                collectPreconnectUrls.add(s);
            }
        }
        final ArrayList<String> list = new ArrayList<String>();
        NotificationHeaderComposable.addIfSet(list, ResultUtils.baseExperimentId);
        collectPreconnectUrls.addAll(list);
        return collectPreconnectUrls;
    }

    @Override
    public int findIndexForTime(final long n) {
        // Searches the sorted times built by the list constructor.
        final long[] array = (long[]) this.primary;
        final int index = ArrayUtil.binarySearchCeil(array, n, false);
        // A search result past the end of the array means no usable time, reported as -1.
        if (index < array.length) {
            return index;
        }
        return -1;
    }

    @Override
    public Uri getUri() {
        return (Uri) this.secondary;
    }

    @Override
    public AdapterInfo getAdapterInfo() {
        return (AdapterInfo) this.tertiary;
    }

    /**
     * Kind 21 is copied deeply: the list constructor clones the first entry again into tertiary,
     * and every entry of primary is cloned, so the copy shares no entries with the original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        switch (this.kind) {
            case 21: {
                final MultiTypeHolder multiTypeHolder = new MultiTypeHolder(((TimestampedEntry)this.secondary).clone());
                final Iterator<TimestampedEntry> iterator = ((ArrayList<TimestampedEntry>)this.primary).iterator();
                while (iterator.hasNext()) {
                    ((ArrayList)multiTypeHolder.primary).add(iterator.next().clone());
                }
                return multiTypeHolder;
            }
            default:
                return super.clone();
        }
    }

    /**
     * Runs startCall inside a tracing task; the closing step runs on both paths, and if it fails
     * while an exception is already in flight, its failure is attached as suppressed so the
     * original throwable is rethrown.
     */
    @Override
    public void runWithTrace(final CallStatus status, final CallProgress progress, final CallMetadata metadata) {
        CallTracing.beginTask();
        try {
            CallTracing.attachTag();
            this.startCall(status, metadata);
        }
        catch (final Throwable t) {
            try {
                CallTracing.currentTask.getClass();
            }
            catch (final Throwable suppressed) {
                t.addSuppressed(suppressed);
            }
            throw t;
        }
        CallTracing.currentTask.getClass();
    }

    /**
     * Swaps the existing view in secondary for the given one at the same index of the parent in
     * tertiary, reusing its layout params, makes it visible and registers it with the media route
     * controller.
     */
    @Override
    public void replaceViewWithPlaceholder(final Object o) {
        final View view = (View)o;
        final ViewGroup viewGroup = (ViewGroup) this.tertiary;
        final View view2 = (View) this.secondary;
        final ViewGroup.LayoutParams layoutParams = view2.getLayoutParams();
        // Without layout params the view cannot take the old one's place, so the swap is skipped
        // and the failure reported.
        if (layoutParams != null) {
            view.setId(R.id.exo_media_route_button_placeholder);
            view.setLayoutParams(layoutParams);
            final int indexOfChild = viewGroup.indexOfChild(view2);
            viewGroup.removeView(view2);
            viewGroup.addView(view, indexOfChild);
            view.setVisibility(0);
            ((MediaRouteUi) this.primary).controller.registerButton(view, true);
        }
        else {
            ErrorReporter.fail("The media route button placeholder missing layout params.");
        }
    }

    @Override
    public void noOp()
    {}

    /**
     * Dispatches the config to the call's executor as a message, so listener work happens on that
     * executor and not on the caller's thread; tracing follows the same close-and-suppress pattern
     * as runWithTrace.
     */
    @Override
    public void executeOnExecutor(final ResourceConfig resourceConfig) {
        final ClientCallState callState = (ClientCallState) this.primary;
        CallTracing.beginTask();
        try {
            CallTracing.attachTag();
            CallTracing.linkOut();
            callState.callExecutor.execute(new MessageDispatch(this, resourceConfig));
        }
        catch (final Throwable t) {
            try {
                CallTracing.currentTask.getClass();
            }
            catch (final Throwable suppressed) {
                t.addSuppressed(suppressed);
            }
            throw t;
        }
        CallTracing.currentTask.getClass();
    }

    @Override
    public ClipDescription getDescription() {
        return (ClipDescription) this.tertiary;
    }

    /**
     * Returns the nth sorted time; Checks.check rejects negative indexes and indexes at or beyond
     * the array length before the array is read.
     */
    @Override
    public long getTimeAt(final int n) {
        final long[] array = (long[]) this.primary;
        boolean b = true;
        Checks.check(n >= 0);
        if (n >= array.length) {
            b = false;
        }
        Checks.check(b);
        return array[n];
    }

    @Override
    public Uri getIconUri() {
        return (Uri) this.primary;
    }

    /**
     * Opens the ad overlay from the session's parcel provider; any exception is caught and
     * ignored, so a failed launch has no visible effect for the caller.
     */
    @Override
    public void showOverlay(final boolean b, final Context context, final OverlayOptions overlayOptions) {
        try {
            final OverlayLauncher launcher = AdsRuntime.INSTANCE.overlayLauncher;
            OverlayLauncher.open(context, (AdOverlayInfoParcel)((OverlayParcelHolder) this.secondary).parcelProvider.get(), true, (EventReporter) ((AdSession) this.primary).eventReporter);
        }
        catch (final Exception ex) {}
    }

    /**
     * Hands the metadata to the call's executor as a message dispatch, inside a tracing scope with
     * the same close-and-suppress handling as runWithTrace.
     */
    @Override
    public void executeCall(final CallMetadata metadata) {
        final ClientCallState callState = (ClientCallState) this.primary;
        CallTracing.beginTask();
        try {
            CallTracing.attachTag();
            CallTracing.linkOut();
            callState.callExecutor.execute(new MessageDispatch(this, metadata));
        }
        catch (final Throwable t) {
            try {
                CallTracing.currentTask.getClass();
            }
            catch (final Throwable suppressed) {
                t.addSuppressed(suppressed);
            }
            throw t;
        }
        CallTracing.currentTask.getClass();
    }

    /**
     * Unary and server-streaming calls return without dispatching; every other call type gets a
     * ready notification queued on the call's executor.
     */
    @Override
    public void runIfStreaming() {
        final ClientCallState callState = (ClientCallState) this.primary;
        final CallType type = (CallType) callState.method.type;
        // Null check on the method type: a missing type throws NullPointerException before any
        // dispatch.
        type.getClass();
        if (type == CallType.UNARY || type == CallType.SERVER_STREAMING) {
            return;
        }
        CallTracing.beginTask();
        try {
            CallTracing.attachTag();
            CallTracing.linkOut();
            callState.callExecutor.execute(new ReadyDispatch(this));
        }
        catch (final Throwable t) {
            try {
                CallTracing.currentTask.getClass();
            }
            catch (final Throwable suppressed) {
                t.addSuppressed(suppressed);
            }
            throw t;
        }
        CallTracing.currentTask.getClass();
    }

    /**
     * Caches the wrapped locale list and rebuilds it only when the default LocaleList object
     * differs by identity from the one used last time; the MonitorLock keeps the cached pair
     * consistent across threads.
     */
    @Override
    public LocaleListWrapper getLocaleList() {
        final LocaleList d = LocaleApi.getDefault();
        synchronized ((MonitorLock) this.primary) {
            final LocaleListWrapper tertiary = (LocaleListWrapper) this.tertiary;
            if (tertiary != null && d == this.secondary) {
                return tertiary;
            }
            final int size = LocaleApi.size(d);
            final ArrayList list = new ArrayList(size);
            for (int i = 0; i < size; ++i) {
                list.add(new LocaleWrapper(LocaleApi.get(d, i)));
            }
            final LocaleListWrapper tertiary2 = new LocaleListWrapper(list);
            this.secondary = d;
            this.tertiary = tertiary2;
            return tertiary2;
        }
    }

    @Override
    public Object getPayload() {
        return null;
    }

    /**
     * Returns cues active at time n, meaning start <= n < end; for cues [0,5] and [3,8], time 5
     * yields only the second cue because end times are exclusive.
     */
    @Override
    public List getCuesAt(final long n) {
        final List list = (List) this.secondary;
        final ArrayList<CueData> list2 = new ArrayList<CueData>();
        final ArrayList list3 = new ArrayList();
        for (int i = 0; i < list.size(); ++i) {
            final long[] array = (long[]) this.tertiary;
            final int n2 = i * 2;
            if (array[n2] <= n && n < array[n2 + 1]) {
                final TimedCue timedCue = (TimedCue) list.get(i);
                final CueData cue = timedCue.cue;
                // Cues whose line equals negative Float.MAX_VALUE are held back and given lines
                // after sorting; the others are added unchanged in cue order.
                if (cue.line == -3.4028235E38f) {
                    list3.add(timedCue);
                }
                else {
                    list2.add(cue);
                }
            }
        }
        // After sorting, the jth held-back cue gets line -1 - j with lineType 1, so three such
        // cues get lines -1, -2 and -3 and are added after all cues that kept their line.
        Collections.sort(list3, new IndexedComparator(28));
        for (int j = 0; j < list3.size(); ++j) {
            final CueDataBuilder builder = ((TimedCue)list3.get(j)).cue.buildUpon();
            builder.line = -1 - j;
            builder.lineType = 1;
            list2.add(builder.build());
        }
        return list2;
    }

    /**
     * On failure the view in secondary is set to GONE (8).
     */
    @Override
    public void onFailure(final Throwable t) {
        ((View) this.secondary).setVisibility(8);
    }

    /**
     * Returns a task with the instance id token for the key pair in tertiary and primary; a stored
     * token that the check accepts is returned at once as a finished task.
     */
    @Override
    public Object getOrCreateInstanceIdTask(final Task task) {
        final FirebaseInstanceId firebaseInstanceId = (FirebaseInstanceId) this.secondary;
        final String s = (String) this.tertiary;
        final String str = (String) this.primary;
        final String id = firebaseInstanceId.e();
        final StoredToken storedToken = firebaseInstanceId.g(s, str);
        if (!firebaseInstanceId.l(storedToken)) {
            return TaskUtils.forResult(new TokenResult(storedToken.token));
        }
        // Concurrent requests for the same pair share one task: an entry still in the pending map
        // is returned instead of starting another fetch.
        final RequestDeduplicator deduplicator = firebaseInstanceId.e;
        final TokenFetcher fetcher = new TokenFetcher(firebaseInstanceId, id, s, str, storedToken, 4);
        synchronized (deduplicator) {
            final Pair pair = new Pair<>(s, str);
            final Task task2 = (Task) ((PendingMap) deduplicator.pending).get(pair);
            if (task2 != null) {
                if (Log.isLoggable("FirebaseInstanceId", 3)) {
                    final String value = String.valueOf(pair);
                    Log.d("FirebaseInstanceId", new StringBuilder(value.length() + 29).append("Joining ongoing request for: ").append(value).toString());
                }
                return task2;
            }
            if (Log.isLoggable("FirebaseInstanceId", 3)) {
                final String value2 = String.valueOf(pair);
                Log.d("FirebaseInstanceId", new StringBuilder(value2.length() + 24).append("Making new request for: ").append(value2).toString());
            }
            // The fetch's continuation runs on the deduplicator's executor and is given the
            // deduplicator and the pair; the new task is recorded as pending before the lock is
            // released.
            final Task task3 = fetcher.start().h((ThreadPoolExecutor) deduplicator.executor, new LocationKeyType(18, deduplicator, pair));
            ((PendingMap) deduplicator.pending).put(pair, task3);
            return task3;
        }
    }

    /**
     * Counts sorted times, which is twice the number of cues for a kind 20 timeline.
     */
    @Override
    public int size() {
        return ((long[])this.primary).length;
    }

    /**
     * Bitmap drawables are wrapped with the bitmap pool and passed to the bitmap transcoder, GIF
     * drawables go to the GIF transcoder in primary, and any other drawable yields null.
     */
    @Override
    public ResourceHandle transformDrawable(ResourceHandle resource, final TranscodeOptions options) {
        final Drawable drawable = (Drawable)resource.get();
        if (drawable instanceof BitmapDrawable) {
            final BitmapTranscoder transcoder = (BitmapTranscoder) this.tertiary;
            final Bitmap bitmap = ((BitmapDrawable)drawable).getBitmap();
            final BitmapPoolRef pool = (BitmapPoolRef) this.secondary;
            BitmapResourceHandle bitmapResource;
            // A BitmapDrawable without a bitmap passes null to the transcoder.
            if (bitmap != null) {
                bitmapResource = new BitmapResourceHandle(pool, bitmap);
            }
            else {
                bitmapResource = null;
            }
            return transcoder.transcode(bitmapResource, options);
        }
        if (drawable instanceof GifFrameDrawable) {
            resource = ((GifTranscoder) this.primary).transcode(resource, options);
        }
        else {
            resource = null;
        }
        return resource;
    }

    /**
     * Stores the handler under the fixed key in an array of {key, handler} pairs: an existing pair
     * with the same key instance is replaced, otherwise the array grows by one.
     */
    public void putHandler(final EventHandler handler) {
        int i = 0;
        Object[][] array;
        HandlerKey key;
        while (true) {
            array = (Object[][]) this.primary;
            final int length = array.length;
            key = HandlerKeys.KEY;
            if (i >= length) {
                i = -1;
                break;
            }
            // Keys are compared by identity, not equals.
            if (key == array[i][0]) {
                break;
            }
            ++i;
        }
        // With two pairs and no match, a new array of length 3 is made, the old pairs are copied,
        // and the handler goes in at index 2.
        if (i == -1) {
            final Object[][] objArr2 = new Object[array.length + 1][2];
            final Object[][] objArr3 = (Object[][]) this.primary;
            System.arraycopy(objArr3, 0, objArr2, 0, objArr3.length);
            this.primary = objArr2;
            i = objArr2.length - 1;
        }
        ((Object[][]) this.primary)[i] = new Object[] { key, handler };
    }

    /**
     * A successful load attaches the session's video controller to the click target when both
     * exist and then completes the result; a failure completes it with an AdLoadError of code 1
     * carrying the error code, description and URL.
     */
    @Override
    public void onWebViewError(final String str, final int i, final String str2, final boolean b) {
        final VideoAdState videoAdState = (VideoAdState) this.secondary;
        final ClickEvent clickEvent = (ClickEvent) this.tertiary;
        final LoadResult loadResult = (LoadResult) this.primary;
        if (b) {
            final VideoController controller = videoAdState.session.controller;
            if (controller != null && clickEvent.getTarget() != null) {
                clickEvent.getTarget().attachController(controller);
            }
            loadResult.succeed();
        }
        else {
            videoAdState.getClass();
            final int capacity = String.valueOf(i).length() + 63 + String.valueOf(str).length() + 15 + String.valueOf(str2).length();
            loadResult.fail(new AdLoadError(1, TextJoiner.appendAndBuild(new StringBuilder(capacity).append("Html video Web View failed to load. Error code: ").append(i).append(", Description: ").append(str), ", Failing URL: ", str2)));
        }
    }

    /**
     * Only kind 15 has its own text; the uri, action and mime type parts appear only when set, so
     * a request with just a uri prints "NavDeepLinkRequest{ uri=... }".
     */
    @Override
    public String toString() {
        switch (this.kind) {
            default: {
                return super.toString();
            }
            case 15: {
                final String s = (String) this.primary;
                final String s2 = (String) this.tertiary;
                final StringBuilder sb = new StringBuilder("NavDeepLinkRequest{");
                final Uri uri = (Uri) this.secondary;
                if (uri != null) {
                    sb.append(" uri=");
                    sb.append(String.valueOf(uri));
                }
                if (s2 != null) {
                    sb.append(" action=");
                    sb.append(s2);
                }
                if (s != null) {
                    sb.append(" mimetype=");
                    sb.append(s);
                }
                return sb.append(" }").toString();
            }
        }
    }

    /**
     * Requires the backend name and the priority; the extras in tertiary may be null.
     */
    public BackendContext build() {
        String str = "";
        if ((String) this.secondary == null) {
            // Each missing property adds its name, so with both missing the message ends in "
            // backendName priority".
            str = ""+" backendName";
        }
        if ((PriorityLevel)this.primary == null) {
            str += " priority";
        }
        if (str.isEmpty()) {
            return new BackendContext(
            (String) this.secondary,
            (byte[]) this.tertiary,
            (PriorityLevel) this.primary
            );
        }
        // If the failure report returns instead of throwing, the caller gets null.
        ErrorReporter.fail("Missing required properties:" + str);
        return null;
    }

    /**
     * Finishes the call: the close with its final status and metadata is dispatched on the call's
     * executor, not run on the current thread.
     */
    public void startCall(CallStatus status, CallMetadata metadata) {
        final ClientCallState callState = (ClientCallState) this.primary;
        CallDeadline deadline = callState.context.deadline;
        // Null check on the clock; a missing clock throws NullPointerException before the status
        // is examined.
        callState.clock.getClass();
        if (deadline == null) {
            deadline = null;
        }
        // A cancellation that happens at or after the deadline is reported as a deadline failure.
        if (status.code == StatusCode.CANCELLED && deadline != null && deadline.isExpired()) {
            // The stream's diagnostics are appended to the new description, and the original
            // trailing metadata is replaced by an empty set.
            final InsightBuilder insight = new InsightBuilder(0);
            callState.stream.appendInsight(insight);
            status = CallStatus.DEADLINE_EXCEEDED.withDescription("ClientCall was cancelled at or after deadline. " + insight);
            metadata = new CallMetadata();
        }
        CallTracing.linkOut();
        callState.callExecutor.execute(new CloseDispatch(this, status, metadata));
    }

    /**
     * Performs a GET on the kind 11 request: query parameters are appended to the URL, every
     * stored header is added, and the response code plus the whole body as UTF-8 text are
     * returned.
     */
    public HttpResult fetchUrlContent() throws IOException {
        assertBlockingThread();
        int responseCode = -1;
        String body = null;
        InputStream inputStream = null;
        HttpsURLConnection httpsURLConnection = null;
        try {
            final String url = appendQueryParams((String) this.secondary, (HashMap)this.tertiary);
            final String message = "GET Request URL: ".concat(url);
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", message, (Throwable)null);
            }
            httpsURLConnection = (HttpsURLConnection) new URL(url).openConnection();
            // Both connect and read time out after 10000 ms, so a stalled server raises an
            // exception instead of blocking the thread indefinitely.
            httpsURLConnection.setReadTimeout(10000);
            httpsURLConnection.setConnectTimeout(10000);
            httpsURLConnection.setRequestMethod("GET");
            for (final Map.Entry<String, String> entry : ((HashMap<String, String>) this.primary).entrySet()) {
                httpsURLConnection.addRequestProperty(entry.getKey(), entry.getValue());
            }
            httpsURLConnection.connect();
            responseCode = httpsURLConnection.getResponseCode();
            // HttpURLConnection.getInputStream throws an IOException for error statuses, so such
            // responses leave through the catch block rather than returning a result.
            inputStream = httpsURLConnection.getInputStream();
            if (inputStream != null) {
                final BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                // The body is read in chunks of 8192 chars until read returns -1; a null stream
                // leaves the body null.
                final char[] array = new char[8192];
                final StringBuilder sb = new StringBuilder();
                while (true) {
                    final int read = bufferedReader.read(array);
                    if (read == -1) {
                        break;
                    }
                    sb.append(array, 0, read);
                }
                body = sb.toString();
            }
        }
        catch (final Throwable t) {
            if (inputStream != null) {
                inputStream.close();
            }
            if (httpsURLConnection != null) {
                httpsURLConnection.disconnect();
            }
            throw t;
        }
        if (inputStream != null) {
            inputStream.close();
        }
        httpsURLConnection.disconnect();
        return new HttpResult(responseCode, body);
    }

    static {
        // A single checker instance serves every thread assertion in the class.
        threadChecker = new ThreadTypeChecker();
    }
}
