/*
 * Packs up to four captured values and a case number into one three-argument callback. invoke
 * casts the captures and the receiver by caseId and runs one of six branches. Most branches cache
 * what they build on the composer taken from the second argument: they read a slot with O(), and
 * only when a tracked input is reported changed, or the slot holds w01.a, do they build a new
 * object and store it with k0. The default branch returns a Modifier; the numbered branches return
 * Unit.INSTANCE after handing their cached callbacks to other composable calls.
 */
package unnamed;

import android.view.View;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.ui.Modifier;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import widget.dd.com.overdrop.free.R;
import widget.dd.com.overdrop.preferences.SettingsPreferencesDatabase;

public final class ComposeBlockLambda implements ok2
{
    /**
     * All four captures are typed Object and each branch casts them differently, so whoever builds
     * an instance must pass the types that its caseId's branch expects, or invoke throws
     * ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int caseId;
    
    /**
     * caseId picks the branch in invoke: 0 to 4 have their own cases, and any other value runs the
     * default branch.
     */
    public ComposeBlockLambda(final Object first, final Object second, final Object third, final Object fourth, final int caseId) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
    
    /**
     * Fixes caseId at 1. The third positional argument is stored in this.fourth, which case 1
     * reads as the visibility state. The fourth is stored in this.third and handed to
     * ConnectivityCleanup.
     */
    public ComposeBlockLambda(final Function0 first, final IconSelectionViewModel second, final vj4 fourth, final vj4 third) {
        this.caseId = 1;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.third = third;
    }
    
