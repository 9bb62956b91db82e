/*
 * Packs many small two-argument callbacks into one Function2 class: kind, set at construction,
 * picks which branch of invoke runs, and first and second hold the two captured values, which that
 * branch casts to its own types. Most branches are composable bodies that take a composer as p1
 * and change bits as p2. Each of these either forwards to a rendering function or decides itself
 * whether to run or skip. Others are measure policies, float-pair handlers that share a FloatBox,
 * or a slot-removal visitor. Case 5 builds a case 6 instance for its subcomposed content, and case
 * 1 and the default branch both work on the last value kept in a FloatBox.
 */
package unnamed;

import android.view.View;

import androidx.compose.ui.Modifier;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import widget.dd.com.overdrop.preferences.SettingsPreferencesDatabase;

public final class ContentLambda4 implements Function2 {
   /**
    * Selects the branch of invoke; values 0 to 28 each have their own case and anything else falls
    * to the default scroll branch.
    */
   public final int kind;
   public final Object first;
   public final Object second;

   /**
    * The leading int is not stored, so this behaves the same as the three-argument constructor.
    */
   public ContentLambda4(int ignored, int kind, Object first, Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   public ContentLambda4(int kind, Object first, Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   /**
    * Fixes kind 16, the map node body; the content goes into first and the state into second, the
    * reverse of the parameter order.
    */
   public ContentLambda4(MapNodeState state, Function2 content) {
      this.kind = 16;
      this.second = state;
      this.first = content;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      int kind = this.kind;
      // Sentinel that rememberedValue yields for an empty slot; the remember steps below compare
      // against it to decide whether to build a fresh value.
      CacheMarker empty = ComposeCacheKeys.EMPTY;
      // Stays false; case 25 uses it as the alternative when the change bits ask to skip, so that
      // branch decides the same way as the others.
      boolean defaultExecute = false;
      Object second = this.second;
      Object first = this.first;
      switch(kind) {
      case 0:
         // Forwarding branches ignore p2 and pass a fixed change value built by changedFlags, so
         // the callee works out for itself what changed.
         DualSlotContent.render((Function2)first, (Function2)second, (ComposerBox)p1, SharedFlowFactory.changedFlags(7));
         return Unit.INSTANCE;
      case 1: {
         PositionHolder holder = (PositionHolder)first;
         FloatBox last = (FloatBox)second;
         float x = ((Float)p1).floatValue();
         float y = ((Float)p2).floatValue();
         PositionState state = holder.state;
         // Writes both coordinates into the shared position state, then keeps only x in the
         // FloatBox; the default branch reads that value as its baseline for the next delta.
         state.horizontal.setFloat(x);
         state.vertical.setFloat(y);
         last.value = x;
         return Unit.INSTANCE;
      }
      case 2:
         ResultUtils.content((Modifier)first, (Function1)second, (ComposerBox)p1, SharedFlowFactory.changedFlags(1));
         return Unit.INSTANCE;
      case 3:
         ListSection.render((List)first, (Function1)second, (ComposerBox)p1, SharedFlowFactory.changedFlags(1));
         return Unit.INSTANCE;
      case 4: {
         SuspendFloatFunction content = (SuspendFloatFunction)first;
         WidgetRepository repository = (WidgetRepository)second;
         ComposerBox box = (ComposerBox)p1;
         int changed = (Integer)p2;
         // When the low two bits equal 2 the caller reports nothing changed, so execute is false
         // and shouldExecute may skip; for example changed 2 gives false, while 0 or 3 gives true.
         // The low bit travels separately as flags.
         boolean execute = (changed & 3) != 2;
         int flags = changed & 1;
         Composer composer = (Composer)box;
         if(composer.shouldExecute(flags, execute)) {
            // Runs the content with the repository's content item and a zero change value, so it
            // composes without skip hints.
            content.invoke((ContentItem)repository.content, composer, 0);
            return Unit.INSTANCE;
         } else {
            // Skipping moves the composer past this group and leaves its previous output in place.
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
         }
      }
      case 5: {
         LayoutMeasurer measurer = (LayoutMeasurer)first;
         ComposableLambda content = (ComposableLambda)second;
         MeasureScope scope = (MeasureScope)p1;
         Constraints constraints = (Constraints)p2;
         // Wraps the measure scope and the incoming constraints, so the content can read the
         // constraints it was measured with. It then subcomposes a kind 6 body carrying that
         // wrapper and measures the result with the same constraints.
         BoxWithConstraintsScopeImpl boxScope = new BoxWithConstraintsScopeImpl(scope, constraints.value);
         Unit unit = Unit.INSTANCE;
         ContentLambda4 body = new ContentLambda4(6, content, boxScope);
         // Unit serves as the subcomposition slot id, so every measure pass addresses the same
         // slot.
         return measurer.measure(scope, scope.subcompose(unit, new ComposableLambda(body, true, -431986394)), constraints.value);
      }
      case 6: {
         ComposableLambda content = (ComposableLambda)first;
         BoxWithConstraintsScopeImpl boxScope = (BoxWithConstraintsScopeImpl)second;
         ComposerBox box = (ComposerBox)p1;
         int changed = (Integer)p2;
         boolean execute = (changed & 3) != 2;
         int flags = changed & 1;
         Composer composer = (Composer)box;
         if(composer.shouldExecute(flags, execute)) {
            // The wrapper built in case 5 becomes the receiver of the content.
            content.invoke(boxScope, composer, Integer.valueOf(0));
            return Unit.INSTANCE;
         } else {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
         }
      }
      case 7: {
         ItemRenderer renderer = (ItemRenderer)first;
         RenderItem item = (RenderItem)second;
         ComposerBox box = (ComposerBox)p1;
         ((Integer)p2).getClass();
         renderer.render(item, box, SharedFlowFactory.changedFlags(1));
         return Unit.INSTANCE;
      }
      case 8: {
         ContextMenuDataProvider provider = (ContextMenuDataProvider)first;
         ContextMenuScope scope = (ContextMenuScope)second;
         ComposerBox box = (ComposerBox)p1;
         int changed = ((Integer)p2).intValue();
         // Same run-or-skip test as case 4.
         boolean execute = (changed & 3) != 2;
         int flags = changed & 1;
         Composer composer = (Composer)box;
         if(composer.shouldExecute(flags, execute)) {
            // The derived value is rebuilt when the provider instance changed or the slot is still
            // empty; otherwise it is reused across recompositions.
            boolean providerChanged = composer.changed(provider);
            Object cached = composer.rememberedValue();
            if(providerChanged || cached == empty) {
               // The derived flow is built from a reference to the provider's data() method.
               cached = FlowBuilder.derived(new ReferenceLambda(0, provider, ContextMenuDataProvider.class, "data", "data()Landroidx/compose/foundation/text/contextmenu/data/TextContextMenuData;", 0, 6));
               composer.updateRememberedValue(cached);
            }

            // Reads the flow's current value on every run and renders the menu from it.
            ComposeContentHelper.contextAwareContent(scope, (ContextMenuData)((ListStateFlow)cached).getValue(), composer, 0);
            return Unit.INSTANCE;
         } else {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
         }
      }
      case 9:
         ComposeContentHelper.contextAwareContent((ContextMenuScope)first, (ContextMenuData)second, (ComposerBox)p1, SharedFlowFactory.changedFlags(1));
         return Unit.INSTANCE;
      case 10:
         SectionLayout.render((Modifier)first, (ScreenState)second, (ComposerBox)p1, SharedFlowFactory.changedFlags(65));
         return Unit.INSTANCE;
      case 11:
         ListScreens.selection((List)first, (Collection)second, (ComposerBox)p1, SharedFlowFactory.changedFlags(1));
         return Unit.INSTANCE;
      case 12:
         Delay.render((SessionState)first, (WidgetViewModel)second, (ComposerBox)p1, SharedFlowFactory.changedFlags(1));
         return Unit.INSTANCE;
      case 13:
         CardLayout.card((CardModel)first, (Modifier)second, (ComposerBox)p1, SharedFlowFactory.changedFlags(49));
         return Unit.INSTANCE;
      case 14: {
         RememberManager manager = (RememberManager)first;
         SlotWriter writer = (SlotWriter)second;
         // Visits a removed slot value. Holders are queued on the manager's observer list,
         // reusable markers are left alone, and observers and scope handles are cleared from their
         // slot and then forgotten or released. Any other value is ignored. Because the holder
         // test comes first, a value that is both a holder and an observer is only queued.
         int slot = ((Integer)p1).intValue();
         if(p2 instanceof RememberedHolder) {
            ObserverList observers = (ObserverList)manager.observers;
            RememberedHolder holder = (RememberedHolder)p2;
            observers.add(holder);
            return Unit.INSTANCE;
         } else if(p2 instanceof ReusableMarker) {
            return Unit.INSTANCE;
         } else {
            if(p2 instanceof RememberedObserver) {
               // The slot is cleared before manager.forget is called, and likewise before release
               // in the scope-handle branch.
               SlotTableHelpers.clearSlot(writer, slot, p2);
               manager.forget((RememberedObserver)p2);
               return Unit.INSTANCE;
            }

            if(p2 instanceof ScopeHandle) {
               SlotTableHelpers.clearSlot(writer, slot, p2);
               ((ScopeHandle)p2).release();
               return Unit.INSTANCE;
            }

            return Unit.INSTANCE;
         }
      }
      case 15:
         ComposeNodeSetters.settingsContent((SettingsPreferencesDatabase)first, (ComposableLambda)second, (ComposerBox)p1, SharedFlowFactory.changedFlags(49));
         return Unit.INSTANCE;
      case 16: {
         MapNodeState state = (MapNodeState)second;
         // The camera holder is read once and used both for the node's camera setter and for the
         // value provided to the child content.
         CameraStateHolder camera = state.camera;
         Function2 content = (Function2)first;
         ComposerBox box = (ComposerBox)p1;
         int changed = ((Integer)p2).intValue();
         boolean execute = (changed & 3) != 2;
         int flags = changed & 1;
         Composer composer = (Composer)box;
         // The applier is read whether or not the body runs, but it is only used on the running
         // path.
         boolean shouldRun = composer.shouldExecute(flags, execute);
         NodeApplier applier = composer.applier;
         Unit unit;
         if(shouldRun) {
            composer.startReplaceGroup(-1929097700);
            MapApplier mapApplier = (MapApplier)applier;
            MapHandle map = mapApplier.map;
            View mapView = mapApplier.mapView;
            // Value 4 is View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS, which hides the map
            // view and its children from accessibility services.
            if(((Boolean)state.hiddenFromAccessibility.getValue()).booleanValue()) {
               mapView.setImportantForAccessibility(4);
            }

            Density density = (Density)composer.consume(CompositionLocals.LOCAL_DENSITY);
            LayoutDirection direction = (LayoutDirection)composer.consume(CompositionLocals.LOCAL_LAYOUT_DIRECTION);
            // The node factory is remembered and rebuilt when the state, the map instance, the
            // density or the layout direction changes; direction is compared by its ordinal.
            boolean stateChanged = composer.changed(state);
            boolean mapChanged = composer.changedInstance(map);
            boolean densityChanged = composer.changed(density);
            boolean directionChanged = composer.changedInt(direction.ordinal());
            boolean anyChanged = stateChanged | mapChanged | densityChanged | directionChanged;
            Object cached = composer.rememberedValue();
            if(anyChanged || cached == empty) {
               cached = new MapUpdaterFactory(state, map, density, direction);
               composer.updateRememberedValue(cached);
            }

            Function0 factory = (Function0)cached;
            boolean isMapApplier = applier instanceof MapApplier;
            unit = null;
            if(!isMapApplier) {
               // If invalidApplier returns at all, throw null raises a NullPointerException, so
               // execution never continues past a non-map applier.
               ComposeErrors.invalidApplier();
               throw null;
            }

            // Opens the node group. While inserting, a new node comes from the remembered factory;
            // otherwise the existing node is reused and the setters below update it.
            composer.startGroup(125, 1, (Object)null, (Object)null);
            composer.nodeExpected = true;
            if(composer.inserting) {
               composer.createNode(factory);
            } else {
               composer.useNode();
            }

            // Each MapSetter is bound to the map and a distinct index, so every call targets a
            // separate map property.
            ComposeNodeSetters.set(composer, density, MapNodeSetters.DENSITY);
            ComposeNodeSetters.set(composer, direction, MapNodeSetters.LAYOUT_DIRECTION);
            ComposeNodeSetters.set(composer, (String)state.description.getValue(), MapNodeSetters.CONTENT_DESCRIPTION);
            ComposeNodeSetters.set(composer, (MapPadding)state.padding.getValue(), new MapSetter(map, 16));
            // a set location source is not supported here; the call does not return normally
            if(state.locationSource.getValue() != null) {
               DispatchOptions.unsupported();
               return unit;
            }

            ComposeNodeSetters.update(composer, (Object)null, new MapSetter(map, 17));
            // These getClass calls only null-check the properties and uiSettings objects; the
            // values passed after them are the fixed false or true constants, not fields read from
            // those objects.
            state.properties().getClass();
            Boolean disabled = Boolean.valueOf(false);
            ComposeNodeSetters.update(composer, disabled, new MapSetter(map, 18));
            state.properties().getClass();
            ComposeNodeSetters.update(composer, disabled, new MapSetter(map, 19));
            state.properties().getClass();
            ComposeNodeSetters.update(composer, disabled, new MapSetter(map, 20));
            state.properties().getClass();
            ComposeNodeSetters.update(composer, disabled, new MapSetter(map, 21));
            state.properties().getClass();
            ComposeNodeSetters.update(composer, (Object)null, new MapSetter(map, 0));
            ComposeNodeSetters.update(composer, state.properties().styleOptions, new MapSetter(map, 1));
            ComposeNodeSetters.update(composer, state.properties().mapType, new MapSetter(map, 2));
            ComposeNodeSetters.update(composer, state.properties().maxZoom, new MapSetter(map, 3));
            ComposeNodeSetters.update(composer, state.properties().minZoom, new MapSetter(map, 4));
            ComposeNodeSetters.update(composer, (Integer)state.colorScheme.getValue(), new MapSetter(map, 5));
            state.uiSettings().getClass();
            Boolean enabled = Boolean.valueOf(true);
            ComposeNodeSetters.update(composer, enabled, new MapSetter(map, 6));
            state.uiSettings().getClass();
            ComposeNodeSetters.update(composer, enabled, new MapSetter(map, 7));
            ComposeNodeSetters.update(composer, state.uiSettings().toolbarEnabled, new MapSetter(map, 8));
            state.uiSettings().getClass();
            ComposeNodeSetters.update(composer, enabled, new MapSetter(map, 9));
            ComposeNodeSetters.update(composer, state.uiSettings().rotateEnabled, new MapSetter(map, 10));
            ComposeNodeSetters.update(composer, state.uiSettings().scrollEnabled, new MapSetter(map, 11));
            ComposeNodeSetters.update(composer, state.uiSettings().scrollDuringZoomEnabled, new MapSetter(map, 12));
            ComposeNodeSetters.update(composer, state.uiSettings().tiltEnabled, new MapSetter(map, 13));
            ComposeNodeSetters.update(composer, state.uiSettings().zoomControlsEnabled, new MapSetter(map, 14));
            ComposeNodeSetters.update(composer, state.uiSettings().zoomGesturesEnabled, new MapSetter(map, 15));
            // The camera is applied last, from the current camera holder value.
            ComposeNodeSetters.set(composer, (CameraHolder)camera.getValue(), MapNodeSetters.CAMERA);
            // Closes the node group first, then the replace group opened at the start of this
            // branch.
            composer.endGroup(true);
            composer.endGroup(false);
            EffectHelpers.attachCamera(composer, 0);
            // Gives the child content the same camera holder through LOCAL_CAMERA.
            RectUtils.provide(CameraLocals.LOCAL_CAMERA.provides((CameraHolder)camera.getValue()), content, composer, 8);
         } else {
            composer.skipToGroupEnd();
         }

         unit = Unit.INSTANCE;
         return unit;
      }
      case 17:
         ResultUtils.locationContent((Modifier)first, (GpsLocation)second, (ComposerBox)p1, SharedFlowFactory.changedFlags(1));
         return Unit.INSTANCE;
      case 18:
         UiHelpersKt.NonNullList((Object[])first, (ComposableLambda)second, (ComposerBox)p1, SharedFlowFactory.changedFlags(49));
         return Unit.INSTANCE;
      case 19: {
         GridCells cells = (GridCells)first;
         HorizontalArrangement arrangement = (HorizontalArrangement)second;
         Density density = (Density)p1;
         Constraints constraints = (Constraints)p2;
         // A grid needs a bounded width, so an unbounded max width fails before any sizes are
         // computed.
         if(Constraints.maxWidth(constraints.value) == Integer.MAX_VALUE) {
            Preconditions.fail("LazyVerticalGrid's width should be bound by parent.");
         }

         int width = Constraints.maxWidth(constraints.value);
         // Spacing is rounded to whole pixels before the cells divide the width; arrange then
         // fills positions for those sizes in left-to-right order.
         int[] sizes = CollectionsKt.toIntArray(cells.cellSizes(density, width, density.roundToPx(arrangement.spacing())));
         int[] positions = new int[sizes.length];
         arrangement.arrange(density, width, sizes, LayoutDirection.Ltr, positions);
         // Sizes and positions are parallel arrays with one entry per cell size.
         return new LocationKeyType(12, sizes, positions);
      }
      case 20: {
         ComposableCache cache = (ComposableCache)first;
         CachedItem item = (CachedItem)second;
         ComposerBox box = (ComposerBox)p1;
         int changed = ((Integer)p2).intValue();
         boolean execute = (changed & 3) != 2;
         int flags = changed & 1;
         Composer composer = (Composer)box;
         if(composer.shouldExecute(flags, execute)) {
            // The item provider is fetched again on every run, so index checks use the current
            // list.
            ItemProvider provider = (ItemProvider)cache.loader.invoke();
            int index = item.index;
            Object key = item.key;
            // the cached index is refreshed when the key moved to another position
            if(index >= provider.size() || !provider.keyAt(index).equals(key)) {
               // Example: index 5 with a provider of size 4 goes to the key lookup. A result of -1
               // leaves item.index unchanged and takes the empty group branch below.
               index = provider.indexOf(key);
               if(index != -1) {
                  item.index = index;
               }
            }

            if(index != -1) {
               // The two distinct group keys keep composed item content and the empty case from
               // sharing slots.
               composer.startReplaceGroup(-1664741271);
               SharedUtils.itemContent(provider, cache.store, index, item.key, composer, 0);
            } else {
               composer.startReplaceGroup(-1668376610);
            }

            composer.endGroup(false);
            // The disposal callback is remembered per item instance and rebuilt when the item
            // instance changes; the effect itself is keyed on the item key.
            boolean itemChanged = composer.changedInstance(item);
            Object cached = composer.rememberedValue();
            if(itemChanged || cached == empty) {
               cached = new KeyedCallback(17, item);
               composer.updateRememberedValue(cached);
            }

            CoroutineHelpers.disposableEffect(key, (Function1)cached, composer);
            return Unit.INSTANCE;
         } else {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
         }
      }
      case 21: {
         ComposableCache cache = (ComposableCache)first;
         LayoutMeasurePolicy policy = (LayoutMeasurePolicy)second;
         MeasureScope scope = (MeasureScope)p1;
         Constraints constraints = (Constraints)p2;
         // Measures through a scope that also carries the cache, so the policy can reach both.
         return policy.measure(new ItemMeasureScope(cache, scope), constraints.value);
      }
      case 22: {
         ComposableLambda content = (ComposableLambda)first;
         ScopeReceiver receiver = (ScopeReceiver)second;
         ComposerBox box = (ComposerBox)p1;
         int changed = ((Integer)p2).intValue();
         boolean execute = (changed & 3) != 2;
         int flags = changed & 1;
         Composer composer = (Composer)box;
         if(composer.shouldExecute(flags, execute)) {
            content.invoke(receiver, composer, Integer.valueOf(0));
            return Unit.INSTANCE;
         } else {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
         }
      }
      case 23:
         MapEvent.render((SessionState)first, (EventHandler)second, (ComposerBox)p1, SharedFlowFactory.changedFlags(1));
         return Unit.INSTANCE;
      case 24:
         EffectHelpers.dialog((DialogState)first, (Function0)second, (ComposerBox)p1, SharedFlowFactory.changedFlags(1));
         return Unit.INSTANCE;
      case 25: {
         PopupState popupState = (PopupState)first;
         ComposableLambda content = (ComposableLambda)second;
         ComposerBox box = (ComposerBox)p1;
         int changed = ((Integer)p2).intValue();
         // Because defaultExecute is false, this is the same run-or-skip test as the other
         // branches.
         boolean execute = (changed & 3) != 2 ? true : defaultExecute;
         int flags = changed & 1;
         Composer composer = (Composer)box;
         if(composer.shouldExecute(flags, execute)) {
            // The content is wrapped and remembered under a fixed key before it is shown with the
            // popup's properties.
            PopupHost.show(popupState.properties, ContentLayout.rememberLambda(905505767, new SlotWrapper(content, 4), composer), composer, 48);
            return Unit.INSTANCE;
         } else {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
         }
      }
      case 26:
         Launcher.launch((LaunchTarget)first, (ComposableLambda)second, (ComposerBox)p1, SharedFlowFactory.changedFlags(1));
         return Unit.INSTANCE;
      case 27: {
         ScreenState screenState = (ScreenState)first;
         Function0 action = (Function0)second;
         ComposerBox box = (ComposerBox)p1;
         ((Integer)p2).getClass();
         ListScreens.header(screenState, action, box, SharedFlowFactory.changedFlags(9));
         return Unit.INSTANCE;
      }
      case 28: {
         SectionHeader header = (SectionHeader)first;
         SectionStyle style = (SectionStyle)second;
         ComposerBox box = (ComposerBox)p1;
         ((Integer)p2).getClass();
         ComposeNodeSetters.section(header, style, box, SharedFlowFactory.changedFlags(1));
         return Unit.INSTANCE;
      }
      default: {
         FloatBox last = (FloatBox)first;
         ScrollHandler handler = (ScrollHandler)second;
         float position = ((Float)p1).floatValue();
         ((Float)p2).getClass();
         // Sends the handler only the distance moved since the last recorded position, then
         // advances the baseline by what was consumed. Example: last 10 and position 25 give delta
         // 15; if 5 is consumed, last becomes 15 and the next call at 25 offers 10 again.
         float delta = position - last.value;
         float consumed = ((WidgetTracker)handler.delegate).consume(delta);
         last.value += consumed;
         return Unit.INSTANCE;
      }
      }
   }
}
