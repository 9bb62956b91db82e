/*
 * Runs one of many small behaviours picked by caseID, which is fixed at construction. invoke
 * switches on it and casts its argument to the type that case expects, so a wrong argument type
 * fails with ClassCastException. The cases format map entries as text, build bound and range
 * objects from two-element lists, and tear down a view's lifecycle or a player. Others prune
 * set-valued preferences to today's date, fan a state out to registered listeners and describe
 * JSON element kinds. Several cases only check or cast their argument and return Unit.INSTANCE or
 * a constant.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CaseDispatcher implements Function1 {

    /**
     * Selects the branch of invoke; any value outside 0 to 28 reaches the default branch.
     */
    public final int caseID;

    /**
     * The store argument is not kept; an instance built this way always runs the
     * preference-pruning branch, case 16.
     */
    public CaseDispatcher(DailyCountStore factoryA) {
        this.caseID = 16;
    }

    public CaseDispatcher(int caseID) {
        this.caseID = caseID;
    }

    @Override
    public final Object invoke(Object t) {
        switch (caseID) {
            case 0:
                Map.Entry entry = (Map.Entry) t;
                // getClass() here and in later cases acts as a null check, throwing
                // NullPointerException on a null argument before any work.
                entry.getClass();
                String key = (String) entry.getKey();
                Object value = entry.getValue();
                StringBuilder statement = MiscUtils.newBuilderWith(key, " : ");
                // Arrays go through Arrays.toString, so a value {"a", "b"} prints as [a, b]
                // instead of an array identity; any other value goes to StringBuilder.append,
                // where null appends as null.
                if (value instanceof Object[]) {
                    value = Arrays.toString((Object[]) value);
                    value.getClass();
                }
                statement.append(value);
                return statement.toString();

            case 1:
                CompleterState customCompleter = (CompleterState) t;
                customCompleter.getClass();
                customCompleter.cancelled = true;
                return Unit.INSTANCE;

            case 2:
                List boundLim = (List) t;
                Object companion = ScrollBounds.COMPANION;
                // The list must hold an Integer at index 0 and a Float at index 1; a shorter list
                // throws IndexOutOfBoundsException, a null element NullPointerException and
                // another type ClassCastException.
                Object first = boundLim.get(0);
                first.getClass();
                int maxBound = ((Integer) first).intValue();
                Object second = boundLim.get(1);
                second.getClass();
                float stepSize = ((Float) second).floatValue();
                // The whole list, not just the two values read above, is handed to the
                // IndexedFunction given to the new ScrollBounds.
                IndexedFunction scrollCalculator = new IndexedFunction(13, boundLim);
                return new ScrollBounds(maxBound, stepSize, scrollCalculator);

            case 3:
                final FloatPair floatPair = (FloatPair) t;
                return Unit.INSTANCE;

            case 4:
                NavEntry navBackstackEntry = (NavEntry) t;
                return true;

            case 5:
                BackStackEmitter backStackEmitter = (BackStackEmitter) t;
                EntryHandler handler = BackStackEvents.HANDLER;
                return true;

            case 6:
                NavigatorPage initiator = (NavigatorPage) t;
                return Unit.INSTANCE;

            case 7:
                PlayerView view = (PlayerView) t;
                view.getClass();
                return Unit.INSTANCE;

            case 8:
                int i = (Integer) t;
                // Integer division truncates toward zero: 7 gives 3 and -7 gives -3.
                return (i /= 2);

            case 9:
                DataCorruptionException exception = (DataCorruptionException) t;
                exception.getClass();
                // A corrupted store is logged as a warning and answered with ConfigSnapshot.EMPTY,
                // so the exception is not rethrown.
                Log.w("FirebaseSessions", "CorruptionException in session configs DataStore", exception);
                return ConfigSnapshot.EMPTY;

            case 10:
                // Returns 500 as a Long for any argument, which is not even cast.
                return 500L;

            case 11:
                final Object state = t;
                // Every listener is called while StateListeners.LOCK is held; size is read once,
                // so listeners appended during dispatch are not called in this pass.
                synchronized(StateListeners.LOCK) {
                    final List<Function1> stateChangeCallbacks = StateListeners.LISTENERS;
                    final int size = stateChangeCallbacks.size();
                    for (int index = 0; index < size; ++index) {
                        stateChangeCallbacks.get(index).invoke(state);
                    }
                }

                return Unit.INSTANCE;

            case 12:
                final OwnerView holder = (OwnerView) t;
                holder.getClass();
                return Unit.INSTANCE;

            case 13:
                final OwnerView viewHolder = (OwnerView) t;
                viewHolder.getClass();
                // The tag must be a ViewLifecycleTag: a missing tag fails the null check below and
                // any other type fails the cast.
                final Object holderTag = viewHolder.getTag();
                holderTag.getClass();
                final ViewLifecycleTag lifecycleOwnerComponentCallbacks = (ViewLifecycleTag) holderTag;
                final ConfigurationCallbacks callbacks = lifecycleOwnerComponentCallbacks.callbacks;
                final LifecycleTracker lifecycleRegistry = lifecycleOwnerComponentCallbacks.lifecycle;
                viewHolder.getContext().unregisterComponentCallbacks(callbacks);
                // Only a lifecycle that has moved past INITIALIZED is moved to DESTROYED; one
                // still at INITIALIZED is left as it is.
                if (((LifecycleState) lifecycleRegistry.currentState).compareTo(LifecycleState.INITIALIZED) > 0)
                    lifecycleRegistry.moveTo(LifecycleState.DESTROYED);
                // With the tag cleared, a second run on the same view without a new tag stops at
                // the null check above.
                viewHolder.setTag(null);
                return Unit.INSTANCE;

            case 14:
                final Context context = (Context) t;
                context.getClass();
                return new LineChartView(context);

            case 15:
                final ExoPlayer exoPlayer = (ExoPlayer) t;
                exoPlayer.getClass();
                // The argument is cast again to PlayerImpl, so only that implementation of
                // ExoPlayer is accepted here.
                final PlayerImpl exImpl = (PlayerImpl) t;
                int mode = 2;

                exImpl.applyMode(mode);
                // Both locks are read before syncState runs; each is then disabled only if it is
                // enabled, passing its own stayAwake value, the first through update and the
                // second through refresh.
                final LockManager videoSurfaceRelease = exImpl.primaryLock;
                final LockManager audioSurfaceRelease = exImpl.secondaryLock;
                exImpl.syncState();
                if ((videoSurfaceRelease).enabled) {
                    (videoSurfaceRelease).enabled = false;
                    (videoSurfaceRelease).update(false, (videoSurfaceRelease).stayAwake);
                }
                if ((audioSurfaceRelease).enabled) {
                    (audioSurfaceRelease).enabled = false;
                    (audioSurfaceRelease).refresh(false, (audioSurfaceRelease).stayAwake);
                }
                // shutdown(true) runs last, after the mode change and after both locks are
                // disabled.
                exImpl.shutdown(true);

                return Unit.INSTANCE;


            case 16:
                // Keeps only today's date in every set-valued entry and stores how many entries were kept
                final MutablePreferences values = (MutablePreferences) t;
                // Counts the set-valued entries that still contain today's date; the total is
                // stored under COUNT_KEY as a long.
                long size = 0;
                final PreferenceKey countKey = DailyCountStore.COUNT_KEY;

                for (Map.Entry mapEntry : (Set<Map.Entry>) values.asMap().entrySet()) {

                    if (mapEntry.getValue() instanceof Set<?>) {
                        final Set dates = (Set) mapEntry.getValue();
                        final String dateString = DailyCountStore.dateString(System.currentTimeMillis());
                        // An entry whose set holds today's date string becomes an unmodifiable
                        // one-element set, e.g. {yesterday, today} becomes {today}; an entry
                        // without it is removed from the preferences entirely.
                        if (dates.contains(dateString)) {

                            final HashSet todaySet = new HashSet<>(1);
                            final Object element = Objects.requireNonNull(dateString);
                            if (!todaySet.add(element)) {
                                Failures.duplicateElement(element, "duplicate element: ");
                                return null;
                            }
                            values.put((PreferenceKey) mapEntry.getKey(), Collections.unmodifiableSet(todaySet));
                            ++size;

                        } else {

                            ((PreferenceKey) mapEntry.getKey()).getClass();
                            values.checkNotFrozen();
                            values.entries.remove((PreferenceKey) mapEntry.getKey());

                        }

                    }

                }

                // With no entry kept, the count key is removed instead of being stored as 0; with
                // two kept entries it is set to 2L.
                if (size == 0) {

                    countKey.getClass();
                    values.checkNotFrozen();
                    values.entries.remove(countKey);

                } else
                    values.put(countKey, size);

                return null;

            case 17:
                int j = (Integer) t;
                // Same halving as case 8: 5 gives 2 and -5 gives -2.
                return (j /= 2);

            case 18:
                final Exception exception2 = (Exception) t;
                return Unit.INSTANCE;

            case 19:
                final DrawLayer scope = (DrawLayer) t;
                scope.getClass();
                ((GraphicsLayerImpl) scope).setClip(true);
                return Unit.INSTANCE;

            case 20:
                final NavigatorPage item = (NavigatorPage) t;
                return Unit.INSTANCE;

            case 21:
                DescriptorBuilder jsonBuilder = (DescriptorBuilder) t;
                jsonBuilder.getClass();
                // Registers five elements in order, each paired with a LazyDescriptor that wraps
                // an ActionSource numbered 22 to 26.
                ActionSource aserv = new ActionSource(22);
                DescriptorBuilder.element(jsonBuilder, "JsonPrimitive", new LazyDescriptor(aserv));
                aserv = new ActionSource(23);
                DescriptorBuilder.element(jsonBuilder, "JsonNull", new LazyDescriptor(aserv));
                aserv = new ActionSource(24);
                DescriptorBuilder.element(jsonBuilder, "JsonLiteral", new LazyDescriptor(aserv));
                aserv = new ActionSource(25);
                DescriptorBuilder.element(jsonBuilder, "JsonObject", new LazyDescriptor(aserv));
                aserv = new ActionSource(26);
                DescriptorBuilder.element(jsonBuilder, "JsonArray", new LazyDescriptor(aserv));
                return Unit.INSTANCE;

            case 22:
                Map.Entry obj = (Map.Entry) t;
                obj.getClass();
                String nsdString = (String) obj.getKey();
                JsonElement cs = (JsonElement) obj.getValue();
                // The key is written through JsonStrings.printQuoted, then comes a colon with no
                // space and then the value's toString, unlike the " : " separator of case 0.
                StringBuilder strBuilder = new StringBuilder();
                JsonStrings.printQuoted(strBuilder, nsdString);
                strBuilder.append(':');
                strBuilder.append(cs);
                return strBuilder.toString();

            case 23:
                final NavigatorPage item3 = (NavigatorPage) t;
                return Unit.INSTANCE;

            case 24:
                List lgth = (List) t;
                Object rangeCompanion = IndexRange.COMPANION;
                // Reads two Numbers, so Integer or Long elements both work; intValue keeps only
                // the low 32 bits of a long.
                int start = ((Number) lgth.get(0)).intValue();
                int last = ((Number) lgth.get(1)).intValue();
                return new IndexRange(start, last);

            case 25:
                // Cases 25 to 27 require an Integer argument but ignore its value, answering
                // EmptyResult.INSTANCE, -1 and null.
                int g = (Integer) t;
                return EmptyResult.INSTANCE;

            case 26:
                int f = (Integer) t;
                IndexState lookupDefault = IndexLookup.DEFAULT;
                return -1;

            case 27:
                int e = (Integer) t;
                return null;

            case 28:
                final NavigatorPage item2 = (NavigatorPage) t;
                return Unit.INSTANCE;

            default:
                // Every caseID not matched above, negatives included, builds an IndexSpan from the
                // first two Numbers of the list.
                List b = (List) t;
                Object spanCompanion = IndexSpan.COMPANION;
                int newFirst = ((Number) b.get(0)).intValue();
                int newLast = ((Number) b.get(1)).intValue();
                return new IndexSpan(newFirst, newLast);

        }
    }
}
