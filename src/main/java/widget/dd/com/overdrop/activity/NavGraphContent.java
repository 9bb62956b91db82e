/*
 * Builds the settings navigation graph. When the animated host invokes it with a NavGraphBuilder,
 * it registers nine routes, each bound to content that renders one settings screen. Eight of these
 * get the shared NavHostController so they can navigate between routes, and only "top" also
 * receives the activity, which it uses to finish itself. Each content object is wrapped with
 * composableLambdaInstance under a fixed key that matches the trace key the content itself
 * reports.
 */
package widget.dd.com.overdrop.activity;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavHostController;
import com.google.accompanist.navigation.animation.NavGraphBuilderKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class NavGraphContent extends Lambda implements Function1 {
    final PreferenceActivity activity;
    final NavHostController navController;

    NavGraphContent(PreferenceActivity activity, NavHostController navController) {
        super(1);
        this.activity = activity;
        this.navController = navController;
    }

    public final void invoke(NavGraphBuilder $this$AnimatedNavHost) {
        Intrinsics.checkNotNullParameter($this$AnimatedNavHost, "$this$AnimatedNavHost");
        // The empty lists are the route's arguments and deep links. The four nulls leave per-route
        // transitions unset, so the host-level slide specs from SettingsNavContent apply. "top" is
        // the host's start route, so it must stay registered.
        NavGraphBuilderKt.composable($this$AnimatedNavHost, "top", CollectionsKt.emptyList(), CollectionsKt.emptyList(), null, null, null, null,
                (Function4) ComposableLambdaKt.composableLambdaInstance(-588674169, true, new TopScreenContent(activity, navController)));
        NavGraphBuilderKt.composable($this$AnimatedNavHost, "units", CollectionsKt.emptyList(), CollectionsKt.emptyList(), null, null, null, null,
                (Function4) ComposableLambdaKt.composableLambdaInstance(-2067200642, true, new UnitsScreenContent(navController)));
        NavGraphBuilderKt.composable($this$AnimatedNavHost, "general", CollectionsKt.emptyList(), CollectionsKt.emptyList(), null, null, null, null,
                (Function4) ComposableLambdaKt.composableLambdaInstance(162686591, true, new GeneralScreenContent(navController)));
        // Route strings must match the names the screens navigate to, since a mismatch only shows
        // up when navigating.
        NavGraphBuilderKt.composable($this$AnimatedNavHost, "weather_provider", CollectionsKt.emptyList(), CollectionsKt.emptyList(), null, null, null, null,
                (Function4) ComposableLambdaKt.composableLambdaInstance(-1902393472, true, new WeatherProviderScreenContent(navController)));
        NavGraphBuilderKt.composable($this$AnimatedNavHost, "weather_notification", CollectionsKt.emptyList(), CollectionsKt.emptyList(), null, null, null, null,
                (Function4) ComposableLambdaKt.composableLambdaInstance(327493761, true, new WeatherNotificationScreenContent(navController)));
        NavGraphBuilderKt.composable($this$AnimatedNavHost, "about", CollectionsKt.emptyList(), CollectionsKt.emptyList(), null, null, null, null,
                (Function4) ComposableLambdaKt.composableLambdaInstance(-1737586302, true, new AboutScreenContent(navController)));
        NavGraphBuilderKt.composable($this$AnimatedNavHost, "debugging_menu", CollectionsKt.emptyList(), CollectionsKt.emptyList(), null, null, null, null,
                (Function4) ComposableLambdaKt.composableLambdaInstance(492300931, true, new DebuggingScreenContent(navController)));
        // Unlike the other routes, this one takes a prebuilt content from
        // PreferenceActivityComposables, so it gets no NavHostController from here.
        NavGraphBuilderKt.composable($this$AnimatedNavHost, "typography_previews", CollectionsKt.emptyList(), CollectionsKt.emptyList(), null, null, null, null,
                PreferenceActivityComposables.INSTANCE.getTypographyPreviewsContent());
        NavGraphBuilderKt.composable($this$AnimatedNavHost, "app_icon", CollectionsKt.emptyList(), CollectionsKt.emptyList(), null, null, null, null,
                (Function4) ComposableLambdaKt.composableLambdaInstance(657108101, true, new AppIconScreenContent(navController)));
    }

    @Override
    public Object invoke(Object o) {
        // This is the generic entry point: it casts to NavGraphBuilder and returns Unit, as
        // Function1 requires.
        invoke((NavGraphBuilder) o);
        return Unit.INSTANCE;
    }
}
