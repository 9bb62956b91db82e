/*
 * A single Function2 serves as many composable bodies and restart blocks, chosen by switchId, with
 * up to three captured values in first, second and third that each branch casts to its own types.
 * Restart-style branches treat p1 as the composer, ignore p2 and call a screen or view function
 * with a fixed changed-flag value. Body-style branches read p2 as changed flags, skip to the group
 * end when the composer allows, and otherwise emit a layout node or call the captured content. The
 * last branch instead treats p1 as a scroll amount and adds up what was consumed.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.media3.exoplayer.ExoPlayer

import com.google.android.gms.maps.model.LatLng

import java.util.Arrays

import widget.dd.com.overdrop.aqi.model.AQIDailyForecast
import widget.dd.com.overdrop.location.model.AutoCompleteData

/**
 * switchId picks the branch in invoke, and first, second and third must hold the types that branch
 * casts to, or the cast throws ClassCastException.
 */
class ContentLambda2(
  val switchId: Int,
  val first: Any?,
  val second: Any?,
  val third: Any?
) : Function2<Any?, Any?, Any?> {
  
  /**
   * Builds the case 22 lambda: scope goes to first, host to second and content to third, matching
   * the casts in that branch.
   */
  constructor(content: ComposableBlock, scope: TransitionScope, host: ContentHost) : this(switchId = 22, first = scope, second = host, third = content)

  /**
   * The Int before switchId is accepted and dropped; only the other four arguments are kept.
   */
  constructor(first: Any?, second: Any?, third: Any?, ignored: Int, switchId: Int) : this(switchId = switchId, first = first, second = second, third = third)

  override fun invoke(p1: Any?, p2: Any?): Any? {
    // Shared by cases 0 and 17 as the vertical arrangement passed to the column measure policy.
    val top = PhoneLinkManager.TOP
    // Only case 0 assigns this, and it stays null there when no trailing block was captured.
    var trailingSlot: ComposableBlock? = null
    // Base modifier for cases 0, 25 and 26.
    val emptyModifier = EmptyModifier.INSTANCE
    // Used only in case 25, where it makes the check the same as the plain low-bits test.
    val fallback = false
    return when (switchId) {
      0 -> {
        val leading = first as Function2<*, *, *>?
        val trailing = second as Function2<*, *, *>?
        val content = third as ComposableBlock
        val composer = p1 as UiComposerImpl
        val flags = p2 as Int
        // Low two bits of p2: flags 2 give changed = false, so the body then runs only if
        // shouldExecute still allows it; flags 0, 1 or 3 give true.
        val changed = (flags and 3) != 2
        val firstBit = flags and 1
        // When shouldExecute returns false the else branch skips the whole group, so the node
        // below is neither created nor updated.
        if (composer.shouldExecute(firstBit, changed)) {
          val policy = ColumnPolicies.columnMeasurePolicy(top, AlignmentValues.START, composer, 0)
          val keyHash = CompositeKeys.currentHash(composer)
          val locals = composer.currentLocals()
          val modifier = ParallelismChecks.materializeModifier(composer, emptyModifier)
          val factory = NodeSetters.CONSTRUCTOR
          // Node emission keeps a fixed order: start the reusable node, create or reuse it, run
          // the setters, then end(true) below; the setters only apply between these calls.
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(factory)
          } else {
            composer.useNode()
          }
          ColorConverter.set(composer, policy, NodeSetters.SET_MEASURE_POLICY)
          ColorConverter.set(composer, locals, NodeSetters.SET_LOCALS)
          val setKeyHash = NodeSetters.SET_KEY_HASH
          // The key hash is written only when the node is new or the stored value differs from the
          // current one.
          if (composer.inserting || composer.rememberedValue() != keyHash) {
            CompositionHelpers.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
          }
          ColorConverter.set(composer, modifier, NodeSetters.SET_MODIFIER)
          // Each optional slot sits in its own replace group with one key for present and another
          // for absent, so switching between null and non-null replaces the group rather than
          // reusing it.
          val leadingSlot: ComposableBlock?
          if (leading == null) {
            composer.startReplaceGroup(-97968969)
            composer.end(false)
            leadingSlot = null
          } else {
            composer.startReplaceGroup(-97968968)
            leadingSlot = ComposeSupport.rememberLambda(1737550099, SlotContentLambda(leading, 0), composer)
            composer.end(false)
          }
          if (trailing == null) {
            composer.startReplaceGroup(-97547524)
            composer.end(false)
          } else {
            composer.startReplaceGroup(-97547523)
            trailingSlot = ComposeSupport.rememberLambda(1265552690, SlotContentLambda(trailing, 1), composer)
            composer.end(false)
          }
          // Both slots, either of which may be null, go to the header renderer before the main
          // content is composed, so they come first in the column.
          HeaderSlots.render(leadingSlot, trailingSlot, composer, 6)
          content.invoke(composer, 0)
          composer.end(true)
        } else {
          composer.skipToGroupEnd()
        }
        Unit
      }
      1 -> {
        // Restart-style branch: p1 is the composer, p2 is unused, and the changed flags come from
        // a fixed constant.
        val state = first as MenuState
        val items = second as List<*>
        val onDismiss = third as Function0<*>
        val composer = p1 as UiComposer
        MenuContent.render(state, items, onDismiss, composer, ComposeFlags.updateChangedFlags(1))
        Unit
      }
      2 -> {
        val modifier = first as Modifier
        val state = second as MutableValueState
        val content = third as ComposableBlock
        val composer = p1 as UiComposerImpl
        val flags = p2 as Int
        val changed = (flags and 3) != 2
        val firstBit = flags and 1
        if (composer.shouldExecute(firstBit, changed)) {
          // The callback is remembered: it is created only when the slot is empty and reused on
          // later recompositions, so onPositioned gets the same instance each time.
          var callback = composer.rememberedValue()
          if (callback === ComposerDefaults.EMPTY) {
            callback = StateUpdateLambda(state, 0)
            composer.updateRememberedValue(callback)
          }
          val positionedModifier = ModifierExtensions.onPositioned(modifier, callback as Function1<*, *>)
          val policy = BoxPolicies.boxMeasurePolicy(AlignmentValues.TOP_START, true)
          val hash = composer.compoundKeyHash
          // Folds a 64-bit hash into an Int by xoring its halves, e.g. 0x0000000100000002 gives 1
          // xor 2 = 3.
          val keyHash = (hash xor (hash ushr 32)).toInt()
          val locals = composer.currentLocals()
          val materialized = ParallelismChecks.materializeModifier(composer, positionedModifier)
          val factory = NodeSetters.CONSTRUCTOR
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(factory)
          } else {
            composer.useNode()
          }
          ColorConverter.set(composer, policy, NodeSetters.SET_MEASURE_POLICY)
          ColorConverter.set(composer, locals, NodeSetters.SET_LOCALS)
          ColorConverter.setKeyHash(composer, keyHash, NodeSetters.SET_KEY_HASH)
          // Unlike case 0, the key hash is set without comparing first, and the node is checked
          // for deactivation before the modifier is set.
          ColorConverter.checkNode(composer, NodeSetters.CHECK_DEACTIVATED)
          ColorConverter.set(composer, materialized, NodeSetters.SET_MODIFIER)
          content.invoke(composer, 0)
          composer.end(true)
        } else {
          composer.skipToGroupEnd()
        }
        Unit
      }
      3 -> {
        val modifier = first as Modifier
        val spec = second as ImageSpec
        val converter = third as ColorConverter
        val composer = p1 as UiComposer
        ImageContent.render(modifier, spec, converter, composer, ComposeFlags.updateChangedFlags(7))
        Unit
      }
      4 -> {
        val state = first as ScaffoldState
        val padding = second as InsetPadding
        val content = third as ComposableBlock
        val composer = p1 as UiComposer
        ScreenScaffold.render(state, padding, content, composer, ComposeFlags.updateChangedFlags(385))
        Unit
      }
      5 -> {
        val forecast = first as AQIDailyForecast
        val items = second as List<*>
        val modifier = third as Modifier
        val composer = p1 as UiComposer
        AirQualityViews.dailyForecast(forecast, items, modifier, composer, ComposeFlags.updateChangedFlags(385))
        Unit
      }
      6 -> {
        val modifier = first as Modifier
        val data = second as AutoCompleteData
        val onSelect = third as Function1<*, *>
        val composer = p1 as UiComposer
        LocationViews.suggestionItem(modifier, data, onSelect, composer, ComposeFlags.updateChangedFlags(1))
        Unit
      }
      7 -> {
        val title = first as String
        val message = second as String
        val onClick = third as Function0<*>
        val composer = p1 as UiComposer
        MessageViews.messageCard(title, message, onClick, composer, ComposeFlags.updateChangedFlags(1))
        Unit
      }
      8 -> {
        val colorState: ListStateFlow = first as MutableValueState
        val style = second as ContentStyle
        val content = third as ComposableBlock
        val composer = p1 as UiComposerImpl
        val flags = p2 as Int
        val changed = (flags and 3) != 2
        val firstBit = flags and 1
        if (composer.shouldExecute(firstBit, changed)) {
          // The current value of colorState is read here and provided as the local content color;
          // the remembered lambda built from style and content is composed inside that scope.
          RectUtils.provideLocal(
            ContentColors.LOCAL_CONTENT_COLOR.provides(ColorValue.box((colorState.getValue() as ColorValue).value)),
            ComposeSupport.rememberLambda(-869936862, DrawShapeLambda(style, content, 0), composer),
            composer,
            56
          )
        } else {
          composer.skipToGroupEnd()
        }
        Unit
      }
      9 -> {
        val modifier = first as Modifier
        val style = second as CardStyle
        val content = third as ComposableBlock
        val composer = p1 as UiComposer
        CardViews.card(modifier, style, content, composer, ComposeFlags.updateChangedFlags(385))
        Unit
      }
      10 -> {
        val key = first as SettingKey
        val entry = second as SettingEntry
        val settings = third as SettingsState
        val composer = p1 as UiComposer
        UiShapes.settingRow(key, entry, settings, composer, ComposeFlags.updateChangedFlags(1))
        Unit
      }
      11 -> {
        val icon = first as IconImage
        val label = second as String
        val onClick = third as Function0<*>
        val composer = p1 as UiComposer
        IconButtons.labeledIcon(icon, label, onClick, composer, ComposeFlags.updateChangedFlags(9))
        Unit
      }
      12 -> {
        val settings = first as SettingsState
        val padding = second as InsetPadding
        val onChange = third as Function1<*, *>
        val composer = p1 as UiComposer
        SettingsScreens.settingsList(settings, padding, onChange, composer, ComposeFlags.updateChangedFlags(1))
        Unit
      }
      13 -> {
        val modifier = first as Modifier
        val items = second as List<*>
        val onClick = third as Function0<*>
        val composer = p1 as UiComposer
        ListViews.itemList(modifier, items, onClick, composer, ComposeFlags.updateChangedFlags(1))
        Unit
      }
      14 -> {
        val player = first as ExoPlayer
        val options = second as PlayerOptions
        val modifier = third as Modifier
        val composer = p1 as UiComposer
        VideoViews.player(player, options, modifier, composer, ComposeFlags.updateChangedFlags(1))
        Unit
      }
      15 -> {
        val options = first as PlayerOptions
        val modifier = second as Modifier
        val content = third as ComposableBlock
        val composer = p1 as UiComposer
        Validation.playerFrame(options, modifier, content, composer, ComposeFlags.updateChangedFlags(385))
        Unit
      }
      16 -> {
        val session = first as SessionState
        val viewModel = second as WidgetViewModel
        val request = third as PermissionRequest
        val composer = p1 as UiComposer
        AppHelpers.LocationPermissionScreen(session, viewModel, request, composer, ComposeFlags.updateChangedFlags(1))
        Unit
      }
      17 -> {
        val modifier = first as Modifier
        val style = second as SurfaceStyle
        val content = third as ComposableBlock
        val composer = p1 as UiComposerImpl
        val flags = p2 as Int
        val changed = (flags and 3) != 2
        val firstBit = flags and 1
        if (composer.shouldExecute(firstBit, changed)) {
          // Built inside out: padding from 0 and 8 on the caller's modifier, then maximum
          // intrinsic height, then the surface style.
          val styledModifier = SizeModifiers.styled(
            SizeModifiers.intrinsicHeight(Validation.symmetricPadding(modifier, 0.0f, 8.0f, 1), IntrinsicSizeKind.Max),
            style,
            14
          )
          val policy = ColumnPolicies.columnMeasurePolicy(top, AlignmentValues.START, composer, 0)
          val keyHash = CompositeKeys.currentHash(composer)
          val locals = composer.currentLocals()
          val materialized = ParallelismChecks.materializeModifier(composer, styledModifier)
          val factory = NodeSetters.CONSTRUCTOR
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(factory)
          } else {
            composer.useNode()
          }
          ColorConverter.set(composer, policy, NodeSetters.SET_MEASURE_POLICY)
          ColorConverter.set(composer, locals, NodeSetters.SET_LOCALS)
          val setKeyHash = NodeSetters.SET_KEY_HASH
          if (composer.inserting || composer.rememberedValue() != keyHash) {
            CompositionHelpers.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
          }
          ColorConverter.set(composer, materialized, NodeSetters.SET_MODIFIER)
          // Content is called with the column scope as receiver, unlike case 0, which calls it
          // without one.
          content.invoke(ColumnScopeImpl.INSTANCE, composer, 6)
          composer.end(true)
        } else {
          composer.skipToGroupEnd()
        }
        Unit
      }
      18 -> {
        val host = first as ContentHost
        val options = second as HostOptions
        val content = third as ComposableBlock
        val composer = p1 as UiComposer
        Launcher.hostContent(host, options, content, composer, ComposeFlags.updateChangedFlags(385))
        Unit
      }
      19 -> {
        val scope = first as LaunchScope
        val viewModel = second as MapViewModel
        val host = third as ContentHost
        // p1 is a Float here, not a composer; it is captured with viewModel and host in a
        // GridLambda that is handed to launch.
        val value = p1 as Float
        Launcher.launch(scope, null, null, GridLambda(value, viewModel, host, null), 3)
        Unit
      }
      20 -> {
        val holder = first as NotificationHolder
        val filter = second as NotificationFilter
        val onSelect = third as Function1<*, *>
        val composer = p1 as UiComposer
        Validation.notificationList(holder, filter, onSelect, composer, ComposeFlags.updateChangedFlags(1))
        Unit
      }
      21 -> {
        val session = first as SessionState
        val viewModel = second as WidgetViewModel
        val modifier = third as Modifier
        val composer = p1 as UiComposer
        IconResolver2.iconGrid(session, viewModel, modifier, composer, ComposeFlags.updateChangedFlags(385))
        Unit
      }
      22 -> {
        val content = third as ComposableBlock
        val scope = first as TransitionScope
        val host = second as ContentHost
        val composer = p1 as UiComposerImpl
        val flags = p2 as Int
        val changed = (flags and 3) != 2
        val firstBit = flags and 1
        if (composer.shouldExecute(firstBit, changed)) {
          // The stored scope and host go straight to content; this branch emits no node of its
          // own.
          content.invoke(scope, host, composer, 0)
        } else {
          composer.skipToGroupEnd()
        }
        Unit
      }
      23 -> {
        val className = first as String
        val methodName = second as String
        val args = third as Array<Any?>
        val composer = p1 as UiComposerImpl
        val flags = p2 as Int
        val changed = (flags and 3) != 2
        val firstBit = flags and 1
        if (composer.shouldExecute(firstBit, changed)) {
          // A full copy is passed, so every element of args reaches the call.
          ComposeHelpers.invokeComposable(className, methodName, composer, *Arrays.copyOf(args, args.size))
        } else {
          composer.skipToGroupEnd()
        }
        Unit
      }
      24 -> {
        val modifier = first as Modifier
        val camera = second as MapCameraState
        val location = third as LatLng
        val composer = p1 as UiComposer
        MapViews.locationMap(modifier, camera, location, composer, ComposeFlags.updateChangedFlags(1))
        Unit
      }
      25 -> {
        val modifier = first as Modifier
        val viewModel = second as RadarViewModel
        val onClick = third as Function0<*>
        val composer = p1 as UiComposerImpl
        val flags = p2 as Int
        val changed = if ((flags and 3) != 2) true else fallback
        val firstBit = flags and 1
        if (composer.shouldExecute(firstBit, changed)) {
          composer.consume(ScreenScaffold.LOCAL_DIMENSIONS) as Dimensions
          // The 24-unit square size comes first, and the caller's modifier is chained after it.
          LocationViews.actionHeader(Validation.squareSize(emptyModifier, 24.0f).then(modifier), viewModel, null, null, onClick, composer, 0)
        } else {
          composer.skipToGroupEnd()
        }
        Unit
      }
      26 -> {
        val modifier = first as Modifier
        val onClick = second as Function0<*>
        val listState = third as ListStateFlow
        val composer = p1 as UiComposerImpl
        val flags = p2 as Int
        val changed = (flags and 3) != 2
        val firstBit = flags and 1
        if (composer.shouldExecute(firstBit, changed)) {
          composer.consume(ScreenScaffold.LOCAL_DIMENSIONS) as Dimensions
          // Reads the list state's current value during composition and passes only its items.
          ListViews.itemList(Validation.squareSize(emptyModifier, 24.0f).then(modifier), (listState.getValue() as ListUiState).items, onClick, composer, 0)
        } else {
          composer.skipToGroupEnd()
        }
        Unit
      }
      27 -> {
        val modifier = first as Modifier
        val onConfirm = second as Function0<*>
        val onCancel = third as Function0<*>
        val composer = p1 as UiComposer
        ModifierDefaults.actionRow(modifier, onConfirm, onCancel, composer, ComposeFlags.updateChangedFlags(1))
        Unit
      }
      else -> {
        val delta = first as ScrollDelta
        val adapter = second as ClockAdapter
        val bridge = third as WidgetBridge
        val value = p1 as Float
        // Asks only for what remains: with value 10 and 4 already consumed, 6 is requested (after
        // any reversal); if 5 of it is consumed, delta.consumed becomes 9.
        val offset = adapter.toOffset(adapter.reverseIfNeeded(value - delta.consumed))
        val logic = bridge.logic
        // The dispatched result is turned back into a Float and put through the same reversal, so
        // consumed is in the same direction as value.
        val consumed = adapter.reverseIfNeeded(adapter.toFloat(logic.dispatchScroll(logic.scrollScope, offset, 1)))
        delta.consumed += consumed
        Unit
      }
    }
  }
}
