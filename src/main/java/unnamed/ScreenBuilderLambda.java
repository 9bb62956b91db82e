/*
 * One Function1 class serves three unrelated callbacks, chosen by the mode each constructor fixes
 * and stored in eight untyped slots whose meaning depends on that mode. invoke casts the slots
 * back and branches on mode. Mode 0 fills a list scope with a header, a tab section and an
 * extra-tab section. Mode 1 registers navigation routes on a NavGraphBuilder. Any other mode, and
 * only 2 is set by a constructor, turns a position into a fraction, reports a mapped value and
 * launches an animation. Each branch returns Unit.a.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ScreenBuilderLambda implements Function1 {
   /**
    * Fixed per constructor as 0, 1 or 2, and the only input invoke uses to decide how to cast the
    * slots, so each constructor's slot order must match the casts in its branch.
    */
   public final int mode;
   public final Object valueA;
   public final Object valueB;
   public final Object valueC;
   public final Object valueD;
   public final Object valueE;
   public final Object valueF;
   public final Object valueG;
   public final Object valueH;

   /**
    * Mode 0 does not fill the slots in parameter order, for example onBeforeTabSelect goes to
    * valueH and tabContent to valueD, matching the mode 0 casts in invoke.
    */
   public ScreenBuilderLambda(Alignment onTabSelect, Alignment extraTabState, List tabList, List extraTabList, Function0 onBeforeTabSelect, Function0 extraTabContent, Function1 onChange, Function1 tabContent) {
      this.mode = 0;
      this.valueA = tabList;
      this.valueB = extraTabList;
      this.valueH = onBeforeTabSelect;
      this.valueE = onChange;
      valueF = onTabSelect;
      valueD = tabContent;
      valueC = extraTabContent;
      valueG = extraTabState;
   }

   public ScreenBuilderLambda(AppNavigator navigator, Activity activity, CoroutineContextProvider scope, InterstitialAdManager adManager, Function1 handler, PreferencesStore preferences, SettingsStore settings, Function0 action) {
      this.mode = 1;
      valueA = navigator;
      valueB = activity;
      valueC = scope;
      valueD = adManager;
      valueE = handler;
      valueF = preferences;
      valueG = settings;
      valueH = action;
   }

   /**
    * Mode 2 stores metrics in valueH, context in valueC and scope in valueE, and the three
    * Alignment arguments go to valueF, valueG and valueD in that order.
    */
   public ScreenBuilderLambda(BoundsHolder bounds, ArrayList values, MetricsHolder metrics, Context context, CoroutineContextProvider scope, Alignment alignment, Alignment alignment1, Alignment alignment2) {
      this.mode = 2;
      valueA = bounds;
      valueB = values;
      valueH = metrics;
      valueC = context;
      valueE = scope;
      valueF = alignment;
      valueG = alignment1;
      valueD = alignment2;
   }

   @Override
   public final Object invoke(Object arg) {
      int d = this.mode;
      Object valueD = this.valueD;
      Object valueG = this.valueG;
      Object valueF = this.valueF;
      Object valueE = this.valueE;
      Object valueC = this.valueC;
      Object valueH = this.valueH;
      Object valueB = this.valueB;
      Object valueA = this.valueA;
      if (d != 0) {
         if (d != 1) {
            BoundsHolder value = (BoundsHolder)valueA;
            ArrayList value2 = (ArrayList)valueB;
            MetricsHolder metricsHolder = (MetricsHolder)valueH;
            Context context2 = (Context)valueC;
            CoroutineContextProvider simpleCoroutineScope = (CoroutineContextProvider)valueE;
            Alignment alignment = (Alignment)valueF;
            ListStateFlow value3 = (Alignment)valueG;
            ListStateFlow value4 = (Alignment)valueD;
            // The OffsetHolder's long a packs two floats, and its high 32 bits are reinterpreted
            // as the float x.
            long value5 = ((OffsetHolder)arg).a;
            float x = Float.intBitsToFloat((int)(value5 >> 32));
            // e0 packs two ints, and its high 32 bits give a width. x over width is the position
            // as a fraction, for example 150 over 300 gives 0.5, which is passed with bounds 0 and
            // 1 to MathUtils.b.
            long value6 = ((MeasuredNode)value).e0;
            float animate = (float)((int)(value6 >> 32));
            float fold = MathUtils.b(x / animate, 0.0F, 1.0F);
            float valueStart = MathUtilsHelper.n(value2, fold);
            // The alignment's current value is read here, before the callbacks below run, and goes
            // with the new fraction into AnimationLambda, which Launcher.I receives with the scope
            // from valueE.
            float actualValueEnd = ((Number)alignment.getValue()).floatValue();
            float valueEnd = metricsHolder.e;
            float valueStart2 = metricsHolder.d;
            // After MathUtilsHelper.j gets the context, the callback in valueG receives d + (e -
            // d) times the fraction from MathUtilsHelper.n, for example d 10, e 30 and 0.25 give
            // 15. The no-argument callback in valueD runs after that.
            MathUtilsHelper.j(context2);
            ((Function1)value3.getValue()).invoke((valueEnd - valueStart2) * valueStart + valueStart2);
            ((Function0)value4.getValue()).invoke();
            AnimationLambda animationLambda = new AnimationLambda(actualValueEnd, valueStart, alignment, null, 0);
            Launcher.I(simpleCoroutineScope, null, null, animationLambda, 3);
            return Unit.a;
         } else {
            AppNavigator kn = (AppNavigator)valueA;
            Activity activity = (Activity)valueB;
            CoroutineContextProvider simpleCoroutineScope2 = (CoroutineContextProvider)valueC;
            InterstitialAdManager interstitialAdManager = (InterstitialAdManager)valueD;
            Function1 function1 = (Function1)valueE;
            PreferencesStore preferencesStore = (PreferencesStore)valueF;
            SettingsStore settingsStore = (SettingsStore)valueG;
            Function0 function0 = (Function0)valueH;
            NavGraphBuilder navGraphBuilder = (NavGraphBuilder)arg;
            // getClass() throws NullPointerException when arg is null, so a missing builder fails
            // before any route is added.
            navGraphBuilder.getClass();
            HomeRoute homeRoute = new HomeRoute(kn, activity, simpleCoroutineScope2, interstitialAdManager, function1, preferencesStore);
            // Routes are registered in order under fixed path names, each wrapped in a
            // ComposableLambda with its own integer key, and all of them share the same store and
            // callback instances from the slots.
            NavHostBuilder.b(navGraphBuilder, "home", null, new ComposableLambda(homeRoute, true, -1277574583), 6);
            OnboardingRoute onboardingRoute = new OnboardingRoute(0, settingsStore, preferencesStore);
            NavHostBuilder.b(navGraphBuilder, "onboarding", null, new ComposableLambda(onboardingRoute, true, 728753280), 6);
            SettingsRoute settingsRoute = new SettingsRoute(preferencesStore, function0, settingsStore, 0);
            NavHostBuilder.b(navGraphBuilder, "subscriptions/{placement}", null, new ComposableLambda(settingsRoute, true, 763577217), 6);
            OnboardingSubscriptionsRoute onboardingSubscriptionsRoute = new OnboardingSubscriptionsRoute(settingsStore, preferencesStore, kn);
            NavHostBuilder.b(navGraphBuilder, "subscriptions_from_on_boarding", null, new ComposableLambda(onboardingSubscriptionsRoute, true, 798401154), 6);
            // SettingsRoute serves subscriptions, settings, widgets and locations, and the routes
            // differ only by the last constructor argument, 0 to 3.
            SettingsRoute settingsRoute2 = new SettingsRoute(preferencesStore, function0, settingsStore, 1);
            NavHostBuilder.b(navGraphBuilder, "settings", null, new ComposableLambda(settingsRoute2, true, 833225091), 6);
            SettingsRoute settingsRoute3 = new SettingsRoute(preferencesStore, function0, settingsStore, 2);
            NavHostBuilder.b(navGraphBuilder, "widgets", null, new ComposableLambda(settingsRoute3, true, 868049028), 6);
            ThemesRoute themesRoute = new ThemesRoute(preferencesStore, function0, function1, settingsStore);
            NavHostBuilder.b(navGraphBuilder, "themes", null, new ComposableLambda(themesRoute, true, 902872965), 6);
            SettingsRoute settingsRoute4 = new SettingsRoute(preferencesStore, function0, settingsStore, 3);
            NavHostBuilder.b(navGraphBuilder, "locations", null, new ComposableLambda(settingsRoute4, true, 937696902), 6);
            // The radar and alerts paths contain a placeholder. They pass a one-item argument list
            // that names the placeholder with its type descriptor, and they use 4 instead of 6 as
            // the last argument.
            CoordinatesArgument coordinatesArgument = new CoordinatesArgument(false);
            TypeDescriptor typeDescriptor = new TypeDescriptor(coordinatesArgument);
            List coordinatesArguments = CollectionsUtils.c(new NamedArgument("coordinates", typeDescriptor));
            OnboardingRoute radarRoute = new OnboardingRoute(preferencesStore, function0);
            NavHostBuilder.b(navGraphBuilder, "radar/{coordinates}", coordinatesArguments, new ComposableLambda(radarRoute, true, 972520839), 4);
            AlertsArgument alertsArgument = new AlertsArgument(false);
            TypeDescriptor typeDescriptor2 = new TypeDescriptor(alertsArgument);
            List list = CollectionsUtils.c(new NamedArgument("weatherAlerts", typeDescriptor2));
            ComposableContent alertsContent = new ComposableContent(1, function0);
            NavHostBuilder.b(navGraphBuilder, "alerts/{weatherAlerts}", list, new ComposableLambda(alertsContent, true, 1007344776), 4);
            return Unit.a;
         }
      } else {
         List tabList = (List)valueA;
         List extraTabList = (List)valueB;
         Function0 onBeforeTabSelect = (Function0)valueH;
         Function1 onChange = (Function1)valueE;
         Alignment onTabSelect = (Alignment)valueF;
         Function1 tabContent = (Function1)valueD;
         Function0 extraTabContent = (Function0)valueC;
         Alignment extraTabContent2 = (Alignment)valueG;
         ComposeScope listScope = (ComposeScope)arg;
         listScope.getClass();
         ComposableContent headerContent = new ComposableContent(0, onBeforeTabSelect);
         ComposableLambda headerLambda = new ComposableLambda(headerContent, true, 774296212);
         ComposeContext composeContext = listScope.r;
         ComposeStateHolder composeStateHolder = listScope.s;
         // The state holder is created on first use and stored back on the scope, so later calls
         // reuse it.
         if (composeStateHolder == null) {
            composeStateHolder = new ComposeStateHolder();
            listScope.s = composeStateHolder;
         }

         // The context's current index i goes to the holder and is also stored in the header's
         // ComposeSlot.
         composeStateHolder.a(composeContext.i);
         int slotIndex = composeContext.i;
         ComposeSlot composeSlot = new ComposeSlot(headerLambda, slotIndex);
         listScope.m0(new ComposableLambda(composeSlot, true, -1588696110));
         StringFormatter.i(listScope, ComposeNodeSetters.a);
         // CollectionsKt.b0 turns tabList into a new list, called with 4 and 4. That list's size
         // is the item count passed to n0, together with a ComposeSlotWrapper and an item lambda
         // over the same list.
         ArrayList list = CollectionsKt.b0(tabList, 4, 4);
         int mid = list.size();
         ComposeSlotWrapper composeSlotWrapper1 = new ComposeSlotWrapper(0, list);
         ItemContentLambda itemContent = new ItemContentLambda(list, onChange, onTabSelect);
         ComposableLambda itemLambda = new ComposableLambda(itemContent, true, 802480018);
         listScope.n0(mid, null, composeSlotWrapper1, itemLambda);
         listScope.m0(ComposeNodeSetters.b);
         // The extra tabs repeat the pattern with 3 and 3 and wrapper kind 1, and both item
         // lambdas use the key 802480018.
         ArrayList list2 = CollectionsKt.b0(extraTabList, 3, 3);
         mid = list2.size();
         ComposeSlotWrapper composeSlotWrapper2 = new ComposeSlotWrapper(1, list2);
         ExtraContentLambda extraContent = new ExtraContentLambda(list2, tabContent, extraTabContent, extraTabContent2, 0);
         ComposableLambda extraLambda = new ComposableLambda(extraContent, true, 802480018);
         listScope.n0(mid, null, composeSlotWrapper2, extraLambda);
         return Unit.a;
      }
   }
}
