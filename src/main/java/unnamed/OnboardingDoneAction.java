/*
 * Zero-argument callback with two behaviours, fixed by the constructor used. Kind 0 turns on the
 * home animation and writes a new UI state whose index is the item's position, or -1 when the
 * action came from onboarding. Kind 1 logs an onboarding-done analytics event when analytics is
 * initialized and saves a settings entry. It then navigates either to the subscriptions route or
 * to home.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OnboardingDoneAction implements Function0 {
    public final int kind;
    public final ViewModelBase owner;
    public final Object context;
    public final boolean fromOnboarding;

    public OnboardingDoneAction(HomeViewModel homeViewModel, HomeItem item, boolean fromOnboarding) {
      this.kind = 0;
      this.owner = homeViewModel;
      this.context = item;
      this.fromOnboarding = fromOnboarding;
    }

    public OnboardingDoneAction(WidgetViewModel widgetViewModel, boolean fromOnboarding, RouteNavigator context) {
      this.kind = 1;
      this.owner = widgetViewModel;
      this.fromOnboarding = fromOnboarding;
      this.context = context;
    }

    @Override
    public final Object invoke() {
      switch (this.kind) {
          case 0: {
              HomeViewModel homeViewModel = (HomeViewModel) this.owner;
              HomeItem item = (HomeItem) this.context;
              boolean z = this.fromOnboarding;
              int position = item.position;
              homeViewModel.setShowAnimation(true);
              // When fromOnboarding is true the index is -1; otherwise it is the item's position.
              int i = !z ? item.position : -1;
              UiStateFlow uiState = homeViewModel.uiState;
              uiState.updateState(null,
                      HomeUiState.copyWith((HomeUiState) uiState.getValue(), null, null, false, false, i, false,
                      false, false, false, false, 4063));
              return Unit.INSTANCE;
          }
          default: {
            WidgetViewModel viewModel = (WidgetViewModel) this.owner;
            boolean z = this.fromOnboarding;
            RouteNavigator pagingNavigator = (RouteNavigator) this.context;
            // The static analytics instance may be null before initialization; in that case only a
            // warning is logged and the rest of the action still runs.
            FirebaseAnalytics firebaseAnalytics = AnalyticsManager.analytics;
            if (firebaseAnalytics == null) {
                Log.w("AnalyticsManager", "AnalyticsManager has not been initialized. Initialize it using AnalyticsManager.init(Context) on Application class");
            } else {
                firebaseAnalytics.a.e(null, null, "onboarding_done_clicked", false);
            }
            SettingsDatabase database = viewModel.navigationState;
            database.getClass();

            // Builds setting 39 with the string value "false".
            SettingEntry entry = new SettingEntry(39, String.valueOf(false));

            // Locking on the database object means saves made through the same instance fetch the
            // writable handle and write one at a time.
            synchronized (database) {
                SQLiteDatabase writableDatabase = database.getWritableDatabase();
                writableDatabase.getClass();
                database.saveEntry(entry, writableDatabase);
            }
            // A false fromOnboarding goes to the subscriptions route with options block 5, and a
            // true one goes to home with options block 6.
            if (!z) {
                pagingNavigator.navigate("subscriptions_from_on_boarding", new NavOptionsBlock(5));
            } else {
                pagingNavigator.navigate("home", new NavOptionsBlock(6));
            }
            return Unit.INSTANCE;
          }
      }
    }
}
