/*
 * Builds one of seven pieces of UI, picked by the kind value fixed at construction, each time the
 * three-argument invoke is called. Kinds 0, 1 and 5, and any value outside 0 to 5, read the
 * arguments as a composition scope, a composer and an int of flags. They emit a settings row, a
 * header with link areas or a contact row, and return Unit.INSTANCE. Kinds 2, 3 and 4 read them as
 * an inflater, a parent ViewGroup and an attach flag. They inflate one of three notification
 * layouts and return a binding of its views, or null after reporting the first required id not
 * found. Besides kind, the stored context is the only state, and it feeds both the remembered
 * click actions and the inflater.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.Modifier;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import widget.dd.com.overdrop.free.R;

/**
 * Because kind is final and set once, an instance always takes the same branch of invoke, and a
 * different row or layout needs a different instance. The class keeps no other state, so repeated
 * invoke calls differ only in their arguments and in what the composer has remembered.
 */
public final class WidgetContentFactory implements SuspendFloatFunction {
  /**
   * Every branch uses this. The composable ones pass it to changedInstance and into the click
   * actions they remember, and the inflating ones build their LayoutInflater from it. Handing in a
   * different Context object makes changedInstance report a change, which forces the remembered
   * actions to be rebuilt.
   */
  public final Context context;

  /**
   * Branch selector for invoke: 0 licenses row, 1 policies row, 2 expanded notification, 3 small
   * expanded notification, 4 minimal notification, 5 follow-us header with links. Every other
   * value, negative ones included, falls to the contact row in the default branch.
   */
  public final int kind;

  /**
   * Stores both values without checks, so a null context only surfaces in invoke. The inflating
   * branches fail at once through the getClass call on it.
   */
  public WidgetContentFactory(final Context context, final int kind) {
    this.kind = kind;
    this.context = context;
  }