    @Override
    public final Object invoke(final Object receiver, final Object composerArg, final Object changedArg) {
        final int caseId = this.caseId;
        // Starts as bf4.a. The default branch returns it unchanged unless all four of its
        // conditions hold. Case 4 wraps this value, not its receiver.
        Modifier baseModifier = bf4.a;
        // Each slot value from O() is compared with this object. A match forces a build and a k0
        // store even when no input changed.
        final hmb empty = w01.a;
        final Object fourth = this.fourth;
        final Object third = this.third;
        final Object second = this.second;
        final Object first = this.first;
        switch (caseId) {
            // Default branch, reached for any caseId outside 0 to 4. The receiver is the Modifier
            // to extend, and the result is either bf4.a or that receiver passed through ba3.n.
            default: {
                final dh6 color = (dh6)first;
                final on3 state = (on3)second;
                final sv6 value = (sv6)third;
                final ui5 handler = (ui5)fourth;
                final Modifier modifier = (Modifier)receiver;
                final x01 composerObject = (x01)composerArg;
                ((Integer)changedArg).getClass();
                final ml2 composer = (ml2)composerObject;
                composer.a0(-84507373);
                final boolean flag = (Boolean)composer.j(e21.y);
                // holder wraps the flag read from e21.y. It is rebuilt whenever composer.g reports
                // that flag changed, so the caches keyed on holder below follow it.
                final boolean flagChanged = composer.g(flag);
                Object cached = composer.O();
                if (flagChanged || cached == empty) {
                    cached = new qc1(flag);
                    composer.k0(cached);
                }
                final qc1 holder = (qc1)cached;
                // 16L is the unspecified color value
                final boolean colorSpecified = color.a != 16L;
                // All four must hold: the boolean read through e21.v, state.b(), bx6.c on value.b,
                // and a specified color. If any fails, the else arm leaves baseModifier as bf4.a.
                if ((Boolean)((fn3)(lp7)composer.j(e21.v)).b.getValue() && state.b() && bx6.c(value.b) && colorSpecified) {
                    // Each arm opens with a0 under its own key and closes with p(false). The
                    // p(false) after the if/else pairs with the a0 at the top of the branch, so
                    // these calls must stay matched.
                    composer.a0(-707487962);
                    final ln text = value.a;
                    final bx6 range = new bx6(value.b);
                    final boolean holderChanged = composer.h(holder);
                    Object effect = composer.O();
                    if (holderChanged || effect == empty) {
                        effect = new i9(holder, null, 21);
                        composer.k0(effect);
                    }
                    hv5.o(text, range, (Function2)effect, composer);
                    // The dispatch callback captures five inputs and is rebuilt when any of them
                    // is reported changed, so it never keeps an old handler, value, state or
                    // color.
                    final boolean inputsChanged = composer.h(holder) | composer.h(handler) | composer.f(value) | composer.h(state) | composer.f(color);
                    Object callback = composer.O();
                    if (inputsChanged || callback == empty) {
                        final DispatchLambda dispatch = new DispatchLambda(holder, handler, value, state, color, 8);
                        composer.k0(dispatch);
                        callback = dispatch;
                    }
                    // The result is the incoming receiver Modifier extended through ba3.n with
                    // that callback, replacing bf4.a.
                    baseModifier = ba3.n(modifier, (Function1)callback);
                    composer.p(false);
                }
                else {
                    composer.a0(-705473241);
                    composer.p(false);
                }
                composer.p(false);
                return baseModifier;
            }
            // Case 4 runs under a ColumnScope receiver. It lays out ua9.j with a padded modifier,
            // the f field of the go7 held in state, the items and a cached oe0 callback.
            case 4: {
                final io7 items = (io7)first;
                final t91 coroutineScope = (t91)second;
                final on8 target = (on8)third;
                final hk6 state = (vj4)fourth;
                final ColumnScope columnScope = (ColumnScope)receiver;
                final x01 composerObject = (x01)composerArg;
                final int changed = (Integer)changedArg;
                columnScope.getClass();
                // Rendering may be skipped only when the masked bits equal exactly 0x10. For
                // example, changed = 0x10 gives false and changed = 0x11 gives true. When R
                // returns false the branch calls U() instead of drawing.
                final boolean shouldRender = (changed & 0x11) != 0x10;
                final ml2 composer = (ml2)composerObject;
                if (composer.R(changed & 0x1, shouldRender)) {
                    // Built from bf4.a rather than the ColumnScope: hv5.c0 with 16, then ge6.f
                    // with NaN and 300.
                    final Modifier modifier = ge6.f(hv5.c0(baseModifier, 16.0f), Float.NaN, 300.0f);
                    final f05 content = ((go7)state.getValue()).f;
                    // The oe0 callback is rebuilt when the coroutine scope or the target is
                    // reported changed.
                    final boolean callbackChanged = composer.h(coroutineScope) | composer.f(target);
                    Object callback = composer.O();
                    if (callbackChanged || callback == empty) {
                        callback = new oe0(coroutineScope, target);
                        composer.k0(callback);
                    }
                    ua9.j(modifier, content, items, (Function0)callback, composer, 6);
                }
                else {
                    composer.U();
                }
                return Unit.INSTANCE;
            }
            // Case 3 builds a network refresh choice. The option values come from
            // R.array.network_refresh_list_values, the labels from R.array.network_refresh_list,
            // and the current choice from settings.i.
            case 3: {
                final cm2 settings = (cm2)first;
                final t91 coroutineScope = (t91)second;
                final SettingsPreferencesDatabase database = (SettingsPreferencesDatabase)third;
                final gm2 controller = (gm2)fourth;
                final mk3 cardScope = (mk3)receiver;
                final x01 composerObject = (x01)composerArg;
                final int changed = (Integer)changedArg;
                cardScope.getClass();
                final boolean shouldRender = (changed & 0x11) != 0x10;
                final ml2 composer = (ml2)composerObject;
                if (composer.R(changed & 0x1, shouldRender)) {
                    final String[] values = ff1.K(composer, R.array.network_refresh_list_values);
                    final ArrayList refreshValues = new ArrayList(values.length);
                    // Each entry is parsed with Long.parseLong, so a non-numeric resource entry
                    // throws NumberFormatException. Order is kept: {"1","2"} becomes [1L, 2L].
                    for (int length = values.length, index = 0; index < length; ++index) {
                        refreshValues.add(Long.parseLong(values[index]));
                    }
                    final List labels = nv.w(ff1.K(composer, R.array.network_refresh_list));
                    final long selectedValue = settings.i;
                    final String title = ff1.M(composer, R.string.network_title);
                    final Long selected = selectedValue;
                    // The MapCallback (case 10) that handles a selection captures the scope,
                    // controller and database. It is rebuilt if any of those three is reported
                    // changed.
                    final boolean callbackChanged = composer.h(coroutineScope) | composer.h(database) | composer.h(controller);
                    Object onSelect = composer.O();
                    if (callbackChanged || onSelect == empty) {
                        onSelect = new MapCallback(10, coroutineScope, controller, database);
                        composer.k0(onSelect);
                    }
                    final Function1 selectCallback = (Function1)onSelect;
                    // The label lookup captures both lists and is rebuilt when either list object
                    // is reported changed. Both lists are new objects on each pass that reaches
                    // here.
                    final boolean labelsChanged = composer.h(labels) | composer.h(refreshValues);
                    Object labelFor = composer.O();
                    if (labelsChanged || labelFor == empty) {
                        labelFor = new DispatchLambda2(21, labels, refreshValues);
                        composer.k0(labelFor);
                    }
                    lv7.o(selected, refreshValues, selectCallback, (Function1)labelFor, title, composer, 0);
                }
                else {
                    composer.U();
                }
                return Unit.INSTANCE;
            }
            // Case 2 has a t71 item scope as its receiver. The changed bits are completed here,
            // before the skip test.
            case 2: {
                final Function2 labelProvider = (Function2)first;
                final u71 defaults = (u71)second;
                final ok2 content = (ok2)third;
                final Function0 action = (Function0)fourth;
                final t71 itemScope = (t71)receiver;
                final x01 composerObject = (x01)composerArg;
                int changed = (Integer)changedArg;
                // When neither bit of 0x6 is set, f(itemScope) decides: 4 if it reports a change,
                // 2 otherwise. For example, 0x1 becomes 0x5 or 0x3.
                if ((changed & 0x6) == 0x0) {
                    changed |= ((ml2)composerObject).f(itemScope) ? 4 : 2;
                }
                // Skips only when the masked bits equal 0x12. A pass that just set 4 above cannot
                // have 0x2 set, so it always renders.
                final boolean shouldRender = (changed & 0x13) != 0x12;
                final ml2 composer = (ml2)composerObject;
                if (composer.R(changed & 0x1, shouldRender)) {
                    // The label comes from labelProvider, and when StringsKt.F holds for it, o53.c
                    // is called with the blank-label message.
                    final String label = (String)labelProvider.invoke(composer, 0);
                    if (StringsKt.F(label)) {
                        o53.c("Label must not be blank");
                    }
                    defaults.getClass();
                    // changed << 9 & 0x1C00 moves bits 0x2, 0x4 and 0x8 to 0x400, 0x800 and
                    // 0x1000. For example, 0x4 becomes 0x800.
                    xh9.b.e(label, Boolean.TRUE, itemScope, content, action, composer, changed << 9 & 0x1C00);
                }
                else {
                    composer.U();
                }
                return Unit.INSTANCE;
            }
            // Case 1 reads the visible flag from the state in this.fourth. It passes onDismiss,
            // that flag and a cached ConnectivityCleanup to NullChecks.j.
            case 1: {
                final Function0 onDismiss = (Function0)first;
                final IconSelectionViewModel viewModel = (IconSelectionViewModel)second;
                final hk6 visibleState = (vj4)fourth;
                final vj4 targetState = (vj4)third;
                final lm lm = (lm)receiver;
                final x01 composerObject = (x01)composerArg;
                ((Integer)changedArg).getClass();
                lm.getClass();
                final boolean visible = (Boolean)visibleState.getValue();
                final ml2 composer = (ml2)composerObject;
                // targetState is not part of this check. The cached ConnectivityCleanup keeps the
                // first targetState it saw for as long as viewModel and onDismiss are reported
                // unchanged.
                final boolean callbackChanged = composer.h(viewModel) | composer.f(onDismiss);
                Object callback = composer.O();
                if (callbackChanged || callback == empty) {
                    callback = new ConnectivityCleanup(viewModel, onDismiss, targetState, 1);
                    composer.k0(callback);
                }
                NullChecks.j(onDismiss, visible, (Function0)callback, composer, 0);
                return Unit.INSTANCE;
            }
            // Case 0 sets up a subcompose layout: a cached il3 content factory, a cached wn6 state
            // over it, optional prefetch wiring, and a cached ContentLambda4 passed with both to
            // sn6.a.
            case 0: {
                final wl3 prefetchState = (wl3)first;
                final Modifier modifier = (Modifier)second;
                final ml3 measurePolicy = (ml3)third;
                final vj4 itemProvider = (vj4)fourth;
                final px5 holder = (px5)receiver;
                final x01 composerObject = (x01)composerArg;
                ((Integer)changedArg).getClass();
                final ml2 composer = (ml2)composerObject;
                // The factory and the state have no change keys. They are built only when the slot
                // holds w01.a, so they keep the holder and itemProvider seen on the first build.
                Object cachedFactory = composer.O();
                if (cachedFactory == empty) {
                    cachedFactory = new il3(holder, new StateFunction(itemProvider, 8));
                    composer.k0(cachedFactory);
                }
                final il3 contentFactory = (il3)cachedFactory;
                Object cachedState = composer.O();
                if (cachedState == empty) {
                    cachedState = new wn6(new kl3(contentFactory));
                    composer.k0(cachedState);
                }
                final wn6 subcomposeState = (wn6)cachedState;
                // Prefetch wiring runs only for a non-null prefetchState. The scheduler is rd5.a
                // when that is set, and otherwise comes from the current View.
                if (prefetchState != null) {
                    composer.a0(1743490539);
                    composer.a0(887527095);
                    pd5 scheduler = rd5.a;
                    if (scheduler != null) {
                        composer.a0(1345554384);
                        composer.p(false);
                    }
                    else {
                        composer.a0(1345603457);
                        final View view = (View)composer.j(qf.f);
                        final boolean viewChanged = composer.f(view);
                        Object cachedScheduler = composer.O();
                        if (viewChanged || cachedScheduler == empty) {
                            // reuse the scheduler stored on the view, or create and store one
                            final Object tag = view.getTag(R.id.compose_prefetch_scheduler);
                            pd5 taggedScheduler;
                            // A tag of any other type counts as absent and is overwritten with a
                            // new oi.
                            if (tag instanceof pd5) {
                                taggedScheduler = (pd5)tag;
                            }
                            else {
                                taggedScheduler = null;
                            }
                            if (taggedScheduler == null) {
                                taggedScheduler = new oi(view);
                                view.setTag(R.id.compose_prefetch_scheduler, taggedScheduler);
                            }
                            cachedScheduler = taggedScheduler;
                            composer.k0(cachedScheduler);
                        }
                        scheduler = (pd5)cachedScheduler;
                        composer.p(false);
                    }
                    composer.p(false);
                    final Object[] keys = { prefetchState, contentFactory, subcomposeState, scheduler };
                    // The qk effect passed to hv5.j with keys is rebuilt when any of the four key
                    // objects is reported changed.
                    final boolean keysChanged = composer.f(prefetchState) | composer.h(contentFactory) | composer.h(subcomposeState) | composer.h(scheduler);
                    Object effect = composer.O();
                    if (keysChanged || effect == empty) {
                        effect = new qk(prefetchState, contentFactory, subcomposeState, scheduler, 6);
                        composer.k0(effect);
                    }
                    hv5.j(keys, (Function1)effect, composer);
                }
                else {
                    composer.a0(1737291469);
                }
                composer.p(false);
                final int ignored = xl3.a;
                Modifier layoutModifier = modifier;
                if (prefetchState != null) {
                    // With a prefetch state, the modifier is combined with a b57 wrapping it. A
                    // null result from b keeps the original modifier.
                    final Modifier withPrefetch = modifier.b(new b57(prefetchState));
                    if (withPrefetch != null) {
                        layoutModifier = withPrefetch;
                    }
                }
                // The content lambda is rebuilt when the factory or the measure policy is reported
                // changed.
                final boolean contentChanged = composer.f(contentFactory) | composer.f(measurePolicy);
                Object content = composer.O();
                if (contentChanged || content == empty) {
                    content = new ContentLambda4(21, contentFactory, measurePolicy);
                    composer.k0(content);
                }
                sn6.a(subcomposeState, layoutModifier, (Function2)content, composer, 8);
                return Unit.INSTANCE;
            }
        }
    }
}
