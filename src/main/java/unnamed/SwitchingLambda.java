/*
 * Dispatches a two-argument callback on kind, with each case casting captured, o1 and o2 to the
 * types that case expects. Several cases emit or re-emit composable content through ComposerBox
 * groups. Two cases build bottom-sheet anchors from a measured size and layout constraints. Others
 * resume waiting subscriptions or merge change sets under a lock or through a compare-and-set
 * loop. The two private helpers serve kinds 20 and 24, and any kind outside 0 to 28 forwards o1 to
 * a Function1.
 */
package unnamed;

import android.app.RemoteAction;
import android.graphics.RectF;
import android.view.textclassifier.TextClassification;

import androidx.compose.ui.Modifier;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import widget.dd.com.overdrop.weather.Forecast;

public final class SwitchingLambda implements Function2 {
    /**
     * The single captured object; its type is fixed by kind and it is cast again in each case.
     */
    public final Object captured;
    public final int kind;
    /**
     * The first argument becomes kind.
     */
    public SwitchingLambda(int size, Object captured) { this.kind = size; this.captured = captured; }
    /**
     * The first argument is ignored; only kind and captured are stored.
     */
    public SwitchingLambda(int ignored, int kind, Object captured) { this.kind = kind; this.captured = captured; }

    /**
     * Resumes group.subscription at most once. It does so when any id in ids is in the group's key
     * set, or, when keys is null, when ids matches the single key through CollectionsKt.y. The
     * search runs under group.lock, but the resume happens after the lock is released. o2 is cast
     * but not read.
     */
    private Object signalIfMatches(Object o1, Object o2) {
        SubscriptionGroup group = (SubscriptionGroup) captured;
        Set ids = (Set) o1;
        Completion c = (Completion) o2;
        Subscription subscription;
        synchronized (group.lock) {
            subscription = null;
            ObjectSet encompassSet = group.keys;
            found: {
                if (encompassSet == null) {
                    if (CollectionsKt.y((Iterable) ids, group.key)) {
                        subscription = group.subscription;
                    }
                    break found;
                }
                // walk the occupied slots of the open-addressing table
                Object[] keyArray = encompassSet.elements;
                long[] word8s = encompassSet.metadata;
                // The scan ends at the second-to-last metadata word, so a table with fewer than
                // two words is not visited at all.
                int offset1 = word8s.length - 2;
                if (offset1 < 0) {
                    break found;
                }
                int offset2 = 0;
                while (true) {
                    long word8 = word8s[offset2];
                    // A word is skipped only when every one of its bytes has the top bit set and
                    // the low bit clear, so none of its eight slots can pass the below-128 live
                    // test.
                    if (((((~word8) << 7) & word8) & (-9187201950435737472L)) != (-9187201950435737472L)) {
                        // limit is 8 for each word before offset1 and 7 for the word at offset1. A
                        // negative difference gives ~diff >= 0, which shifts to 0; a zero
                        // difference gives ~0 = -1, which shifts to 1.
                        int limit = 8 - (~(offset2 - offset1) >>> 31);
                        for (int inner = 0; inner < limit; inner++) {
                            // Byte inner of word offset2 describes element offset2 * 8 + inner.
                            // For example, word 2, byte 3 is element 19; shifting word8 right by 8
                            // brings the next byte down.
                            if ((word8 & 255) < 128 && ids.contains(keyArray[(offset2 << 3) + inner])) {
                                subscription = group.subscription;
                                break found;
                            }
                            word8 >>= 8;
                        }
                        // Only the final word has a limit of 7, so finishing it ends the scan.
                        if (limit != 8) {
                            break;
                        }
                    }
                    if (offset2 == offset1) {
                        break;
                    }
                    offset2++;
                }
            }
        }
        // The resume runs after group.lock has been released.
        if (subscription != null) {
            subscription.resume(Unit.INSTANCE);
        }
        return Unit.INSTANCE;
    }

