/*
 * Runs one of three button actions, chosen by kind, when invoked as a no-argument function, and
 * always returns Unit. Kind 0 opens the system prompt to exempt this package from battery
 * optimization and then calls the callback. Kind 1 calls the callback, opens a chooser for an
 * email to the support address and logs an analytics event. Any other kind calls the callback,
 * opens the store listing for this package and logs a different event. The two-argument
 * constructor fixes kind at 0.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import analytics.Analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import widget.dd.com.overdrop.free.R;

public final class ActionLauncher implements Function0 {

   public final int kind;
   public final Context context;
   public final Function0 callback;

   public ActionLauncher(Context context, Function0 callback) {
      this.kind = 0;
      this.context = context;
      this.callback = callback;
   }


   /**
    * Argument order differs from the other constructor. Kind 1 selects the email action, and any
    * value other than 0 or 1 selects the store listing.
    */
   public ActionLauncher(Function0 callback, Context context, int kind) {
      this.kind = kind;
      this.callback = callback;
      this.context = context;
   }

   @Override
   public final Object invoke() {
      int kind = this.kind;
      Context context = this.context;
      Function0 callback = this.callback;
      FirebaseAnalytics analytics;
      switch(kind) {
         case 0:
            Intent settingsIntent = new Intent("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS");
            // The data URI names this package, for example package:com.example.app, so the system
            // prompt is about this app.
            settingsIntent.setData(Uri.parse("package:" + context.getPackageName()));
            context.startActivity(settingsIntent);
            // Only in this branch does the callback run after startActivity, so if the activity
            // fails to start, the exception skips the callback.
            callback.invoke();
            break;
         case 1:
            callback.invoke();
            // Throws NullPointerException here if context is null, before any intent is built.
            context.getClass();
            Intent emailIntent = new Intent("android.intent.action.SENDTO");
            StringBuilder mailUri = new StringBuilder();
            mailUri.append("mailto: ");
            mailUri.append(context.getString(R.string.support_email));
            emailIntent.setData(Uri.parse(mailUri.toString()));
            emailIntent.putExtra("android.intent.extra.SUBJECT", "Overdrop Support");
            // Wrapping the intent in a chooser lets the user pick the mail app, with the support
            // title string as the prompt.
            emailIntent = Intent.createChooser(emailIntent, context.getString(R.string.overdrop_support));
            emailIntent.getClass();
            context.startActivity(emailIntent);
            analytics = Analytics.getFirebase();
            // The analytics instance can be null if initialization has not run yet. The event is
            // then dropped with a warning instead of failing the click.
            if (analytics == null) {
               Log.w("AnalyticsManager", "AnalyticsManager has not been initialized. Initialize it using AnalyticsManager.init(Context) on Application class");
            } else {
               analytics.logEvent("rating_banner_click_send_email", null);
            }
            break;
         default:
            callback.invoke();
            // The market-scheme URI goes to whichever app handles it. If none does, startActivity
            // throws after the callback has already run.
            context.startActivity((new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + context.getPackageName()))));
            analytics = Analytics.getFirebase();
            if (analytics == null) {
               Log.w("AnalyticsManager", "AnalyticsManager has not been initialized. Initialize it using AnalyticsManager.init(Context) on Application class");
            } else {
               analytics.logEvent("rating_banner_click_later", null);
            }
      }

      return Unit.INSTANCE;
   }
}
