/*
 * Runs one of twelve settings-screen branches, chosen by the integer fixed at construction, each
 * time it is invoked. Most branches register a named route with its content on the screen and
 * return Unit. One updates the back toggle's enabled state from the back stack, one closes
 * navigation when a top route exists, and one returns a new StorageMigration.
 */
package unnamed;

import android.content.Context;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SettingsActions implements Function0 {
    public final int action;
    public final SettingsScreen screen;

    public SettingsActions(SettingsScreen settingsScreen, int i) {
        this.action = i;
        this.screen = settingsScreen;
    }

    @Override
    public final Object invoke() {
        int backStackEntryCount;
        boolean enabled;
        // Values 0 to 10 pick a named case; any other value, including 11 and negatives, falls
        // through to the app_icon route.
        switch (this.action) {
            case 0:
                SettingsScreen settingsScreen = this.screen;
                settingsScreen.registerRoute("widgetSelection", new WidgetRouteContent(15));
                return Unit.INSTANCE;
            case 1:
                SettingsScreen settingsScreen2 = this.screen;
                settingsScreen2.registerRoute("typography_previews", new TypographyRouteContent(1));
                return Unit.INSTANCE;
            case 2:
                SettingsScreen settingsScreen3 = this.screen;
                GetupAction getupAction = settingsScreen3.toggle;
                // The toggle is enabled only in multi-select mode with more than one back-stack
                // entry outside a NavigationGraph; e.g. entries [graph, A, B] count 2 and enable
                // it, while [graph, A] counts 1 and disables it.
                if (settingsScreen3.multiSelect) {
                    NavigationState navigationState = settingsScreen3.navigation;
                    EntryDeque backStack = navigationState.backStackState;
                    if (backStack != null && backStack.isEmpty()) {
                        backStackEntryCount = 0;
                    } else {
                        Iterator it = backStack.iterator();
                        backStackEntryCount = 0;
                        while (it.hasNext()) {
                            // The count check turns an int overflow into an ArithmeticException
                            // instead of letting the count wrap negative.
                            if (!(((BackStackState) it.next()).graph instanceof NavigationGraph) && (backStackEntryCount = backStackEntryCount + 1) < 0) {
                                throw new ArithmeticException("Count overflow has happened.");
                            }
                        }
                    }
                    if (backStackEntryCount > 1) {
                        enabled = true;
                    } else {
                        enabled = false;
                    }
                } else {
                    enabled = false;
                }
                getupAction.setEnabled(enabled);
                return Unit.INSTANCE;
            case 3:
                Context context = this.screen.context;
                NavigatorState graph = this.screen.navigation.graph;
                // getClass serves as a null check, throwing NullPointerException before the
                // migration object is built.
                context.getClass();
                graph.getClass();
                // Unlike the other branches, this one returns the new object instead of Unit.
                return new StorageMigration();
            case 4:
                SettingsScreen settingsScreen4 = this.screen;
                settingsScreen4.registerRoute("home", new HomeRouteContent(19));
                return Unit.INSTANCE;
            case 5:
                this.screen.getClass();
                NavigationState navigationState2 = this.screen.navigation;
                navigationState2.getClass();
                // Navigation is closed only when the top route is present, so invoking this
                // without that route does nothing.
                if (navigationState2.hasRoute("top", false, false)) {
                    navigationState2.close();
                }
                return Unit.INSTANCE;
            case 6:
                SettingsScreen settingsScreen5 = this.screen;
                settingsScreen5.registerRoute("units", new SettingsRouteContent(16));
                return Unit.INSTANCE;
            case 7:
                SettingsScreen settingsScreen6 = this.screen;
                settingsScreen6.registerRoute("weather_notification", new SettingsRouteContent(15));
                return Unit.INSTANCE;
            case 8:
                SettingsScreen settingsScreen7 = this.screen;
                settingsScreen7.registerRoute("weather_provider", new SettingsRouteContent(13));
                return Unit.INSTANCE;
            case 9:
                SettingsScreen settingsScreen8 = this.screen;
                settingsScreen8.registerRoute("about", new SettingsRouteContent(14));
                return Unit.INSTANCE;
            case 10:
                SettingsScreen settingsScreen9 = this.screen;
                settingsScreen9.registerRoute("general", new SettingsRouteContent(17));
                return Unit.INSTANCE;
            default:
                SettingsScreen settingsScreen10 = this.screen;
                settingsScreen10.registerRoute("app_icon", new SettingsRouteContent(18));
                return Unit.INSTANCE;
        }
    }
}