  /**
   * Arguments are typed Object and cast per branch, so passing objects meant for another kind ends
   * in a ClassCastException at the first cast. A null Integer or Boolean argument throws
   * NullPointerException on unboxing. The result is Unit.INSTANCE for composable branches and a
   * binding or null for inflating ones.
   */
  @Override
  public final Object invoke(final Object first, final Object second, final Object third) {
    // The switch works on a local copy of the final field. Each case is its own brace block, so
    // names like composer, missingId and context can be declared again in every case without
    // clashing.
    int kind = this.kind;
    // kind selects which settings row or notification layout this instance produces
    switch (kind) {
      // Licenses row. The arguments are unpacked here as scope, composer wrapper and change flags,
      // the same way as in kinds 1 and 5 and the default branch, and anything else fails at the
      // first cast.
      case 0: {
        ComposeScopeHolder composeScopeHolder = (ComposeScopeHolder) first;
        ComposerBox composerBox = (ComposerBox) second;
        int flags = (Integer) third;
        // getClass is called only for its side effect: a null scope throws NullPointerException
        // here rather than later. The scope itself is not read again in this branch.
        composeScopeHolder.getClass();
        // Only bits 0 and 4 count, through mask 0x11, and shouldCompose is false for exactly one
        // pattern, bit 4 set with bit 0 clear. Flags 16 gives 16 & 17 = 16, so false; flags 17
        // gives 17, true; flags 0 gives 0, true; flags 2 gives 2 & 17 = 0, true, since other bits
        // are ignored.
        boolean shouldCompose = (flags & 0x11) != 16;
        // Bit 0 alone, so forceFlag is always 0 or 1. It goes to shouldExecute along with
        // shouldCompose, and that answer decides between emitting the row and skipping the group.
        int forceFlag = flags & 1;
        Composer composer = (Composer) composerBox;
        // When shouldExecute returns false, no strings are read, no action is remembered and
        // skipToGroupEnd is called instead. The method still returns Unit.INSTANCE on that path.
        if (composer.shouldExecute(forceFlag, shouldCompose)) {
          String title = Delay.stringResource(composer, R.string.licenses_title);
          String summary = Delay.stringResource(composer, R.string.licenses_summary);
          // The action is rebuilt when the context object differs from the one changedInstance
          // last saw, or when the slot holds the EMPTY sentinel. Otherwise the lambda stored
          // earlier is reused as is, so settingsRow gets the same object across calls with an
          // unchanged context.
          boolean contextChanged = composer.changedInstance(this.context);
          Object value = composer.rememberedValue();
          if (contextChanged || value == ComposeCacheKeys.EMPTY) {
            // ClickActionLambda gets the context and the int 1. The policies row builds the same
            // type with 0 and the contact row with 7, so this int is the only thing telling the
            // three actions apart.
            value = new ClickActionLambda(this.context, 1);
            // Storing the new lambda keeps later calls from building it again until the context
            // object changes.
            composer.updateRememberedValue(value);
          }

          // Only the title, summary and click action are supplied. The other positional slots get
          // null or false, and the trailing 0 and 998 are passed through to settingsRow unchanged.
          SettingsRowComposable.settingsRow(title, null, null, summary, (Function0) value, null, false, null, null,
              null, composer, 0, 998);
        } else {
          composer.skipToGroupEnd();
        }
        // Unit.INSTANCE is the Kotlin unit value, the result a function gives when it has nothing
        // useful to return.
        return Unit.INSTANCE;
      }
      // Policies row: the same steps as kind 0 with the policy strings and action code 0. Kinds 0,
      // 1 and 5 and the default branch each repeat the flag test and the remember logic, so an
      // edit to either belongs in all four.
      case 1: {
        ComposeScopeHolder composeScopeHolder = (ComposeScopeHolder) first;
        ComposerBox composerBox = (ComposerBox) second;
        int flags = (Integer) third;
        composeScopeHolder.getClass();
        boolean shouldCompose = (flags & 0x11) != 16;
        int forceFlag = flags & 1;
        Composer composer = (Composer) composerBox;
        if (composer.shouldExecute(forceFlag, shouldCompose)) {
          String policies = Delay.stringResource(composer, R.string.policies_title);
          String summary = Delay.stringResource(composer, R.string.policies_summary);

          // Rebuilt only when the context object changed or the slot holds EMPTY, so the row
          // receives a stable action between calls with the same context.
          boolean contextChanged = composer.changedInstance(this.context) ;
          Object onClick = composer.rememberedValue();
          if (contextChanged || onClick == ComposeCacheKeys.EMPTY) {
            // Action code 0 is what separates this row's click from the licenses row, which builds
            // the same lambda type with code 1.
            onClick = new ClickActionLambda(this.context, 0);
            composer.updateRememberedValue(onClick);
          }

          // Mirrors the kind 0 call slot for slot; only the title, summary and action differ, and
          // the trailing 0 and 998 pass through unchanged.
          SettingsRowComposable.settingsRow(policies, null, null, summary, (Function0) onClick, null, false, null, null,
              null, composer, 0, 998);
        } else {
          composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }
      // Expanded notification layout. The arguments here are a LayoutInflater, the parent
      // ViewGroup and whether to attach. The result is a NotificationLayoutBinding, or null when
      // any checked id cannot be found.
      case 2: {
        LayoutInflater layoutInflater = (LayoutInflater) first;
        ViewGroup root = (ViewGroup) second;
        boolean attachToRoot = (Boolean) third;
        int missingId;
        // getClass on each argument forces a NullPointerException when the inflater or parent is
        // null, so neither may be null here even though inflation uses the inflater built below.
        layoutInflater.getClass();
        root.getClass();
        Context context = this.context;

        context.getClass();
        // The inflater comes from the stored context through LayoutInflater.from, so the inflated
        // views are created with that context and its resources.
        LayoutInflater from = LayoutInflater.from(context);
        from.getClass();
        // Inflating with attachToRoot false makes inflate return the layout's own root view while
        // the parent still supplies layout parameters. Passing true would make inflate return the
        // parent instead of the layout root.
        View rootView = from.inflate(R.layout.notification_layout_expanded, root, false);
        // Attaching by hand after inflating keeps the returned view the layout root whatever
        // attachToRoot is. addView with one argument puts it after the parent's existing children.
        if (attachToRoot) {
          root.addView(rootView);
        }
        // view and rootView are the same object. view is the search root for every lookup and
        // supplies the Resources used when reporting a missing id.
        View view = rootView;

        // The layout's root must be a LinearLayout; any other root type throws ClassCastException
        // here, before any id is checked.
        LinearLayout linearLayout = (LinearLayout) rootView;
        // The lookups below run in alphabetical order of id name, each only after every earlier
        // one returned non-null. The first null stops the chain and sets missingId, so when
        // several ids are absent only the alphabetically first is reported. For example, with
        // detail_2 and third_time both missing, detail_2 is the one named.
        LinearLayout button = (LinearLayout) Delay.findChildViewById(view, R.id.button);
        if (button == null) {
          missingId = R.id.button;
        } else {
          // Each result is cast to the type the binding expects. A view that exists under this id
          // but has another class throws ClassCastException instead of being reported as missing.
          ImageView buttonBackground = (ImageView) Delay.findChildViewById(view, R.id.button_background);
          if (buttonBackground == null) {
            missingId = R.id.button_background;
          } else {
            ImageView buttonIcon = (ImageView) Delay.findChildViewById(view, R.id.button_icon);
            if (buttonIcon == null) {
              missingId = R.id.button_icon;
            } else {
              TextView buttonText = (TextView) Delay.findChildViewById(view, R.id.button_text);
              if (buttonText == null) {
                missingId = R.id.button_text;
              } else {
                // The four current_* ids are checked from here on. The minimal layout in kind 4
                // requires these same four and nothing else.
                ImageView currentIcon = (ImageView) Delay.findChildViewById(view, R.id.current_icon);
                if (currentIcon == null) {
                  missingId = R.id.current_icon;
                } else {
                  TextView currentLocation = (TextView) Delay.findChildViewById(view, R.id.current_location);
                  if (currentLocation == null) {
                    missingId = R.id.current_location;
                  } else {
                    TextView currentSummary = (TextView) Delay.findChildViewById(view, R.id.current_summary);
                    if (currentSummary == null) {
                      missingId = R.id.current_summary;
                    } else {
                      TextView currentTemp = (TextView) Delay.findChildViewById(view, R.id.current_temp);
                      if (currentTemp == null) {
                        missingId = R.id.current_temp;
                      } else {
                        // The nine detail_* ids come next, three per slot: container, icon and
                        // text. Kind 3 checks the same nine with the same casts in the same order.
                        LinearLayout detail1 = (LinearLayout) Delay.findChildViewById(view, R.id.detail_1);
                        if (detail1 == null) {
                          missingId = R.id.detail_1;
                        } else {
                          ImageView detail1Icon = (ImageView) Delay.findChildViewById(view, R.id.detail_1_icon);
                          if (detail1Icon == null) {
                            missingId = R.id.detail_1_icon;
                          } else {
                            TextView detail1Text = (TextView) Delay.findChildViewById(view, R.id.detail_1_text);
                            if (detail1Text == null) {
                              missingId = R.id.detail_1_text;
                            } else {
                              LinearLayout detail2 = (LinearLayout) Delay.findChildViewById(view, R.id.detail_2);
                              if (detail2 == null) {
                                missingId = R.id.detail_2;
                              } else {
                                ImageView detail2Icon = (ImageView) Delay.findChildViewById(view, R.id.detail_2_icon);
                                if (detail2Icon == null) {
                                  missingId = R.id.detail_2_icon;
                                } else {
                                  TextView detail2Text = (TextView) Delay.findChildViewById(view, R.id.detail_2_text);
                                  if (detail2Text == null) {
                                    missingId = R.id.detail_2_text;
                                  } else {
                                    LinearLayout detail3 = (LinearLayout) Delay.findChildViewById(view, R.id.detail_3);
                                    if (detail3 == null) {
                                      missingId = R.id.detail_3;
                                    } else {
                                      ImageView detail3Icon = (ImageView) Delay.findChildViewById(view, R.id.detail_3_icon);
                                      if (detail3Icon == null) {
                                        missingId = R.id.detail_3_icon;
                                      } else {
                                        TextView detail3Text = (TextView) Delay.findChildViewById(view, R.id.detail_3_text);
                                        if (detail3Text == null) {
                                          missingId = R.id.detail_3_text;
                                        } else {
                                          // Six spacer frames follow. Like every id in the chain,
                                          // a missing spacer fails the whole binding just as a
                                          // missing text view would.
                                          FrameLayout detailSpacer1 = (FrameLayout) Delay.findChildViewById(view, R.id.detail_spacer_1);
                                          if (detailSpacer1 == null) {
                                            missingId = R.id.detail_spacer_1;
                                          } else {
                                            FrameLayout detailSpacer2 = (FrameLayout) Delay.findChildViewById(view, R.id.detail_spacer_2);
                                            if (detailSpacer2 == null) {
                                              missingId = R.id.detail_spacer_2;
                                            } else {
                                              FrameLayout detailSpacer3 = (FrameLayout) Delay.findChildViewById(view, R.id.detail_spacer_3);
                                              if (detailSpacer3 == null) {
                                                missingId = R.id.detail_spacer_3;
                                              } else {
                                                FrameLayout detailSpacer4 = (FrameLayout) Delay.findChildViewById(view, R.id.detail_spacer_4);
                                                if (detailSpacer4 == null) {
                                                  missingId = R.id.detail_spacer_4;
                                                } else {
                                                  FrameLayout detailSpacer5 = (FrameLayout) Delay.findChildViewById(view, R.id.detail_spacer_5);
                                                  if (detailSpacer5 == null) {
                                                    missingId = R.id.detail_spacer_5;
                                                  } else {
                                                    FrameLayout detailSpacer6 = (FrameLayout) Delay.findChildViewById(view, R.id.detail_spacer_6);
                                                    if (detailSpacer6 == null) {
                                                      missingId = R.id.detail_spacer_6;
                                                    } else {
                                                      // details sorts after detail_spacer_6 because the
                                                      // underscore in detail_ (0x5F) comes before the
                                                      // letter s (0x73) in ASCII. That is why it is
                                                      // checked here and not next to the detail_1 ids.
                                                      LinearLayout details = (LinearLayout) Delay.findChildViewById(view, R.id.details);
                                                      if (details == null) {
                                                        missingId = R.id.details;
                                                      } else {
                                                        // The forecast slot ids use ordinal words, and
                                                        // alphabetical order scrambles them: fifth, first,
                                                        // fourth here, then second, seventh, sixth, third
                                                        // later. Each slot adds icon, temp and time lookups,
                                                        // and a missing one is reported only if all ids
                                                        // sorting before it exist.
                                                        ImageView fifthIcon = (ImageView) Delay.findChildViewById(view, R.id.fifth_icon);
                                                        if (fifthIcon == null) {
                                                          missingId = R.id.fifth_icon;
                                                        } else {
                                                          TextView fifthTemp = (TextView) Delay.findChildViewById(view, R.id.fifth_temp);
                                                          if (fifthTemp == null) {
                                                            missingId = R.id.fifth_temp;
                                                          } else {
                                                            TextView fifthTime = (TextView) Delay.findChildViewById(view, R.id.fifth_time);
                                                            if (fifthTime == null) {
                                                              missingId = R.id.fifth_time;
                                                            } else {
                                                              ImageView firstIcon = (ImageView) Delay.findChildViewById(view, R.id.first_icon);
                                                              if (firstIcon == null) {
                                                                missingId = R.id.first_icon;
                                                              } else {
                                                                TextView firstTemp = (TextView) Delay.findChildViewById(view, R.id.first_temp);
                                                                if (firstTemp == null) {
                                                                  missingId = R.id.first_temp;
                                                                } else {
                                                                  TextView firstTime = (TextView) Delay.findChildViewById(view, R.id.first_time);
                                                                  if (firstTime == null) {
                                                                    missingId = R.id.first_time;
                                                                  } else {
                                                                    ImageView fourthIcon = (ImageView) Delay.findChildViewById(view, R.id.fourth_icon);
                                                                    if (fourthIcon == null) {
                                                                      missingId = R.id.fourth_icon;
                                                                    } else {
                                                                      TextView fourthTemp = (TextView) Delay.findChildViewById(view, R.id.fourth_temp);
                                                                      if (fourthTemp == null) {
                                                                        missingId = R.id.fourth_temp;
                                                                      } else {
                                                                        TextView fourthTime = (TextView) Delay.findChildViewById(view, R.id.fourth_time);
                                                                        if (fourthTime == null) {
                                                                          missingId = R.id.fourth_time;
                                                                        } else {
                                                                          // hourly_forecast and its background come before the
                                                                          // seven day rows and six spacers, so 15 ids in all
                                                                          // start with hourly_forecast.
                                                                          LinearLayout hourlyForecast = (LinearLayout) Delay.findChildViewById(view, R.id.hourly_forecast);
                                                                          if (hourlyForecast == null) {
                                                                            missingId = R.id.hourly_forecast;
                                                                          } else {
                                                                            ImageView hourlyForecastBackground = (ImageView) Delay.findChildViewById(view, R.id.hourly_forecast_background);
                                                                            if (hourlyForecastBackground == null) {
                                                                              missingId = R.id.hourly_forecast_background;
                                                                            } else {
                                                                              // Day rows 1 to 7 are all required in this branch.
                                                                              // The small layout of kind 3 looks up no
                                                                              // hourly_forecast ids at all.
                                                                              LinearLayout hourlyForecastDay1 = (LinearLayout) Delay.findChildViewById(view, R.id.hourly_forecast_day_1);
                                                                              if (hourlyForecastDay1 == null) {
                                                                                missingId = R.id.hourly_forecast_day_1;
                                                                              } else {
                                                                                LinearLayout hourlyForecastDay2 = (LinearLayout) Delay.findChildViewById(view, R.id.hourly_forecast_day_2);
                                                                                if (hourlyForecastDay2 == null) {
                                                                                  missingId = R.id.hourly_forecast_day_2;
                                                                                } else {
                                                                                  LinearLayout hourlyForecastDay3 = (LinearLayout) Delay.findChildViewById(view, R.id.hourly_forecast_day_3);
                                                                                  if (hourlyForecastDay3 == null) {
                                                                                    missingId = R.id.hourly_forecast_day_3;
                                                                                  } else {
                                                                                    LinearLayout hourlyForecastDay4 = (LinearLayout) Delay.findChildViewById(view, R.id.hourly_forecast_day_4);
                                                                                    if (hourlyForecastDay4 == null) {
                                                                                      missingId = R.id.hourly_forecast_day_4;
                                                                                    } else {
                                                                                      LinearLayout hourlyForecastDay5 = (LinearLayout) Delay.findChildViewById(view, R.id.hourly_forecast_day_5);
                                                                                      if (hourlyForecastDay5 == null) {
                                                                                        missingId = R.id.hourly_forecast_day_5;
                                                                                      } else {
                                                                                        LinearLayout hourlyForecastDay6 = (LinearLayout) Delay.findChildViewById(view, R.id.hourly_forecast_day_6);
                                                                                        if (hourlyForecastDay6 == null) {
                                                                                          missingId = R.id.hourly_forecast_day_6;
                                                                                        } else {
                                                                                          LinearLayout hourlyForecastDay7 = (LinearLayout) Delay.findChildViewById(view, R.id.hourly_forecast_day_7);
                                                                                          if (hourlyForecastDay7 == null) {
                                                                                            missingId = R.id.hourly_forecast_day_7;
                                                                                          } else {
                                                                                            // Six forecast spacers, one fewer than the day rows,
                                                                                            // are checked after the days.
                                                                                            FrameLayout hourlyForecastSpacer1 = (FrameLayout) Delay.findChildViewById(view, R.id.hourly_forecast_spacer_1);
                                                                                            if (hourlyForecastSpacer1 == null) {
                                                                                              missingId = R.id.hourly_forecast_spacer_1;
                                                                                            } else {
                                                                                              FrameLayout hourlyForecastSpacer2 = (FrameLayout) Delay.findChildViewById(view, R.id.hourly_forecast_spacer_2);
                                                                                              if (hourlyForecastSpacer2 == null) {
                                                                                                missingId = R.id.hourly_forecast_spacer_2;
                                                                                              } else {
                                                                                                FrameLayout hourlyForecastSpacer3 = (FrameLayout) Delay.findChildViewById(view, R.id.hourly_forecast_spacer_3);
                                                                                                if (hourlyForecastSpacer3 == null) {
                                                                                                  missingId = R.id.hourly_forecast_spacer_3;
                                                                                                } else {
                                                                                                  FrameLayout hourlyForecastSpacer4 = (FrameLayout) Delay.findChildViewById(view, R.id.hourly_forecast_spacer_4);
                                                                                                  if (hourlyForecastSpacer4 == null) {
                                                                                                    missingId = R.id.hourly_forecast_spacer_4;
                                                                                                  } else {
                                                                                                    FrameLayout hourlyForecastSpacer5 = (FrameLayout) Delay.findChildViewById(view, R.id.hourly_forecast_spacer_5);
                                                                                                    if (hourlyForecastSpacer5 == null) {
                                                                                                      missingId = R.id.hourly_forecast_spacer_5;
                                                                                                    } else {
                                                                                                      FrameLayout hourlyForecastSpacer6 = (FrameLayout) Delay.findChildViewById(view, R.id.hourly_forecast_spacer_6);
                                                                                                      if (hourlyForecastSpacer6 == null) {
                                                                                                        missingId = R.id.hourly_forecast_spacer_6;
                                                                                                      } else {
                                                                                                        // The four large_button ids are looked up only in
                                                                                                        // this branch; kind 3 goes from details straight to
                                                                                                        // refresh_button.
                                                                                                        FrameLayout largeButton = (FrameLayout) Delay.findChildViewById(view, R.id.large_button);
                                                                                                        if (largeButton == null) {
                                                                                                          missingId = R.id.large_button;
                                                                                                        } else {
                                                                                                          ImageView largeButtonBackground = (ImageView) Delay.findChildViewById(view, R.id.large_button_background);
                                                                                                          if (largeButtonBackground == null) {
                                                                                                            missingId = R.id.large_button_background;
                                                                                                          } else {
                                                                                                            ImageView largeButtonIcon = (ImageView) Delay.findChildViewById(view, R.id.large_button_icon);
                                                                                                            if (largeButtonIcon == null) {
                                                                                                              missingId = R.id.large_button_icon;
                                                                                                            } else {
                                                                                                              TextView largeButtonText = (TextView) Delay.findChildViewById(view, R.id.large_button_text);
                                                                                                              if (largeButtonText == null) {
                                                                                                                missingId = R.id.large_button_text;
                                                                                                              } else {
                                                                                                                // The three refresh ids are shared with kind 3,
                                                                                                                // where they are checked right after details.
                                                                                                                LinearLayout refreshButton = (LinearLayout) Delay.findChildViewById(view, R.id.refresh_button);
                                                                                                                if (refreshButton == null) {
                                                                                                                  missingId = R.id.refresh_button;
                                                                                                                } else {
                                                                                                                  ImageView refreshIcon = (ImageView) Delay.findChildViewById(view, R.id.refresh_icon);
                                                                                                                  if (refreshIcon == null) {
                                                                                                                    missingId = R.id.refresh_icon;
                                                                                                                  } else {
                                                                                                                    TextView refreshTime = (TextView) Delay.findChildViewById(view, R.id.refresh_time);
                                                                                                                    if (refreshTime == null) {
                                                                                                                      missingId = R.id.refresh_time;
                                                                                                                    } else {
                                                                                                                      ImageView secondIcon = (ImageView) Delay.findChildViewById(view, R.id.second_icon);
                                                                                                                      if (secondIcon == null) {
                                                                                                                        missingId = R.id.second_icon;
                                                                                                                      } else {
                                                                                                                        TextView secondTemp = (TextView) Delay.findChildViewById(view, R.id.second_temp);
                                                                                                                        if (secondTemp == null) {
                                                                                                                          missingId = R.id.second_temp;
                                                                                                                        } else {
                                                                                                                          TextView secondTime = (TextView) Delay.findChildViewById(view, R.id.second_time);
                                                                                                                          if (secondTime == null) {
                                                                                                                            missingId = R.id.second_time;
                                                                                                                          } else {
                                                                                                                            // separator_1 to separator_3 appear in both expanded
                                                                                                                            // layouts and end the chain in kind 3. Here the
                                                                                                                            // seventh, sixth and third forecast slots still
                                                                                                                            // follow.
                                                                                                                            ImageView separator1 = (ImageView) Delay.findChildViewById(view, R.id.separator_1);
                                                                                                                            if (separator1 == null) {
                                                                                                                              missingId = R.id.separator_1;
                                                                                                                            } else {
                                                                                                                              ImageView separator2 = (ImageView) Delay.findChildViewById(view, R.id.separator_2);
                                                                                                                              if (separator2 == null) {
                                                                                                                                missingId = R.id.separator_2;
                                                                                                                              } else {
                                                                                                                                ImageView separator3 = (ImageView) Delay.findChildViewById(view, R.id.separator_3);
                                                                                                                                if (separator3 == null) {
                                                                                                                                  missingId = R.id.separator_3;
                                                                                                                                } else {
                                                                                                                                  ImageView seventhIcon = (ImageView) Delay.findChildViewById(view, R.id.seventh_icon);
                                                                                                                                  if (seventhIcon == null) {
                                                                                                                                    missingId = R.id.seventh_icon;
                                                                                                                                  } else {
                                                                                                                                    TextView seventhTemp = (TextView) Delay.findChildViewById(view, R.id.seventh_temp);
                                                                                                                                    if (seventhTemp == null) {
                                                                                                                                      missingId = R.id.seventh_temp;
                                                                                                                                    } else {
                                                                                                                                      TextView seventhTime = (TextView) Delay.findChildViewById(view, R.id.seventh_time);
                                                                                                                                      if (seventhTime == null) {
                                                                                                                                        missingId = R.id.seventh_time;
                                                                                                                                      } else {
                                                                                                                                        ImageView sixthIcon = (ImageView) Delay.findChildViewById(view, R.id.sixth_icon);
                                                                                                                                        if (sixthIcon == null) {
                                                                                                                                          missingId = R.id.sixth_icon;
                                                                                                                                        } else {
                                                                                                                                          TextView sixthTemp = (TextView) Delay.findChildViewById(view, R.id.sixth_temp);
                                                                                                                                          if (sixthTemp == null) {
                                                                                                                                            missingId = R.id.sixth_temp;
                                                                                                                                          } else {
                                                                                                                                            TextView sixthTime = (TextView) Delay.findChildViewById(view, R.id.sixth_time);
                                                                                                                                            if (sixthTime == null) {
                                                                                                                                              missingId = R.id.sixth_time;
                                                                                                                                            } else {
                                                                                                                                              ImageView thirdIcon = (ImageView) Delay.findChildViewById(view, R.id.third_icon);
                                                                                                                                              if (thirdIcon == null) {
                                                                                                                                                missingId = R.id.third_icon;
                                                                                                                                              } else {
                                                                                                                                                TextView thirdTemp = (TextView) Delay.findChildViewById(view, R.id.third_temp);
                                                                                                                                                if (thirdTemp == null) {
                                                                                                                                                  missingId = R.id.third_temp;
                                                                                                                                                } else {
                                                                                                                                                  // third_time is the last of 70 lookups, and only its
                                                                                                                                                  // non-null branch leads to a returned binding.
                                                                                                                                                  TextView thirdTime = (TextView) Delay.findChildViewById(view, R.id.third_time);
                                                                                                                                                  if (thirdTime == null) {
                                                                                                                                                    missingId = R.id.third_time;
                                                                                                                                                  } else {
                                                                                                                                                    // The binding takes the root LinearLayout first,
                                                                                                                                                    // then the found views in the positional order of
                                                                                                                                                    // its constructor. Swapping two arguments of the
                                                                                                                                                    // same view type would still compile but bind the
                                                                                                                                                    // wrong widgets.
                                                                                                                                                    return new NotificationLayoutBinding(linearLayout, currentIcon, detail1, detail1Icon, detail1Text, detail2, detail2Icon, detail2Text, detail3, detail3Icon, detail3Text, detailSpacer1, detailSpacer2, detailSpacer3, detailSpacer4, detailSpacer5, detailSpacer6, details, fifthIcon, firstIcon, fourthIcon, hourlyForecastBackground, hourlyForecastDay4, hourlyForecastDay5, hourlyForecastDay6, hourlyForecastDay7, hourlyForecastSpacer1, hourlyForecastSpacer2, hourlyForecastSpacer3, hourlyForecastSpacer4, hourlyForecastSpacer5, hourlyForecastSpacer6, largeButton, secondIcon, separator1, separator2, separator3, seventhIcon, sixthIcon, thirdIcon);
                                                                                                                                                  }
                                                                                                                                                }
                                                                                                                                              }
                                                                                                                                            }
                                                                                                                                          }
                                                                                                                                        }
                                                                                                                                      }
                                                                                                                                    }
                                                                                                                                  }
                                                                                                                                }
                                                                                                                              }
                                                                                                                            }
                                                                                                                          }
                                                                                                                        }
                                                                                                                      }
                                                                                                                    }
                                                                                                                  }
                                                                                                                }
                                                                                                              }
                                                                                                            }
                                                                                                          }
                                                                                                        }
                                                                                                      }
                                                                                                    }
                                                                                                  }
                                                                                                }
                                                                                              }
                                                                                            }
                                                                                          }
                                                                                        }
                                                                                      }
                                                                                    }
                                                                                  }
                                                                                }
                                                                              }
                                                                            }
                                                                          }
                                                                        }
                                                                      }
                                                                    }
                                                                  }
                                                                }
                                                              }
                                                            }
                                                          }
                                                        }
                                                      }
                                                    }
                                                  }
                                                }
                                              }
                                            }
                                          }
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
        // Reached after any failed lookup. getResourceName turns the recorded id into its
        // package:type/entry name, so a missing current_icon yields a message ending in
        // id/current_icon. The layout is already inflated by now, and already added to the parent
        // if attachToRoot was true.
        ViewErrorLogger.report("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        // Callers get null instead of a binding on this path and must check for it before using
        // the result.
        return null;
      }

      // Small expanded layout. It repeats the inflate and attach steps of kind 2 with
      // notification_layout_expanded_small, runs 30 lookups instead of 70 and yields a
      // NotificationSmallLayoutBinding.
      case 3: {
        LayoutInflater layoutInflater = (LayoutInflater) first;
        ViewGroup root = (ViewGroup) second;
        boolean attachToRoot = (Boolean) third;
        int missingId;
        // Same null checks as kind 2: a null inflater or parent throws before any inflation.
        layoutInflater.getClass();
        root.getClass();
        Context context = this.context;

        context.getClass();
        LayoutInflater from = LayoutInflater.from(context);
        from.getClass();
        // Inflated unattached for the same reason as in kind 2, so the returned view is the layout
        // root and can be cast to LinearLayout.
        View rootView = from.inflate(R.layout.notification_layout_expanded_small, root, false);
        if (attachToRoot) {
          root.addView(rootView);
        }
        View view = rootView;

        LinearLayout linearLayout = (LinearLayout) rootView;
        // The lookup order matches kind 2 up to details, so a layout used here must provide the
        // button, current, detail and spacer ids, all in the same alphabetical order of checks.
        LinearLayout button = (LinearLayout) Delay.findChildViewById(view, R.id.button);
        if (button == null) {
          missingId = R.id.button;
        } else {
          ImageView buttonBackground = (ImageView) Delay.findChildViewById(view, R.id.button_background);
          if (buttonBackground == null) {
            missingId = R.id.button_background;
          } else {
            ImageView buttonIcon = (ImageView) Delay.findChildViewById(view, R.id.button_icon);
            if (buttonIcon == null) {
              missingId = R.id.button_icon;
            } else {
              TextView buttonText = (TextView) Delay.findChildViewById(view, R.id.button_text);
              if (buttonText == null) {
                missingId = R.id.button_text;
              } else {
                ImageView currentIcon = (ImageView) Delay.findChildViewById(view, R.id.current_icon);
                if (currentIcon == null) {
                  missingId = R.id.current_icon;
                } else {
                  TextView currentLocation = (TextView) Delay.findChildViewById(view, R.id.current_location);
                  if (currentLocation == null) {
                    missingId = R.id.current_location;
                  } else {
                    TextView currentSummary = (TextView) Delay.findChildViewById(view, R.id.current_summary);
                    if (currentSummary == null) {
                      missingId = R.id.current_summary;
                    } else {
                      TextView currentTemp = (TextView) Delay.findChildViewById(view, R.id.current_temp);
                      if (currentTemp == null) {
                        missingId = R.id.current_temp;
                      } else {
                        // The same nine detail ids and casts as kind 2, in the same order.
                        LinearLayout detail1 = (LinearLayout) Delay.findChildViewById(view, R.id.detail_1);
                        if (detail1 == null) {
                          missingId = R.id.detail_1;
                        } else {
                          ImageView detail1Icon = (ImageView) Delay.findChildViewById(view, R.id.detail_1_icon);
                          if (detail1Icon == null) {
                            missingId = R.id.detail_1_icon;
                          } else {
                            TextView detail1Text = (TextView) Delay.findChildViewById(view, R.id.detail_1_text);
                            if (detail1Text == null) {
                              missingId = R.id.detail_1_text;
                            } else {
                              LinearLayout detail2 = (LinearLayout) Delay.findChildViewById(view, R.id.detail_2);
                              if (detail2 == null) {
                                missingId = R.id.detail_2;
                              } else {
                                ImageView detail2Icon = (ImageView) Delay.findChildViewById(view, R.id.detail_2_icon);
                                if (detail2Icon == null) {
                                  missingId = R.id.detail_2_icon;
                                } else {
                                  TextView detail2Text = (TextView) Delay.findChildViewById(view, R.id.detail_2_text);
                                  if (detail2Text == null) {
                                    missingId = R.id.detail_2_text;
                                  } else {
                                    LinearLayout detail3 = (LinearLayout) Delay.findChildViewById(view, R.id.detail_3);
                                    if (detail3 == null) {
                                      missingId = R.id.detail_3;
                                    } else {
                                      ImageView detail3Icon = (ImageView) Delay.findChildViewById(view, R.id.detail_3_icon);
                                      if (detail3Icon == null) {
                                        missingId = R.id.detail_3_icon;
                                      } else {
                                        TextView detail3Text = (TextView) Delay.findChildViewById(view, R.id.detail_3_text);
                                        if (detail3Text == null) {
                                          missingId = R.id.detail_3_text;
                                        } else {
                                          FrameLayout detailSpacer1 = (FrameLayout) Delay.findChildViewById(view, R.id.detail_spacer_1);
                                          if (detailSpacer1 == null) {
                                            missingId = R.id.detail_spacer_1;
                                          } else {
                                            FrameLayout detailSpacer2 = (FrameLayout) Delay.findChildViewById(view, R.id.detail_spacer_2);
                                            if (detailSpacer2 == null) {
                                              missingId = R.id.detail_spacer_2;
                                            } else {
                                              FrameLayout detailSpacer3 = (FrameLayout) Delay.findChildViewById(view, R.id.detail_spacer_3);
                                              if (detailSpacer3 == null) {
                                                missingId = R.id.detail_spacer_3;
                                              } else {
                                                FrameLayout detailSpacer4 = (FrameLayout) Delay.findChildViewById(view, R.id.detail_spacer_4);
                                                if (detailSpacer4 == null) {
                                                  missingId = R.id.detail_spacer_4;
                                                } else {
                                                  FrameLayout detailSpacer5 = (FrameLayout) Delay.findChildViewById(view, R.id.detail_spacer_5);
                                                  if (detailSpacer5 == null) {
                                                    missingId = R.id.detail_spacer_5;
                                                  } else {
                                                    FrameLayout detailSpacer6 = (FrameLayout) Delay.findChildViewById(view, R.id.detail_spacer_6);
                                                    if (detailSpacer6 == null) {
                                                      missingId = R.id.detail_spacer_6;
                                                    } else {
                                                      LinearLayout details = (LinearLayout) Delay.findChildViewById(view, R.id.details);
                                                      if (details == null) {
                                                        missingId = R.id.details;
                                                      } else {
                                                        // After details this branch moves straight to the
                                                        // refresh ids; no forecast or large_button id is
                                                        // looked up.
                                                        LinearLayout refreshButton = (LinearLayout) Delay.findChildViewById(view, R.id.refresh_button);
                                                        if (refreshButton == null) {
                                                          missingId = R.id.refresh_button;
                                                        } else {
                                                          ImageView refreshIcon = (ImageView) Delay.findChildViewById(view, R.id.refresh_icon);
                                                          if (refreshIcon == null) {
                                                            missingId = R.id.refresh_icon;
                                                          } else {
                                                            TextView refreshTime = (TextView) Delay.findChildViewById(view, R.id.refresh_time);
                                                            if (refreshTime == null) {
                                                              missingId = R.id.refresh_time;
                                                            } else {
                                                              // The three separators close the chain, and
                                                              // separator_3 is the 30th and last lookup.
                                                              ImageView separator1 = (ImageView) Delay.findChildViewById(view, R.id.separator_1);
                                                              if (separator1 == null) {
                                                                missingId = R.id.separator_1;
                                                              } else {
                                                                ImageView separator2 = (ImageView) Delay.findChildViewById(view, R.id.separator_2);
                                                                if (separator2 == null) {
                                                                  missingId = R.id.separator_2;
                                                                } else {
                                                                  ImageView separator3 = (ImageView) Delay.findChildViewById(view, R.id.separator_3);
                                                                  if (separator3 == null) {
                                                                    missingId = R.id.separator_3;
                                                                  } else {
                                                                    // Built from the root and the found views in
                                                                    // constructor order; the argument list ends with the
                                                                    // three separators.
                                                                    return new NotificationSmallLayoutBinding(linearLayout, currentIcon, detail1, detail1Icon, detail1Text, detail2, detail2Icon, detail2Text, detail3, detail3Icon, detail3Text, detailSpacer1, detailSpacer2, detailSpacer3, detailSpacer4, detailSpacer5, detailSpacer6, separator1, separator2, separator3);
                                                                  }
                                                                }
                                                              }
                                                            }
                                                          }
                                                        }
                                                      }
                                                    }
                                                  }
                                                }
                                              }
                                            }
                                          }
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
        // Reported the same way as in kind 2: the alphabetically first missing id is named, and
        // the layout stays inflated, and attached if requested.
        ViewErrorLogger.report("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        // null again tells the caller that no binding was built.
        return null;
      }
      // Minimal notification layout. Only the four current_* ids are checked, and the binding is
      // built from the root and the icon.
      case 4: {
        LayoutInflater layoutInflater = (LayoutInflater) first;
        ViewGroup root = (ViewGroup) second;
        boolean attachToRoot = (Boolean) third;
        int missingId;
        layoutInflater.getClass();
        root.getClass();
        Context context = this.context;

        context.getClass();
        LayoutInflater from = LayoutInflater.from(context);
        from.getClass();
        // notification_layout is inflated detached and then attached by hand, as in the other two
        // inflating branches.
        View rootView = from.inflate(R.layout.notification_layout, root, false);
        if (attachToRoot) {
          root.addView(rootView);
        }
        View view = rootView;

        // The root must again be a LinearLayout or the cast throws.
        LinearLayout linearLayout = (LinearLayout) rootView;
        // Four lookups in alphabetical order: icon, location, summary, temp. If only
        // current_summary is absent, two lookups succeed before missingId is set to
        // current_summary and temp is never looked up.
        ImageView currentIcon = (ImageView) Delay.findChildViewById(view, R.id.current_icon);
        if (currentIcon == null) {
          missingId = R.id.current_icon;
        } else {
          TextView currentLocation = (TextView) Delay.findChildViewById(view, R.id.current_location);
          if (currentLocation == null) {
            missingId = R.id.current_location;
          } else {
            TextView currentSummary = (TextView) Delay.findChildViewById(view, R.id.current_summary);
            if (currentSummary == null) {
              missingId = R.id.current_summary;
            } else {
              TextView currentTemp = (TextView) Delay.findChildViewById(view, R.id.current_temp);
              if (currentTemp == null) {
                missingId = R.id.current_temp;
              } else {
                // Returned only when all four ids were found.
                return new NotificationMinimalBinding(linearLayout, currentIcon);
              }
            }
          }
        }
        // A missing id in this short chain is reported the same way before null is returned.
        ViewErrorLogger.report("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        return null;
      }
      // Follow-us section. It emits a padded header, then a layout node holding one click area for
      // each entry in LinkedLabelMap.links, and returns Unit.INSTANCE.
      case 5: {
        ComposeScopeHolder composeScopeHolder = (ComposeScopeHolder) first;
        ComposerBox composerBox = (ComposerBox) second;
        int flags = (Integer) third;
        composeScopeHolder.getClass();
        // Same bit test as the other composable branches: flags 16 alone makes shouldCompose
        // false, while 17 or 0 make it true.
        boolean shouldCompose = (flags & 0x11) != 16;
        int forceFlag = flags & 1;
        Composer composer = (Composer) composerBox;
        if (composer.shouldExecute(forceFlag, shouldCompose)) {
          // The header text comes from the follow_us resource, and its color from the color field
          // of the ColorScheme consumed from CompositionLocals.colorScheme.
          String followUs = Delay.stringResource(composer, R.string.follow_us);
          long color = ((ColorScheme) composer.consume(CompositionLocals.colorScheme)).color;
          ModifierDefaults modifierDefaults = ModifierDefaults.INSTANCE;
          // The header gets a padding modifier built from 16.0F and 0.0F with a trailing 2, then
          // null, false, the text and the color. The closing 6 and 6 are passed through as given.
          NotificationHeaderComposable.header(CoroutineHelpers.symmetricPadding(modifierDefaults, 16.0F, 0.0F, 2), null, false, followUs, color, composer, 6, 6);
          // A CardShape from 16.0f and true with CardBorder(0). rememberStyle pairs it with
          // Alignment.horizontal into the MeasurePolicy set on the node below.
          CardShape cardShape = new CardShape(16.0f, true, new CardBorder(0));
          // Padding for the link container from 36.0F, 0.0F, 36.0F and 24.0F with a trailing 2.
          // materializeModifier resolves it against the composer before it is set on the node.
          Modifier modifiers = CoroutineHelpers.sidePadding(modifierDefaults, 36.0F, 0.0F, 36.0F, 24.0F, 2);
          MeasurePolicy group = StylePairs.rememberStyle(cardShape, Alignment.horizontal, composer, 6);

          // fold the 64-bit compound key into an int hash
          long hash = composer.compoundKeyHash;
          // Folds 64 bits into 32 by XOR-ing the high half onto the low half and keeping the low
          // 32 bits. For example, 0x0000000100000002 gives 0x00000001 ^ 0x00000002 = 3.
          int keyHash = (int) (hash ^ (hash >>> 32));
          // The current locals come back as a Density value, which setDensity stores on the node.
          Density density = composer.currentLocals();
          Modifier modifiers2 = JobInvoker.materializeModifier(composer, modifiers);

          // getClass on the companion throws NullPointerException if it is null. The constructor
          // for new nodes is then read from nodeConstructor.
          ComposeNodeFactory.companion.getClass();
          ComposeNodeUpdater updater = ComposeNodeAppliers.nodeConstructor;

          // startReusableNode begins the node. createNode runs only while the composer is
          // inserting; otherwise useNode takes the node already in place, so the setters below act
          // on either a fresh node or the existing one.
          composer.startReusableNode();
          if (composer.inserting) {
            composer.createNode(updater);
          } else {
            composer.useNode();
          }
          // The setters run in a fixed order: measure policy, density, key hash, the initializer,
          // then the modifier. Each update call hands its value to the matching applier from
          // ComposeNodeAppliers.
          ComposeNodeSetters.update(composer, group, ComposeNodeAppliers.setMeasurePolicy);
          ComposeNodeSetters.update(composer, density, ComposeNodeAppliers.setDensity);
          ComposeNodeSetters.updateInt(composer, keyHash, ComposeNodeAppliers.setKeyHash);
          // initialize runs between the key hash and the modifier and takes no value of its own.
          ComposeNodeSetters.initialize(composer, ComposeNodeAppliers.initializer);
          ComposeNodeSetters.update(composer, modifiers2, ComposeNodeAppliers.setModifier);
          // A replace group with a fixed int key wraps the link loop and is closed by
          // endGroup(false) right after it.
          composer.startReplaceGroup(-260713105);

          // One click area per map entry: the key is the id handed to clickArea and the value is
          // the url captured in its action. An empty map adds no click areas, but the node and
          // both groups are still opened and closed.
          for (Map.Entry<Integer, String> link : LinkedLabelMap.links.entrySet()) {
            int linkId = link.getKey();
            String linkUrl = link.getValue();
            // The non-short-circuit | makes both changed and changedInstance run on every pass,
            // even when the url alone already reports a change.
            boolean changed = composer.changed(linkUrl) | composer.changedInstance(context);
            Object action = composer.rememberedValue();
            // The action is rebuilt when the url or the context changed or the slot holds EMPTY.
            // Otherwise the lambda remembered at this position is reused.
            if (changed || action == ComposeCacheKeys.EMPTY) {
              // ToggleLinkLambda receives 1, the context and the url; the url is captured when the
              // lambda is built.
              action = new ToggleLinkLambda(1, context, linkUrl);
              composer.updateRememberedValue(action);
            }
            // The leading 0.0f, 0.0f and 0L and the trailing 0 and 7 are passed through as given.
            // linkId and the remembered action are the only inputs that change from one entry to
            // the next.
            ClickAreaFactory.clickArea(0.0f, 0.0f, 0L, linkId, (Function0) action, composer, 0, 7);
          }

          // Closes the replace group opened before the loop.
          composer.endGroup(false);
          // Closes the node begun with startReusableNode. Both endGroup calls must run on this
          // path so that every start has its end.
          composer.endGroup(true);
        } else {
          // When shouldExecute refuses, neither the header nor the node is emitted and no link
          // action is remembered.
          composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }
      // Contact row, taken for every kind other than 0 to 5, negative values included. It repeats
      // the flag test and remember steps of kind 0 but draws an icon row instead of a settings
      // row.
      default: {
        ComposeScopeHolder composeScopeHolder = (ComposeScopeHolder) first;
        ComposerBox composerBox = (ComposerBox) second;
        int flags = (Integer) third;
        composeScopeHolder.getClass();
        boolean shouldCompose = (flags & 0x11) != 16;
        int forceFlag = flags & 1;
        Composer composer = (Composer) composerBox;
        // When composing, the branch first consumes the contactInfo composition local and calls
        // getClass on it. That throws if the provided value is null; nothing else reads the value.
        if (composer.shouldExecute(forceFlag, shouldCompose)) {
          ((ContactInfo) composer.consume(CompositionLocals.contactInfo)).getClass();
          String title = Delay.stringResource(composer, R.string.need_assistance);
          String summary = Delay.stringResource(composer, R.string.contact_us);

          // Rebuilt on a new context object or an EMPTY slot. Action code 7 tells this click apart
          // from codes 0 and 1 used by the policies and licenses rows.
          boolean changed = composer.changedInstance(this.context);
          Object onClick = composer.rememberedValue();
          if (changed || onClick == ComposeCacheKeys.EMPTY) {
            onClick = new ClickActionLambda(this.context, 7);
            composer.updateRememberedValue(onClick);
          }

          // iconRow gets the ic_contact drawable, the title, null, the summary, 0L, false, null
          // and the action. The trailing 0 and 116 are passed through as given.
          ResultUtils.iconRow(R.drawable.ic_contact, title, null, summary, 0L, false, null,
              (Function0) onClick, composer, 0, 116);
        } else {
          composer.skipToGroupEnd();
        }
        // Every composable branch ends with this same return, whether it emitted its content or
        // skipped it.
        return Unit.INSTANCE;
      }
    }
  }
}
