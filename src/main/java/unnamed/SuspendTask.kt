/*
 * Bundles many unrelated coroutine bodies in one class, picked by `caseIndex`, and each body reads
 * its inputs from `owner` and `input`. `invoke` builds a new instance through `create` and runs it
 * once with `Unit`. Depending on the case, `create` either keeps the captured `owner` or replaces
 * it with the argument given to invoke. The bodies build new UI-state copies for several view
 * models and launch follow-up jobs on a view-model scope. Others run a block while waiting on the
 * calling thread, start a consent request, and rebuild sets or maps of selections.
 */
package unnamed

import android.content.res.Configuration
import android.widget.Toast
import widget.dd.com.overdrop.activity.MainActivity
import widget.dd.com.overdrop.free.R
import java.util.Collections
import java.util.Queue
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import kotlin.coroutines.ContinuationInterceptor

class SuspendTask(
  owner: Any?,
  input: Any?,
  completion: z71?,
  caseIndex: Int
) : zp6(2, completion), Function2<Any?, Any?, Any?> {

  /**
   * Chooses both the body that invokeSuspend runs and how create fills owner.
   */
  @JvmField val caseIndex: Int = caseIndex
  /**
   * Mutable because create may assign it after construction, either from the invoke argument or,
   * in case 12, from a field of that argument.
   */
  @JvmField var owner: Any? = owner
  @JvmField val input: Any? = input

  constructor(input: Any?, completion: z71?, caseIndex: Int) : this(null, input, completion, caseIndex)

  override fun create(value: Any?, completion: z71): z71 {
    return when (caseIndex) {
      // These cases keep the captured owner, so the value passed to invoke is ignored.
      0, 1, 5, 7, 9 -> SuspendTask(owner, input, completion, caseIndex)
      // The argument must be an os5; its d field becomes owner, and case 12 treats that value as
      // either a list or a carrier of an exception.
      12 -> SuspendTask(input, completion, 12).also { it.owner = (value as os5).d }
      // Here the invoke argument itself becomes owner, and any unlisted index falls back to 17,
      // the map-insert body.
      2, 3, 4, 6, 8, 10, 11, 13, 14, 15, 16 -> SuspendTask(input, completion, caseIndex).also { it.owner = value }
      else -> SuspendTask(input, completion, 17).also { it.owner = value }
    }
  }

  override fun invoke(p1: Any?, p2: Any?): Any? {
    if (caseIndex == 8) {
      (create(p1, p2 as z71) as SuspendTask).invokeSuspend(Unit)
      throw NullPointerException()
    }
    return (create(p1, p2 as z71) as SuspendTask).invokeSuspend(Unit)
  }

  // Each caseIndex runs a different coroutine body on owner and input.
  @Suppress("UNCHECKED_CAST")
  override fun invokeSuspend(result: Any?): Any? {
    when (caseIndex) {
      0 -> {
        df0.J(result)
        // Only a true flag launches the follow-up call; false leaves everything unchanged.
        if ((input as vj4).value as Boolean) {
          val viewModel = owner as IconSelectionViewModel
          jd7.I(hi7.a(viewModel), null, null, SuspendCall(viewModel, null, 1), 3)
        }
        return Unit
      }
      1 -> {
        df0.J(result)
        val viewModel = owner as PaywallViewModel
        val planId = (input as ProductSource).id
        val uiState = viewModel.uiState
        // A request for the plan that is already current does nothing, so state is not rewritten
        // and no billing job is restarted.
        if ((uiState.value as PaywallUiState).planId != planId) {
          // The builder-paywall flag takes priority over the landing-page flag; with neither set,
          // the short page is used.
          val type = if (r92.c().b("use_selnodex_paywall_builder")) {
            PaywallType.SELNODEX_BUILDER
          } else {
            if (r92.c().b("landing_page_paywall")) PaywallType.LANDING_PAGE else PaywallType.SHORT_PAGE
          }
          // Compare-and-set retry: the copy is rebuilt from the latest value until no other writer
          // got in between, and the stored state always has its error cleared.
          do {
            val current = uiState.value
            val products = jz1.d
            val title = viewModel.getStringRes(arrayOf(), R.string.get_premium)
            OfferType.FREE_TRIAL
            val subtitle = viewModel.getStringRes(arrayOf(), R.string.instant_full_access)
          } while (
            !uiState.i(
              current,
              (current as PaywallUiState).copy(planId, type, products, null, title, Subtitle(subtitle), error = null)
            )
          )

          // The earlier job, if any, goes through l(null) before a new job replaces it in
          // billingClient.
          if (type != PaywallType.SELNODEX_BUILDER) {
            val previousJob = viewModel.billingClient
            previousJob?.l(null)
            viewModel.billingClient =
              jd7.I(hi7.a(viewModel), null, null, SuspendPairCall(planId, viewModel, null, 11), 3)
          }
        }
        return Unit
      }
      2 -> {
        val viewModel = input as ThemeViewModel
        val context = viewModel.context
        val settings = owner as ThemeSettings
        df0.J(result)
        val mode = settings.mode
        val iconPack = settings.iconPack
        val darkScheme = settings.darkScheme
        val lightScheme = settings.lightScheme

        // Ordinal 0 follows the system night flag and treats an undefined flag as light, while 1
        // and 2 force light and dark; for example, ordinal 0 with UI_MODE_NIGHT_YES picks
        // darkScheme.
        val selectedColorScheme = when (mode.ordinal) {
          0 -> when (
            context.resources.configuration.uiMode and
              Configuration.UI_MODE_NIGHT_MASK
            ) {
            Configuration.UI_MODE_NIGHT_NO -> lightScheme.scheme
            Configuration.UI_MODE_NIGHT_YES -> darkScheme.scheme
            else -> lightScheme.scheme
          }
          1 -> lightScheme.scheme
          2 -> darkScheme.scheme
          else -> {
            ErrorReporter.report()
            return null
          }
        }

        // Uses the enum constants rather than ordinals: the result is dark for Dark, or for Auto
        // while the system night flag is set.
        val selectedDark =
          settings.mode == ThemeMode.Dark ||
            (settings.mode == ThemeMode.Auto &&
              (context.resources.configuration.uiMode and
                Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
              )

        val themeState = viewModel.themeState
        val currentState = themeState.value as ThemeState
        val style = settings.style
        // Several packs share an icon set: 0, 3 and 7 use the default set, and 8 and 9 use the
        // fallback; an ordinal past 10 is reported and the body ends with null.
        val iconSetFg = when (iconPack.ordinal) {
          0, 3, 7 -> IconSets.default
          1 -> IconSets.styleForPack1
          2 -> IconSets.styleForPack2
          4 -> IconSets.styleForPack4
          5 -> IconSets.styleForPack5
          6 -> IconSets.styleForPack6
          8, 9 -> IconSets.fallback
          10 -> IconSets.styleForPack10
          else -> {
            ErrorReporter.report()
            return null
          }
        }
        themeState.k(
          null,
          currentState.copy(
            style,
            selectedColorScheme,
            iconSetFg,
            settings.accent,
            iconPack,
            isDark = selectedDark,
            dynamicColor = settings.dynamicColor,
          )
        )
        return Unit
      }
      3 -> {
        df0.J(result)
        val scope = owner as t91
        val publisher = input as SuspendablePublisher
        // The holder is emptied before the new job is launched, and its previous value is handed
        // to that job.
        val previous = publisher.holder.getAndSet(null)
        val holder = publisher.holder
        val job = jd7.I(scope, null, null, SuspendPairCall(previous, publisher, null, 24), 3)
        var stored = false
        while (true) {
          if (holder.compareAndSet(null, job)) {
            stored = true
          } else if (holder.get() == null) {
            continue
          }
          return stored
        }
      }
      4 -> {
        df0.J(result)
        val value = owner as TypedBase
        // True only when owner is a ListStateFlow whose kind does not exceed input's kind; for
        // example, kinds 2 against 3 give true, and 3 against 2 give false.
        return value is ListStateFlow && value.kind <= (input as TypedBase).kind
      }
      5 -> {
        df0.J(result)
        val viewModel = owner as ThemeViewModel
        val units = (input as Units).height
        val themeState = viewModel.themeState
        // Only units changes; every other field is copied from the current theme state.
        themeState.k(null, (themeState.value as ThemeState).copy(units = units))
        return Unit
      }
      6 -> {
        val scope = owner as t91
        df0.J(result)
        val context = scope.S()
        val block = input as Launcher
        try {
          val threadState = ty6()
          threadState.P = ao2.x(ao2.r(context), true, threadState)
          val updater = ty6.Q
          while (true) {
            val state = updater.get(threadState)
            if (state != 0) {
              if (state != 2 && state != 3) {
                ty6.t(state)
                throw NullPointerException()
              }
            } else if (!updater.compareAndSet(threadState, state, 0)) {
              continue
            }
            try {
              return block.invoke()
            } finally {
              threadState.s()
            }
          }
        } catch (e: InterruptedException) {
          // An interrupt of the waiting thread surfaces as cancellation, with the interrupt kept
          // as the cause.
          throw CancellationException("Blocking call was interrupted due to parent cancellation")
            .initCause(e)
        }
      }
      7 -> {
        df0.J(result)
        val consentRequired = input as vj4
        if (!(consentRequired.value as Boolean)) {
          val activity = owner as MainActivity
          // requestedConsent is set before any consent work starts, so later runs on the same
          // activity skip it.
          if (!activity.requestedConsent) {
            activity.requestedConsent = true
            val helper = activity.consentHelper
            val callback = ConsentCallback(12)
            val consentInformation = (l68.h(activity).h as vwb).c() as gfb
            helper.consentInformation = consentInformation
            val request = ConsentRequest(21)
            val onSuccess = ConsentUpdateListener(1, activity, helper, callback)
            val onFailure = ConsentErrorListener(6, helper, callback)
            synchronized(consentInformation.d) {
              consentInformation.g = true
            }
            consentInformation.i = request
            (consentInformation.f.f.get() as Queue<Any?>).add(System.currentTimeMillis())
            val loader = consentInformation.b
            val task = ws5(loader, activity, request, onSuccess, onFailure, 10, false)
            (loader.c as Executor).execute(task)
          }
        }
        return Unit
      }
      8 -> {
        df0.J(result)
        val scope = owner as t91
        throw NullPointerException()
      }
      9 -> {
        df0.J(result)
        val holder = owner as NotificationHolder
        // Media key events are not handled here; the callback is completed with null instead.
        if (!MediaKeys.isMediaKeyEvent(holder.getKey())) {
          holder.handle()
        } else {
          (input as NotificationCallback).complete(null)
        }
        return Unit
      }
      10 -> {
        val state = owner as SelectionState
        df0.J(result)
        return state.copy(iconPackName = (input as IconPack).name)
      }
      11 -> {
        val icon = input as ContactInfo
        val state = owner as SelectionState
        df0.J(result)

        // Works on a copy so a refused toggle returns state untouched, and the set stays between
        // one and three icons. For example, with three icons visible, toggling a fourth returns
        // state as is. With one icon visible, toggling it tries to add it again, which leaves the
        // set unchanged.
        val newVisibleIcons = state.visibleIcons.toMutableSet()
        val canAdd = newVisibleIcons.size < 3
        val canRemove = newVisibleIcons.size > 1
        if (newVisibleIcons.contains(icon) && canRemove) {
          newVisibleIcons.remove(icon)
        } else {
          if (!canAdd) {
            return state
          }
          newVisibleIcons.add(icon)
        }
        return state.copy(visibleIcons = newVisibleIcons)
      }
      12 -> {
        val data = owner
        df0.J(result)
        val vm = input as WidgetViewModel

        // A list result replaces the UI items with a fresh copy, while an ns5 result skips this
        // step.
        if (data !is ns5) {
          val list = data as List<*>
          val state = vm.state
          val currentState = state.value as WidgetUiState
          val items = ArrayList<Any?>()
          items.addAll(list)
          state.k(null, currentState.copy(items = items))
        }

        // Whatever its kind, the result is checked for an exception, whose message is shown as a
        // long toast.
        val exception = os5.a(data)
        if (exception != null) {
          Toast.makeText(vm.app, exception.localizedMessage, Toast.LENGTH_LONG).show()
        }
        return Unit
      }
      13 -> {
        df0.J(result)
        val interceptor = (owner as t91).S()[ContinuationInterceptor]!!
        val deferred = r60.a()
        val block = input as Function2<*, *, *>
        jd7.H(ro2.d, interceptor, w91.UNDISPATCHED, SuspendRelayCall(deferred, block, null, 16))
        // Keeps waiting while the deferred is still incomplete.
        while (deferred.M() is r33) {
          val value = try {
            jd7.R(interceptor, SuspendCall(deferred, null, 18))
          } catch (e: InterruptedException) {
            // An interrupt does not end the wait; the loop checks the deferred again.
            continue
          }
          return value
        }
        return deferred.D()
      }
      14 -> {
        df0.J(result)
        val keyNames = (owner as jj4).a().keys.map {
          (it as wc5).a
        }
        val names = input as Set<*>
        // True when names is the xa6.a object itself or holds a name missing from the keys; any
        // other empty set gives false.
        return names === xa6.a || names.any { (it as String) !in keyNames }
      }
      15 -> {
        val service = owner as WeatherService
        df0.J(result)
        val state = (input as WeatherStore).state
        do {
          val current = state.value
        } while (!state.i(current, service))
        return Unit
      }
      16 -> {
        df0.J(result)
        val builder = (owner as ToggleLinkLambda).r() as ToggleLinkBuilder
        Collections.unmodifiableMap((builder.e as ToggleLinkLambda).getEntriesMap())
        val key = input as String
        // The removal happens between b() and c(), and the result of c() is returned; a missing
        // key leaves the entries as they were.
        builder.b()
        (builder.e as ToggleLinkLambda).getMutableEntries()
          .remove(key)
        return builder.c() as ToggleLinkLambda
      }
      else -> {
        df0.J(result)
        val builder = (owner as ToggleLinkLambda).r() as ToggleLinkBuilder
        Collections.unmodifiableMap((builder.e as ToggleLinkLambda).getEntriesMap())
        val entry = input as LinkEntry
        // The entry's id must be non-null, or the !! throws; an existing entry with the same id is
        // replaced.
        val key = entry.getId()!!
        builder.b()
        (builder.e as ToggleLinkLambda).getMutableEntries()
          .put(
            key,
            entry
          )
        return builder.c() as ToggleLinkLambda
      }
    }
  }
}