    /**
     * Runs only when the coordinator state compares at or above Idle. Under coordinator.lock it
     * then adds the keys to changes and takes a waiter. A Reservable key is added only if
     * tryAcquire(1) succeeds. The waiter is resumed after the lock is released. Otherwise nothing
     * is added and no waiter is resumed.
     */
    private Object resumeSubscribers(Object o1, Object o2) {
        Waiter waiter;
        Coordinator coordinator = (Coordinator) captured;
        Set keys = (Set) o1;
        Completion c = (Completion) o2;
        synchronized (coordinator.lock) {
            if (((CoordinatorState) coordinator.state.getValue()).compareTo(CoordinatorState.Idle) >= 0) {
                ObjectSet c2 = coordinator.changes;
                // A wrapped set is read straight from its backing table with the same word-by-word
                // walk as signalIfMatches; any other Set is iterated normally.
                if (keys instanceof ObjectSetWrapper) {
                    // walk the occupied slots of the open-addressing table
                    ObjectSet wrapped = ((ObjectSetWrapper) keys).backing;
                    Object[] keyArray = wrapped.elements;
                    long[] word8s = wrapped.metadata;
                    int offset1 = word8s.length - 2;
                    if (offset1 >= 0) {
                        int offset2 = 0;
                        while (true) {
                            long word8 = word8s[offset2];
                            if (((((~word8) << 7) & word8) & (-9187201950435737472L)) != (-9187201950435737472L)) {
                                int limit = 8 - (~(offset2 - offset1) >>> 31);
                                for (int inner = 0; inner < limit; inner++) {
                                    if ((word8 & 255) < 128) {
                                        Object key = keyArray[(offset2 << 3) + inner];
                                        if ((!(key instanceof Reservable)) || ((Reservable) key).tryAcquire(1)) {
                                            c2.add(key);
                                        }
                                    }
                                    word8 >>= 8;
                                }
                                if (limit != 8) {
                                    break;
                                }
                            }
                            if (offset2 == offset1) {
                                break;
                            }
                            offset2++;
                        }
                    }
                } else {
                    for (Object key : keys) {
                        if (key instanceof Reservable && !((Reservable) key).tryAcquire(1)) {
                            continue;
                        }
                        c2.add(key);
                    }
                }
                // takeWaiter is called only on the accepted path; the rejected state leaves waiter
                // null.
                waiter = coordinator.takeWaiter();
            } else {
                waiter = null;
            }
        }
        if (waiter != null) {
            ((WaiterImpl) waiter).resumeWith(Unit.INSTANCE);
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        switch (kind) {
            // Same pattern in cases 0, 3, 5, 6, 10, 11, 13 and 28: getClass on o2 throws
            // NullPointerException for a null count, then the content is emitted again with
            // updateChangedFlags(1), or 7 in case 6.
            case 0: {
                ((Integer) o2).getClass();
                AlertContent.show((Forecast.Alert) captured, (ComposerBox) o1, ComposeFlags.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 1: {
                RectF region = (RectF) o1;
                RectF gutter = (RectF) o2;
                Bounds regionBounds = RectFactory.wrap(region);
                Bounds gutterBounds = RectFactory.wrap(gutter);
                // An ErrorHandler with kind 25 tests overlap; any other kind tests whether gutter
                // contains region's center. For example, region 0..10 by 0..10 and gutter 6..20 by
                // 6..20 overlap, but the center (5, 5) lies outside, so the result is true only
                // for kind 25.
                if (((ErrorHandler) captured).kind != 25) {
                    return Boolean.valueOf(gutterBounds.contains(regionBounds.center()));
                }
                return Boolean.valueOf(regionBounds.overlaps(gutterBounds));
            }
            // The three type checks are independent, so one o2 can be recorded and dispatched as
            // an Event, handled as a Change and released.
            case 2: {
                EventRecorder recorder = (EventRecorder) captured;
                ((Integer) o1).getClass();
                if ((o2 instanceof Event)) {
                    Event event = (Event) o2;
                    ObjectSet events = (ObjectSet) recorder.events;
                    // The event set is created on first use and stored back on the recorder, so
                    // later events go into the same set.
                    if (events == null) {
                        events = EmptyObjectSet.EMPTY;
                        events = new ObjectSet();
                        recorder.events = events;
                    }
                    events.plusAssign(event);
                    ((EventDispatcher) recorder.dispatcher).dispatch(event);
                }
                if ((o2 instanceof Change)) {
                    recorder.handle((Change) o2);
                }
                if ((o2 instanceof Releasable)) {
                    ((Releasable) o2).release();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                ((Integer) o2).getClass();
                MapEvent.render((MapOverlay) captured, (ComposerBox) o1, ComposeFlags.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            // Reads label.text between a start and an end of a replaceable group with a fixed key,
            // keeping the group balanced. Cases 26 and 27 follow the same pattern, and in case 27
            // a null title makes toString throw.
            case 4: {
                Label label = (Label) captured;
                ComposerBox box = (ComposerBox) o1;
                ((Integer) o2).getClass();
                ComposerBoxImpl cell = (ComposerBoxImpl) box;
                cell.startReplaceableGroup(666084174);
                String text = label.text;
                cell.endGroup(false);
                return text;
            }
            case 5: {
                ((Integer) o2).getClass();
                ToolkitContent.show((Toolkit) captured, (ComposerBox) o1, ComposeFlags.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 6: {
                ((Integer) o2).getClass();
                BannerHost.show((Banner) captured, (ComposerBox) o1, ComposeFlags.updateChangedFlags(7));
                return Unit.INSTANCE;
            }
            // capture is called on the snapshot handle before slider.value changes; case 23 keeps
            // the same order. Unboxing a null o2 throws NullPointerException.
            case 7: {
                Slider slider = (Slider) captured;
                ScopeHandle snapshot = (ScopeHandle) o1;
                float value = (Float) o2;
                snapshot.capture();
                slider.value = value;
                return Unit.INSTANCE;
            }
            case 8: {
                ComposerBox composerBox = (ComposerBox) o1;
                int changed = ((Integer) o2).intValue();
                ComposerBoxImpl impl = (ComposerBoxImpl) composerBox;
                if (impl.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // this content always fails with a NullPointerException
                    throw null;
                }
                // When shouldExecute returns false, the group is skipped and Unit is returned.
                impl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            // Builds the rating banner with padding taken from three reads of the contentColor
            // local, plus two remembered function references bound to state's
            // stopShowingRatingBanner and updateRatingBannerVisibility.
            case 9: {
                RatingBannerState state = (RatingBannerState) captured;
                ComposerBox box = (ComposerBox) o1;
                int changed = ((Integer) o2).intValue();
                CacheMarker marker = StateGlobals.EMPTY;
                ComposerBoxImpl it = (ComposerBoxImpl) box;
                if (it.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    ModifierDefaults defaults = ModifierDefaults.INSTANCE;
                    CompositionLocalKey local = CompositionLocals.contentColor;
                    Modifier modifier = BaseEmitter.asModifier(Validation.padding(defaults, ((Dimens) it.consume(local)).value, 0.0f, ((Dimens) it.consume(local)).value, ((Dimens) it.consume(local)).value, 2));
                    boolean changed2 = it.changed(state);
                    Object recreateClass = it.rememberedValue();
                    // A reference is rebuilt only when state changed or the stored value is the
                    // EMPTY marker; otherwise the stored object is reused.
                    if (changed2 || recreateClass == marker) {
                        AdaptedFunction function = new AdaptedFunction(0, state, RatingBannerState.class, "stopShowingRatingBanner", "stopShowingRatingBanner()V", 0, 10);
                        it.updateRememberedValue(function);
                        recreateClass = function;
                    }
                    Function0 stopShowingRatingBanner = (Function0) ((FunctionBox) recreateClass);
                    // Each rememberedValue call reads the next stored slot, so these two
                    // check-and-update pairs must stay in this order.
                    boolean block = it.changed(state);
                    Object value = it.rememberedValue();
                    if (block || value == marker) {
                        AdaptedFunction function = new AdaptedFunction(0, state, RatingBannerState.class, "updateRatingBannerVisibility", "updateRatingBannerVisibility()V", 0, 11);
                        it.updateRememberedValue(function);
                        value = function;
                    }
                    RatingBanner.show(modifier, stopShowingRatingBanner, (Function0) ((FunctionBox) value), it, 0);
                } else {
                    it.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 10: {
                ((Integer) o2).getClass();
                ((Header) captured).render((ComposerBox) o1, ComposeFlags.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 11: {
                ((Integer) o2).getClass();
                Delay.run((Delayed) captured, (ComposerBox) o1, ComposeFlags.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            // Forwards o2's raw value to holder.update without calling capture, unlike cases 7 and
            // 23.
            case 12: {
                Holder holder = (Holder) captured;
                ScopeHandle snap = (ScopeHandle) o1;
                holder.update(((Value) o2).raw);
                return Unit.INSTANCE;
            }
            case 13: {
                ((Integer) o2).getClass();
                ((Screen) captured).Content((ComposerBox) o1, ComposeFlags.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            // Anchors come from the maximum height h and the content height in the low 32 bits of
            // m.size. For example, h = 1000 and content 700 give Hidden 1000, PartiallyExpanded
            // 500 (700 > 500, when not skipped) and Expanded 300. Content 1200 gives Expanded 0.
            case 14: {
                SheetController controller = (SheetController) captured;
                Measurement m = (Measurement) o1;
                float h = LayoutConstraints.maxHeight(((LayoutConstraints) o2).value);
                Map s1 = new LinkedHashMap();
                s1.put(SheetValue.Hidden, Float.valueOf(h));
                float half = h / 2.0f;
                if (((int) (4294967295L & m.size)) > half && !controller.skipPartiallyExpanded) {
                    s1.put(SheetValue.PartiallyExpanded, Float.valueOf(half));
                }
                int size = (int) (4294967295L & m.size);
                // A zero content height also fails the half test, so only Hidden remains.
                if (size != 0) {
                    s1.put(SheetValue.Expanded, Float.valueOf(Math.max(0.0f, h - size)));
                }
                Anchors anchors = new Anchors(s1);
                SheetValue prev = (SheetValue) controller.anchoredState.currentValue.getValue();
                SheetValue next = SheetValue.Hidden;
                // Ordinal 0 stays Hidden. Ordinal 1 keeps Expanded if it is anchored. Ordinal 2
                // prefers PartiallyExpanded, then Expanded. A missing anchor falls back to Hidden,
                // and any other ordinal reports unreachable and returns null.
                int ordinal = prev.ordinal();
                if (ordinal == 0) {
                    next = SheetValue.Hidden;
                } else if (ordinal == 1) {
                    SheetValue sheetValue = SheetValue.Expanded;
                    if (s1.containsKey(sheetValue)) {
                        next = sheetValue;
                    }
                } else {
                    if (ordinal != 2) {
                        ErrorReporter.unreachable();
                        return null;
                    }
                    SheetValue sheetValue2 = SheetValue.PartiallyExpanded;
                    if (s1.containsKey(sheetValue2)) {
                        next = sheetValue2;
                    } else {
                        SheetValue sheetValue3 = SheetValue.Expanded;
                        if (s1.containsKey(sheetValue3)) {
                            next = sheetValue3;
                        }
                    }
                }
                return new Pair<>(anchors, next);
            }
            // Same anchor layout as case 14 but with HalfExpanded and no skip option. For example,
            // sheetHeight 800 and content 300 give only Hidden 800 and Expanded 500, since 300 is
            // not above 400.
            case 15: {
                SheetState state = ((SheetHolder) captured).state;
                Measurement measurement = (Measurement) o1;
                float sheetHeight = LayoutConstraints.maxHeight(((LayoutConstraints) o2).value);
                Map offsetMap = new LinkedHashMap();
                offsetMap.put(MaterialSheetValue.Hidden, Float.valueOf(sheetHeight));
                float halfway = sheetHeight / 2.0f;
                if (((int) (4294967295L & measurement.size)) > halfway) {
                    offsetMap.put(MaterialSheetValue.HalfExpanded, Float.valueOf(halfway));
                }
                int contentHeight = (int) (measurement.size & 4294967295L);
                if (contentHeight != 0) {
                    offsetMap.put(MaterialSheetValue.Expanded, Float.valueOf(Math.max(0.0f, (sheetHeight - contentHeight))));
                }
                MaterialAnchors anchors = new MaterialAnchors(offsetMap);
                // The current target is kept only when the state has no anchors yet and the new
                // map contains that target. Otherwise the resting value's ordinal chooses, with
                // ordinals 1 and 2 both preferring HalfExpanded, then Expanded, then Hidden.
                boolean hasAnchorChanged = state.getAnchors().entries.size() > 0;
                MaterialSheetValue currentTargetValue = (MaterialSheetValue) state.targetValue.getValue();
                MaterialSheetValue newTarget = currentTargetValue;
                if (hasAnchorChanged || !offsetMap.containsKey(currentTargetValue)) {
                    MaterialSheetValue restingValue = (MaterialSheetValue) state.currentValue.getValue();
                    int ordinal = restingValue.ordinal();
                    if (ordinal == 0) {
                        newTarget = MaterialSheetValue.Hidden;
                    } else if (ordinal == 1 || ordinal == 2) {
                        MaterialSheetValue materialSheetValue = MaterialSheetValue.HalfExpanded;
                        if (offsetMap.containsKey(materialSheetValue)) {
                            newTarget = materialSheetValue;
                        } else {
                            MaterialSheetValue materialSheetValue2 = MaterialSheetValue.Expanded;
                            newTarget = offsetMap.containsKey(materialSheetValue2)
                                    ? materialSheetValue2
                                    : MaterialSheetValue.Hidden;
                        }
                    } else {
                        ErrorReporter.unreachable();
                        return null;
                    }
                }
                return new Pair<>(anchors, newTarget);
            }
            // All steps run while holding registry.lock. A dispatcher built for ids is handed to
            // Threads.run and then applied to each live element of observed. Each Subscription in
            // subscriptions is then resumed, and only after that is the set cleared, so within one
            // call each is resumed once.
            case 16: {
                ObserverRegistry registry = (ObserverRegistry) captured;
                Set ids = (Set) o1;
                Completion c = (Completion) o2;
                synchronized (registry.lock) {
                    PendingSet pending = registry.observed;
                    LambdaDispatcher3 dispatcher = new LambdaDispatcher3(9, ids, registry);
                    Threads.run(1, dispatcher);
                    Object[] dispatcherKeys = pending.elements;
                    long[] dispatcherWord8s = pending.metadata;
                    // Same metadata walk as signalIfMatches; the second walk below repeats it over
                    // subscriptions.
                    int inline2Temp = dispatcherWord8s.length - 2;
                    if (inline2Temp >= 0) {
                        int offset = 0;
                        while (true) {
                            long word8 = dispatcherWord8s[offset];
                            if (((((~word8) << 7) & word8) & (-9187201950435737472L)) != (-9187201950435737472L)) {
                                int limit = 8 - (~(offset - inline2Temp) >>> 31);
                                for (int inner = 0; inner < limit; inner++) {
                                    if ((word8 & 255) < 128) {
                                        dispatcher.invoke(dispatcherKeys[(offset << 3) + inner]);
                                    }
                                    word8 >>= 8;
                                }
                                if (limit != 8) {
                                    break;
                                }
                            }
                            if (offset == inline2Temp) {
                                break;
                            }
                            offset++;
                        }
                    }
                    ObjectSet pending2 = registry.subscriptions;
                    Object[] pending2Keys = pending2.elements;
                    long[] pending2Word8s = pending2.metadata;
                    int inline2Temp2 = pending2Word8s.length - 2;
                    if (inline2Temp2 >= 0) {
                        int offset = 0;
                        while (true) {
                            long word8 = pending2Word8s[offset];
                            if (((((~word8) << 7) & word8) & (-9187201950435737472L)) != (-9187201950435737472L)) {
                                int limit = 8 - (~(offset - inline2Temp2) >>> 31);
                                for (int inner = 0; inner < limit; inner++) {
                                    if ((word8 & 255) < 128) {
                                        ((Subscription) pending2Keys[(offset << 3) + inner]).resume(Unit.INSTANCE);
                                    }
                                    word8 >>= 8;
                                }
                                if (limit != 8) {
                                    break;
                                }
                            }
                            if (offset == inline2Temp2) {
                                break;
                            }
                            offset++;
                        }
                    }
                    registry.subscriptions.clear();
                }
                return Unit.INSTANCE;
            }
            // Shows nothing when flow's value is null. Otherwise it shows a clipped, bordered box
            // of size 28 holding the primary and secondary icons at a required size of 36. The two
            // branches use different group keys so the composer can tell them apart.
            case 17: {
                ListStateFlow flow = (ListStateFlow) captured;
                ComposerBox box = (ComposerBox) o1;
                int changed3 = ((Integer) o2).intValue();
                ComposerBoxImpl composerBox2 = (ComposerBoxImpl) box;
                if (composerBox2.shouldExecute(changed3 & 1, (changed3 & 3) != 2)) {
                    ProgressEntry resource = (ProgressEntry) flow.getValue();
                    if (resource == null) {
                        composerBox2.startReplaceableGroup(-2128538477);
                        composerBox2.endGroup(false);
                    } else {
                        composerBox2.startReplaceableGroup(-2128538476);
                        ModifierDefaults maybeElement = ModifierDefaults.INSTANCE;
                        Modifier modifier2 = IconResolver2.size(Validation.padding(maybeElement, 0.0f, 0.0f, 12.0f, 0.0f, 11), 28.0f);
                        RoundedShape defaultShape = Shapes.DEFAULT;
                        Corner corner = new Corner(20.0f);
                        Modifier modifier3 = BaseEmitter.clip(modifier2, new RoundedShape(corner, corner, corner, corner));
                        long borderColor = ((AppColors) composerBox2.consume(CompositionLocals.colors)).borderColor;
                        Corner corner2 = new Corner(20.0f);
                        Modifier modifier4 = ComposeFlags.border(modifier3, 1.0f, borderColor, new RoundedShape(corner2, corner2, corner2, corner2));
                        Measure measure = ComposeGlobals.measure(SharedConstants.center, false);
                        long mapValuesInPlace = composerBox2.compositeKeyHash;
                        // Folds the 64-bit key hash to an int by xoring its high half into its low
                        // half. For example, 0x0000000100000002L gives 3.
                        int composeVector = (int) (mapValuesInPlace ^ (mapValuesInPlace >>> 32));
                        LocalMap density = composerBox2.currentLocalMap();
                        Modifier outerCoordinator = ParallelismChecks.resolve(composerBox2, modifier4);
                        ComposeNodeFactory.INSTANCE.getClass();
                        CoordinateMinimumScale factory = ComposeNodeAppliers.constructor;
                        composerBox2.startNode();
                        // A node is created only while inserting; otherwise the existing node is
                        // reused. The setters then apply the measure policy, locals, key hash,
                        // attach update and modifier, in that order.
                        if (composerBox2.inserting) {
                            composerBox2.createNode(factory);
                        } else {
                            composerBox2.useNode();
                        }
                        ComposeNodeSetters.set(composerBox2, measure, ComposeNodeAppliers.setMeasurePolicy);
                        ComposeNodeSetters.set(composerBox2, density, ComposeNodeAppliers.setLocalMap);
                        ComposeNodeSetters.setInt(composerBox2, composeVector, ComposeNodeAppliers.setCompositeKeyHash);
                        ComposeNodeSetters.applyUpdate(composerBox2, ComposeNodeAppliers.onAttach);
                        ComposeNodeSetters.set(composerBox2, outerCoordinator, ComposeNodeAppliers.setModifier);
                        FlowBuilder.image(PainterResources.painterResource(resource.primaryIcon, composerBox2, 0), null, IconResolver2.requiredSize(maybeElement, 36.0f), null, null, 0.0f, null, composerBox2, 440, 120);
                        FlowBuilder.image(PainterResources.painterResource(resource.secondaryIcon, composerBox2, 0), null, IconResolver2.requiredSize(maybeElement, 36.0f), null, null, 0.0f, null, composerBox2, 440, 120);
                        // endGroup(true) closes the node opened by startNode, then endGroup(false)
                        // closes the replaceable group.
                        composerBox2.endGroup(true);
                        composerBox2.endGroup(false);
                    }
                } else {
                    composerBox2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 18: {
                ProgressHolder holder = (ProgressHolder) captured;
                // Only o1 feeds setProgress; getClass on o2 throws if it is null.
                float progress = (Float) o1;
                ((Float) o2).getClass();
                holder.progress.setProgress(progress);
                return Unit.INSTANCE;
            }
            case 19: {
                RadarState radarState2 = (RadarState) captured;
                ComposerBox box = (ComposerBox) o1;
                int changed4 = ((Integer) o2).intValue();
                ComposerBoxImpl composerBox3 = (ComposerBoxImpl) box;
                if (composerBox3.shouldExecute(changed4 & 1, (changed4 & 3) != 2)) {
                    boolean status = radarState2.ready;
                    boolean playing = radarState2.playing;
                    // The icon branch runs unless the radar is both ready and playing. playing
                    // picks the pause icon and otherwise the play icon, so ready false with
                    // playing true shows pause. Ready and playing draws PlayIndicator instead.
                    if (!status || !playing) {
                        composerBox3.startReplaceableGroup(-1417551054);
                        IconPainter painter = PainterResources.painterResource(playing ? widget.dd.com.overdrop.free.R.drawable.ic_pause_icon : widget.dd.com.overdrop.free.R.drawable.ic_play_icon, composerBox3, 0);
                        AppColors colorScheme2 = (AppColors) composerBox3.consume(CompositionLocals.colors);
                        ColorTint tint = new ColorTint(5, colorScheme2.iconColor);
                        FlowBuilder.image(painter, null, IconResolver2.size(Validation.paddingAll(ModifierDefaults.INSTANCE, 6.0f), 20.0f), null, null, 0.0f, tint, composerBox3, 440, 56);
                        composerBox3.endGroup(false);
                    } else {
                        composerBox3.startReplaceableGroup(-1417623005);
                        PlayIndicator.draw(composerBox3, 0);
                        composerBox3.endGroup(false);
                    }
                } else {
                    composerBox3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 20: {
                return resumeSubscribers(o1, o2);
            }
            // Folds over coroutine context elements, adding one for each element that is the same
            // instance in checker.context. A mismatch on any key other than the job key yields
            // Integer.MIN_VALUE.
            case 21: {
                ContextChecker checker = (ContextChecker) captured;
                int acc = ((Integer) o1).intValue();
                CoroutineContext.Element element = (CoroutineContext.Element) o2;
                CoroutineContext.Key<?> key = element.getKey();
                CoroutineContext.Element collectElement = checker.context.get(key);
                if (key != SharedConstants.jobKey) {
                    if (element == collectElement) {
                        return Integer.valueOf(acc + 1);
                    }
                    return Integer.MIN_VALUE;
                }
                // For the job key, the emitting job must be the collector's job or reach it
                // through ScopedJob parents, otherwise IllegalStateException is thrown. The count
                // rises only when the collector has a job.
                SuspendablePublisher producer = (SuspendablePublisher) collectElement;
                SuspendablePublisher flowProducer = (SuspendablePublisher) element;
                // climb the parent chain until the collector's job or a non-scoped job is reached
                while (flowProducer != null && flowProducer != producer && (flowProducer instanceof ScopedJob)) {
                    JobHandle jobEntry = ((ScopedJob) flowProducer).parentHandle();
                    Object parentJob = jobEntry != null ? jobEntry.getParent() : null;
                    flowProducer = (SuspendablePublisher) parentJob;
                }
                if (flowProducer != producer) {
                    throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + flowProducer + ", expected child of " + producer + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
                }
                return Integer.valueOf(producer != null ? acc + 1 : acc);
            }
            case 22: {
                Trigger trigger = (Trigger) captured;
                float distX = ((Float) o1).floatValue();
                float distY = ((Float) o2).floatValue();
                // Starts SetPosition in the trigger's coroutine scope with both distances, and
                // returns TRUE in every case.
                Launcher.launch(trigger.coroutineScope(), null, null, new SetPosition(trigger, distX, distY, null), 3);
                return Boolean.TRUE;
            }
            case 23: {
                Resizable resizable = (Resizable) captured;
                ScopeHandle snapshot2 = (ScopeHandle) o1;
                Value value2 = (Value) o2;
                snapshot2.capture();
                resizable.value = value2.raw;
                return Unit.INSTANCE;
            }
            case 24: {
                return signalIfMatches(o1, o2);
            }
            // Merges ids into mapEventHandler.pending without a lock. A null value becomes ids, a
            // Set becomes the union, a List gets ids appended, and anything else warns, fails and
            // returns null. For example, pending {a} with ids {b} stores {a, b}.
            case 25: {
                MapEventHandler mapEventHandler = (MapEventHandler) captured;
                Set ids = (Set) o1;
                Completion c = (Completion) o2;
                AtomicReference pendingNotification = mapEventHandler.pending;
                retry:
                while (true) {
                    Object existing = pendingNotification.get();
                    Collection replacement;
                    if (existing == null) {
                        replacement = (Collection) ids;
                    } else if (existing instanceof Set) {
                        replacement = ArrayUtilsKt.union(new Set[] {(Set) existing, ids});
                    } else if (existing instanceof List) {
                        replacement = CollectionsKt.O((Collection) existing, CollectionHelpers.toList(ids));
                    } else {
                        Diagnostics.warn("Unexpected notification");
                        ErrorSignals.fail();
                        return null;
                    }
                    // A failed compareAndSet is retried only while pending still holds existing;
                    // once another thread has changed it, the merge restarts from the new value.
                    while (!pendingNotification.compareAndSet(existing, replacement)) {
                        if (pendingNotification.get() != existing) {
                            continue retry;
                        }
                    }
                    // The callback is invoked only after the merged value is stored, and only
                    // while the handler is active.
                    if (mapEventHandler.isActive()) {
                        mapEventHandler.callback.invoke(new ReduceOp(22, mapEventHandler));
                    }
                    return Unit.INSTANCE;
                }
            }
            case 26: {
                TextClassification classification = (TextClassification) captured;
                ComposerBox box = (ComposerBox) o1;
                ((Integer) o2).getClass();
                ComposerBoxImpl cell = (ComposerBoxImpl) box;
                cell.startReplaceableGroup(950061013);
                String label = String.valueOf(TextClassificationHelper.labelOf(classification));
                cell.endGroup(false);
                return label;
            }
            case 27: {
                RemoteAction action = (RemoteAction) captured;
                ComposerBox box = (ComposerBox) o1;
                ((Integer) o2).getClass();
                ComposerBoxImpl cell = (ComposerBoxImpl) box;
                cell.startReplaceableGroup(-1376593684);
                String title = TextClassificationHelper.titleOf(action).toString();
                cell.endGroup(false);
                return title;
            }
            case 28: {
                ((Integer) o2).getClass();
                ((AttributeListView) captured).Render((ComposerBox) o1, ComposeFlags.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            // Every other kind, including negative values and values above 28, passes o1 to the
            // captured Function1. o2 must be null or Unit, otherwise the cast throws
            // ClassCastException.
            default: {
                Function1 callback = (Function1) captured;
                Unit value5 = (Unit) o2;
                callback.invoke(o1);
                return Unit.INSTANCE;
            }
        }
    }
}
