/*
 * Three-argument suspend lambda whose third argument is the continuation. It has five behaviours
 * chosen by swap. invoke never reuses the receiver: it builds a fresh instance with the same swap,
 * stores that call's arguments in L$0 and L$1, and runs invokeSuspend on it at once with Unit.
 * Variant 0 inserts a native ad after the first anchor item of a home state. Variant 1 forwards a
 * throwable to a captured dispatcher. Variant 2 logs a location error and puts the view model's
 * state into Error. Variant 3 merges SharedPreferences entries into a preferences map. Variant 4
 * spreads ads evenly through a feed list. None of them suspends.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class StateSuspendLambda extends SuspendLambda implements SuspendFloatFunction {
    /**
     * First value for one run: a state object, or the throwable in variants 1 and 2.
     */
    public Object L$0;
    /**
     * Second value for one run, or the object captured at construction in variants 1 and 2.
     */
    public Object L$1;
    /**
     * Chooses the behaviour and is passed on to every instance invoke creates.
     */
    public final int swap;

    /**
     * Used for variants 0, 3 and 4, whose two values are set on L$0 and L$1 after construction.
     */
    public StateSuspendLambda(int i, Continuation continuation, int i2) {
        super(i, continuation);
        this.swap = i2;
    }

    /**
     * Used for variants 1 and 2. It captures the dispatcher or view model in L$1 and fixes the
     * arity at 3.
     */
    public StateSuspendLambda(Object obj, Continuation continuation, int i) {
        super(3, continuation);
        this.swap = i;
        this.L$1 = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.swap) {
            case 0:
                Continuation continuation = (Continuation) obj3;
                StateSuspendLambda stateSuspendLambda = new StateSuspendLambda(3, continuation, 0);
                stateSuspendLambda.L$0 = (HomeUiState) obj;
                stateSuspendLambda.L$1 = (NativeAdHolder) obj2;
                return stateSuspendLambda.invokeSuspend(Unit.INSTANCE);
            case 1:
                Continuation continuation2 = (Continuation) obj3;
                // Variants 1 and 2 ignore the first argument and keep only the throwable.
                StateSuspendLambda stateSuspendLambda2 = new StateSuspendLambda((LambdaDispatcher3) this.L$1, continuation2, 1);
                stateSuspendLambda2.L$0 = (Throwable) obj2;
                return stateSuspendLambda2.invokeSuspend(Unit.INSTANCE);
            case 2:
                Continuation continuation3 = (Continuation) obj3;
                StateSuspendLambda stateSuspendLambda3 = new StateSuspendLambda((WidgetViewModel) this.L$1, continuation3, 2);
                stateSuspendLambda3.L$0 = (Throwable) obj2;
                return stateSuspendLambda3.invokeSuspend(Unit.INSTANCE);
            case 3:
                Continuation continuation4 = (Continuation) obj3;
                StateSuspendLambda stateSuspendLambda4 = new StateSuspendLambda(3, continuation4, 3);
                stateSuspendLambda4.L$0 = (PrefsSnapshot) obj;
                stateSuspendLambda4.L$1 = (MutablePrefs) obj2;
                return stateSuspendLambda4.invokeSuspend(Unit.INSTANCE);
            default:
                Continuation continuation5 = (Continuation) obj3;
                StateSuspendLambda stateSuspendLambda5 = new StateSuspendLambda(3, continuation5, 4);
                stateSuspendLambda5.L$0 = (FeedState) obj;
                stateSuspendLambda5.L$1 = (List) obj2;
                return stateSuspendLambda5.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.swap) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Every variant starts this way, so a failed resume value is rethrown before any
                // work is done.
                ResultUtils.throwOnFailure(obj);
                HomeUiState homeUiState = (HomeUiState) this.L$0;
                NativeAdHolder adHolder = (NativeAdHolder) this.L$1;
                List<HomeItem> listY = CollectionsKt.Y(homeUiState.items);
                NativeAd nativeAd = adHolder.nativeAd;
                if (nativeAd != null) {
                    // Insert the ad right after the first anchor item, if there is one
                    int i = 0;
                    Iterator<HomeItem> it = listY.iterator();
                    while (true) {
                        if (it.hasNext()) {
                            // Each non-anchor item advances i, and the first AdAnchorItem stops
                            // the loop with i at its index.
                            if (!(it.next() instanceof AdAnchorItem)) {
                                i++;
                                continue;
                            }
                        } else {
                            // No anchor was found, so i becomes -1 and no ad is inserted.
                            i = -1;
                        }
                        break;
                    }
                    if (i != -1) {
                        // For items [A, Anchor, B], i is 1 and the ad goes in at index 2, giving
                        // [A, Anchor, Ad, B].
                        listY.add(i + 1, new HomeAdItem(nativeAd));
                    }
                }
                // The returned copy carries listY whether or not an ad was added, including when
                // nativeAd is null.
                return HomeUiState.copy$default(homeUiState, false, listY, null, false, false, 0, false, false, false, false, false, false, 4093);
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                ((LambdaDispatcher3) this.L$1).invoke((Throwable) this.L$0);
                return Unit.INSTANCE;
            case 2:
                WidgetViewModel viewModel = (WidgetViewModel) this.L$1;
                Throwable th = (Throwable) this.L$0;
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                String localizedMessage = th.getLocalizedMessage();
                // A throwable without a message still produces a log line, using this fixed text.
                if (localizedMessage == null) {
                    localizedMessage = "Error occurred to get gps location";
                }
                Log.d("OnBoarding", localizedMessage);
                FlowState uiState = viewModel.uiState;
                LocationUiState current = (LocationUiState) uiState.getValue();
                LoadStatus status = LoadStatus.Error;
                // The progress passed into the copy is computed for the Error status, so the
                // status and the progress stay consistent.
                LocationUiState updated = LocationUiState.copy(current, status, null, null, WidgetViewModel.access$computeProgressFor(viewModel, status, 5), null, null, 219);
                // Stores the modified copy back into uiState, replacing the current location
                // state.
                uiState.updateState(null, updated);
                return Unit.INSTANCE;
            case 3:
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                PrefsSnapshot prefsSnapshot = (PrefsSnapshot) this.L$0;
                MutablePrefs mutablePrefs = (MutablePrefs) this.L$1;
                // Names of keys already in mutablePrefs, gathered so they can be excluded from the
                // migration.
                Set setKeySet = mutablePrefs.asMap().keySet();
                ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(setKeySet, 10));
                Iterator it2 = setKeySet.iterator();
                while (it2.hasNext()) {
                    arrayList.add(((PrefKey) it2.next()).name);
                }
                Map<String, ?> all = prefsSnapshot.sharedPreferences.getAll();
                // getClass acts as a null check and throws if getAll returned null.
                all.getClass();
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                for (Map.Entry<String, ?> entry : all.entrySet()) {
                    String key = entry.getKey();
                    Set set = prefsSnapshot.keysToMigrate;
                    // A null keysToMigrate means every stored key is taken. Otherwise only the
                    // listed keys are taken.
                    if (set != null ? set.contains(key) : true) {
                        linkedHashMap.put(entry.getKey(), entry.getValue());
                    }
                }
                int iA = MapFactory.mapCapacity(linkedHashMap.size());
                // Presized from the filtered count. Values that are not Sets are copied unchanged.
                LinkedHashMap linkedHashMap2 = new LinkedHashMap(iA);
                for (Map.Entry entry2 : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                    Object key2 = entry2.getKey();
                    Object value = entry2.getValue();
                    if (value instanceof Set) {
                        value = CollectionsKt.a0((Iterable) value);
                    }
                    linkedHashMap2.put(key2, value);
                }
                LinkedHashMap linkedHashMap3 = new LinkedHashMap();
                for (Map.Entry entry3 : (Set<Map.Entry>) linkedHashMap2.entrySet()) {
                    // Keys already present in mutablePrefs are dropped, so existing values win. If
                    // mutablePrefs holds "theme" and SharedPreferences holds "theme" and "lang",
                    // only "lang" is migrated.
                    if (!arrayList.contains((String) entry3.getKey())) {
                        linkedHashMap3.put(entry3.getKey(), entry3.getValue());
                    }
                }
                // Entries are set on a new MutablePrefs built over a copy of the current map.
                LinkedHashMap linkedHashMap4 = new LinkedHashMap(mutablePrefs.asMap());
                MutablePrefs migratedPrefs = new MutablePrefs(linkedHashMap4, false);
                for (Map.Entry entry4 : (Set<Map.Entry>) linkedHashMap3.entrySet()) {
                    String str2 = (String) entry4.getKey();
                    Object value2 = entry4.getValue();
                    // Only Boolean, Float, Integer, Long, String and Set values are migrated. A
                    // value of any other type is skipped without error.
                    if (value2 instanceof Boolean) {
                        migratedPrefs.set(new PrefKey(str2), value2);
                    } else if (value2 instanceof Float) {
                        migratedPrefs.set(new PrefKey(str2), value2);
                    } else if (value2 instanceof Integer) {
                        migratedPrefs.set(new PrefKey(str2), value2);
                    } else if (value2 instanceof Long) {
                        migratedPrefs.set(new PrefKey(str2), value2);
                    } else if (value2 instanceof String) {
                        migratedPrefs.set(new PrefKey(str2), value2);
                    } else if (value2 instanceof Set) {
                        migratedPrefs.set(new PrefKey(str2), (Set) value2);
                    }
                }
                LinkedHashMap linkedHashMap5 = new LinkedHashMap(migratedPrefs.asMap());
                // The result is built from yet another copy of the merged map, this time with the
                // flag set to true.
                return new MutablePrefs(linkedHashMap5, true);
            default:
                CoroutineSingletons coroutineSingletons5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                FeedState feedState = (FeedState) this.L$0;
                List<NativeAd> list = (List) this.L$1;
                List list2 = feedState.items;
                ArrayList arrayList2 = new ArrayList(list2);
                // An empty ad list returns the items unchanged and avoids dividing by zero.
                if (!list.isEmpty()) {
                    int size = arrayList2.size() / list.size();
                    // size is the number of original items between ads. With fewer items than ads
                    // it is 0, and no ads are inserted.
                    if (size > 0) {
                        int i2 = 0;
                        for (Object obj2 : list) {
                            int next = i2 + 1;
                            // Stops with an error if the counter has wrapped past
                            // Integer.MAX_VALUE.
                            if (i2 < 0) {
                                ListUtils.throwIndexOverflow();
                                throw null;
                            }
                            // Adding i2 skips the ads already inserted. With 6 items and 2 ads,
                            // size is 3, so the ads go in at 3 and then 7, giving [i0, i1, i2, Ad,
                            // i3, i4, i5, Ad]. Because (i2 + 1) * size is never more than the item
                            // count, the index never exceeds the list's current size.
                            arrayList2.add((next * size) + i2, new NativeAdItem((NativeAd) obj2));
                            i2 = next;
                        }
                    }
                }
                return FeedState.copy(feedState, arrayList2, false, null, null, null, null, 510);
        }
    }
}
