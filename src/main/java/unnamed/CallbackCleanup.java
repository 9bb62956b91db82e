/*
 * Runs one of many small deferred actions through a single Function0. A constructor stores a task
 * index and two untyped arguments, and invoke() switches on the index, casts both arguments to the
 * types that case expects, and runs that action. Most cases return Unit. Case 2 returns an
 * AppTheme whose colors come from a background bitmap, case 8 returns a regex match or null, case
 * 12 returns an int, case 18 returns a packed position, and the default case reconciles a unique
 * periodic work request. Every Throwable raised inside invoke leaves through rethrow unchanged.
 */
package unnamed;

import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.util.Size;
import android.view.textclassifier.TextClassification;

import androidx.work.impl.WorkDatabase;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.Regex;

/**
 * Deferred callbacks; the task index selects which action runs.
 */
public final class CallbackCleanup implements Function0 {
   /**
    * Chooses the switch branch in invoke; indexes 0 to 21 have their own case, and any other value
    * falls to the work-scheduling default.
    */
   public final int taskIndex;
   /**
    * Untyped first argument. Each case casts it to its own expected type, so a mismatched pairing
    * with taskIndex surfaces as a ClassCastException when invoke runs, not at construction.
    */
   public final Object primary;
   /**
    * Untyped second argument, cast per case like primary; in several cases it is a state holder
    * whose current value is read only when invoke runs, not when the callback is built.
    */
   public final Object secondary;

   /**
    * General constructor: the caller must pair the index with arguments of exactly the types that
    * case casts to.
    */
   public CallbackCleanup(int taskIndex, Object primary, Object secondary) {
      this.taskIndex = taskIndex;
      this.primary = primary;
      this.secondary = secondary;
   }

   /**
    * Fixes the index at 19, the link-click case, storing the annotated range as primary and the
    * URL opener as secondary.
    */
   public CallbackCleanup(AttributeListView listView, AnnotatedRange holder, UrlOpener opener) {
      this.taskIndex = 19;
      this.primary = holder;
      this.secondary = opener;
   }

   /**
    * Dispatches on taskIndex. Returns Unit for side-effect cases, a computed value for cases 2, 8,
    * 12 and 18, and null where a case gives up after reporting an error.
    */
   @Override
   public final Object invoke() {
      // Catches every Throwable so that checked exceptions thrown by the cases can leave invoke,
      // whose signature declares none.
      try {
         int task = this.taskIndex;
         // Stays null unless a case assigns it, so the early returns after ErrorReporter.fail()
         // and the regex miss in case 8 all yield null.
         Object result = null;
         switch (task) {
            case 0: {
               CoroutineContextProvider coroutineScope = (CoroutineContextProvider) this.primary;
               BooleanState2 state = (BooleanState2) this.secondary;
               // Starts the state update as a coroutine in the given scope and returns
               // immediately, without waiting for it.
               Launcher.launch(coroutineScope, null, null, new StateUpdateTask(state, null, 0), 3);
               return Unit.INSTANCE;
            }
            case 1: {
               HomeRouteState routeState = (HomeRouteState) this.primary;
               Navigator navigator = (Navigator) this.secondary;
               // Clears the selection before navigating, so the destination never sees the old
               // selected item.
               routeState.selection.set(null);
               // navigateBack reports whether there was an entry to pop; only when nothing could
               // be popped does it navigate to "home" explicitly.
               if (!navigator.navigateBack()) {
                  navigator.navigate("home", new NavigationOptions(11));
               }

               return Unit.INSTANCE;
            }
            case 2: {
               Context ctx = (Context) this.primary;
               // The theme state is read from the flow at call time, so the theme is built from
               // the latest value, not from the value present when this callback was created.
               ThemeConfig weatherState = (ThemeConfig) ((ListStateFlow) this.secondary).getValue();
               ctx.getClass();
               weatherState.getClass();
               Units units = weatherState.units;
               WeatherTheme theme = weatherState.theme;
               // The background resource depends on both the theme's background style and the
               // units setting; that bitmap is decoded and then used to derive the palette.
               int backgroundRes = FlowBuilder.backgroundFor(theme.backgroundStyle, units);
               Bitmap bitmap = BitmapFactory.decodeResource(ctx.getResources(), backgroundRes);
               CacheIndexStore palette = new PaletteBuilder(bitmap).generate();
               boolean isDark = weatherState.darkMode;
               // The color source's ordinal picks the first swatch to try: 0 uses the swatch
               // stored for PaletteTarget.defaultTarget, and 1 uses the dominant swatch.
               int ordinal = theme.colorSource.ordinal();
               Integer swatchColor;
               if (ordinal != 0) {
                  if (ordinal != 1) {
                     // Any other color source ordinal is reported as an error, and the case
                     // returns null without building a theme.
                     ErrorReporter.fail();
                     return result;
                  }
                  ColorSwatch dominant = (ColorSwatch) palette.dominantSwatch;
                  if (dominant != null) {
                     swatchColor = dominant.rgb;
                  } else {
                     swatchColor = null;
                  }
               } else {
                  ColorSwatch targeted = (ColorSwatch) ((SwatchMap) palette.targetSwatches).get(PaletteTarget.defaultTarget);
                  if (targeted != null) {
                     swatchColor = targeted.rgb;
                  } else {
                     swatchColor = null;
                  }
               }

               SeedScheme seedScheme;
               if (swatchColor == null) {
                  // No usable swatch: pick a seed color from hue clusters of a downscaled copy
                  int originalWidth = bitmap.getWidth();
                  Bitmap sampledBitmap;
                  boolean recycleSampled;
                  // Images over 12544 pixels are shrunk before quantizing, to bound the work. For
                  // example, 448x224 (100352 pixels) gives a ratio of sqrt(12544/100352) ≈ 0.354,
                  // and the copy becomes 158x79, which is 12482 pixels.
                  if (bitmap.getHeight() * originalWidth > 12544) {
                     int width = bitmap.getWidth();
                     int height = bitmap.getHeight();
                     int area = width * height;
                     double resizeRatio;
                     if (area > 12544) {
                        // Scaling both sides by the square root of the area ratio keeps the aspect
                        // ratio while bringing the pixel count down to about 12544.
                        resizeRatio = Math.sqrt(12544.0 / area);
                     } else {
                        resizeRatio = 1.0;
                     }

                     int scaledWidth = (int) (width * resizeRatio);
                     int scaledHeight = (int) (height * resizeRatio);
                     // A very thin image can truncate one side to 0, and createScaledBitmap needs
                     // positive sizes, so each side is forced to at least 1.
                     int finalWidth = scaledWidth == 0 ? 1 : scaledWidth;
                     int finalHeight = scaledHeight == 0 ? 1 : scaledHeight;
                     Size size = new Size(finalWidth, finalHeight);
                     sampledBitmap = Bitmap.createScaledBitmap(bitmap, size.getWidth(), size.getHeight(), false);
                     sampledBitmap.getClass();
                     recycleSampled = true;
                  } else {
                     // Small images are quantized directly. The original bitmap must then not be
                     // recycled here, because it is recycled at the end of this case.
                     sampledBitmap = bitmap;
                     recycleSampled = false;
                  }

                  PaletteBuilder builder = new PaletteBuilder(sampledBitmap);
                  // Caps quantization at 5 swatches, so the seed-color search below weighs at most
                  // five colors.
                  builder.maxColorCount = 5;
                  builder.resizeArea = 12544;
                  builder.resizeMaxDimension = -1;
                  CacheIndexStore quantized = builder.generate();
                  // Only the scaled copy is recycled here. The decoded original stays alive until
                  // the scheme is built and is recycled afterwards.
                  if (recycleSampled) {
                     sampledBitmap.recycle();
                  }

                  // Orders the swatches with the given comparator before they are put into the
                  // map, so when two swatches share an rgb value, the later one's population wins.
                  List swatches = Collections.unmodifiableList((List) quantized.swatches);
                  swatches.getClass();
                  Iterable sortedSwatches = CollectionsKt.S(swatches, new SortOrderComparator(5));
                  sortedSwatches.getClass();
                  // Maps each swatch color int to its pixel population. The color int is the key
                  // used by every map that follows.
                  HashMap populations = new HashMap<>();
                  for (ColorSwatch swatch : (Iterable<ColorSwatch>) sortedSwatches) {
                     populations.put(swatch.rgb, swatch.population);
                  }

                  // Sums all populations. An empty palette has nothing to sum, so it is reported
                  // as unsupported and the case returns null.
                  Iterator iterator = ((Iterable) populations.values()).iterator();
                  if (!iterator.hasNext()) {
                     SingletonFactory.throwUnsupported("Empty collection can't be reduced.");
                     return null;
                  }

                  Object accumulator = iterator.next();
                  while (iterator.hasNext()) {
                     int pixelCount = ((Number) iterator.next()).intValue();
                     accumulator = ((Number) accumulator).intValue() + pixelCount;
                  }

                  double totalPixels = ((Number) accumulator).intValue();
                  // True only when the summed population is zero. In that case the hue-window
                  // threshold below is skipped, so any color with chroma of at least 5 stays a
                  // candidate.
                  boolean isGrayscaleImage = totalPixels == 0.0;
                  // Each color's share of all pixels. For example, populations 300 and 100 give
                  // 0.75 and 0.25.
                  LinkedHashMap normalizedPixelWeights = new LinkedHashMap<>(MapFactory.capacity(populations.size()));
                  for (Map.Entry entry : (Set<Map.Entry>) populations.entrySet()) {
                     normalizedPixelWeights.put(entry.getKey(), ((Number) entry.getValue()).intValue() / totalPixels);
                  }

                  // Converts each color key once into its HctColor, so the hue and chroma reads in
                  // later passes reuse it.
                  LinkedHashMap hslColors = new LinkedHashMap<>(MapFactory.capacity(populations.size()));
                  for (Map.Entry sourceColor : (Set<Map.Entry>) populations.entrySet()) {
                     hslColors.put(sourceColor.getKey(), HctColor.fromInt(((Number) sourceColor.getKey()).intValue()));
                  }

                  ArrayList hueDistribution = new ArrayList<>(360);
                  // One bucket per whole degree of hue, 0 to 359, each starting at zero weight.
                  for (int hueIndex = 0; hueIndex < 360; hueIndex++) {
                     hueDistribution.add(Double.valueOf(0.0));
                  }

                  // Copies the zeroed list, and this copy receives the weights. A rounded hue of
                  // 360 wraps to bucket 0 through the modulo.
                  ArrayList validHueCounts = new ArrayList<>(hueDistribution);
                  for (Map.Entry weightedColor : (Set<Map.Entry>) normalizedPixelWeights.entrySet()) {
                     Object weight = normalizedPixelWeights.get(weightedColor.getKey());
                     weight.getClass();
                     double percentage = ((Number) weight).doubleValue();
                     Object hslValue = hslColors.get(weightedColor.getKey());
                     hslValue.getClass();
                     HctColor hsl = (HctColor) hslValue;
                     // Rounds the hue to a whole degree to choose its bucket. For example, a hue
                     // of 359.6 rounds to 360 and lands in bucket 0.
                     int hue = Rounding.round(hsl.hue) % 360;
                     // Colors with chroma of 5 or less are too gray to carry a hue, so their pixel
                     // share adds to no bucket.
                     if (hsl.chroma <= 5.0F) {
                        continue;
                     }

                     validHueCounts.set(hue, ((Number) validHueCounts.get(hue)).doubleValue() + percentage);
                  }

                  // Sum of hue weights within 15 degrees on either side of each color
                  LinkedHashMap hueWindowEnd = new LinkedHashMap<>(MapFactory.capacity(populations.size()));
                  // For each color, adds up 31 buckets, from its rounded hue minus 15 to its
                  // rounded hue plus 15, giving the share of the image that lies near that hue.
                  for (Map.Entry candidate : (Set<Map.Entry>) populations.entrySet()) {
                     Object key = candidate.getKey();
                     Object hslValue = hslColors.get(candidate.getKey());
                     hslValue.getClass();
                     int centerHue = Rounding.round(((HctColor) hslValue).hue);
                     int hueWindowStart = centerHue - 15;
                     int hueWindowLast = centerHue + 15;
                     double totalWeight = 0.0;
                     if (hueWindowStart <= hueWindowLast) {
                        int i = hueWindowStart;
                        while (true) {
                           // Wraps window indexes around the hue circle. For example, -5 becomes
                           // 355 and 370 becomes 10. The window never starts below -15, so the
                           // negative branch always lands in 345 to 359.
                           int hueRotateIndex = i < 0 ? i % 360 + 360 : i >= 360 ? i % 360 : i;
                           totalWeight = ((Number) validHueCounts.get(hueRotateIndex)).doubleValue() + totalWeight;
                           if (i == hueWindowLast) {
                              break;
                           }

                           i++;
                        }
                     }

                     hueWindowEnd.put(key, totalWeight);
                  }

                  LinkedHashMap candidates = new LinkedHashMap<>();
                  for (Map.Entry colorEntry : (Set<Map.Entry>) hslColors.entrySet()) {
                     Object colorValue = colorEntry.getValue();
                     colorValue.getClass();
                     HctColor color = (HctColor) colorValue;
                     Object windowValue = hueWindowEnd.get(colorEntry.getKey());
                     windowValue.getClass();
                     double hueWindow = ((Number) windowValue).doubleValue();
                     // A color stays a candidate only if its own chroma is at least 5 and more
                     // than 1% of the image lies within its hue window, unless the total
                     // population was zero.
                     if (color.chroma >= 5.0F && (isGrayscaleImage || hueWindow > 0.01)) {
                        candidates.put(colorEntry.getKey(), colorEntry.getValue());
                     }
                  }

                  LinkedHashMap scores = new LinkedHashMap<>(MapFactory.capacity(candidates.size()));
                  for (Map.Entry baseScore : (Set<Map.Entry>) candidates.entrySet()) {
                     Object key = baseScore.getKey();
                     Object colorValue = baseScore.getValue();
                     colorValue.getClass();
                     HctColor color = (HctColor) colorValue;
                     Object windowValue = hueWindowEnd.get(baseScore.getKey());
                     windowValue.getClass();
                     // Score is 70 times the window share, plus a chroma term. For example, a
                     // window share of 0.2 and chroma 60 give 14 + (60-48)×0.3 = 17.6, while
                     // chroma 30 would add (30-48)×0.1 = -1.8 instead.
                     double proportionScore = ((Number) windowValue).doubleValue() * 70.0;
                     float chroma = color.chroma;
                     double chromaScore;
                     // Below chroma 48 the penalty slope is 0.1, and above it the reward slope is
                     // 0.3, so vivid colors gain faster than dull ones lose.
                     if (chroma < 48.0F) {
                        chromaScore = (chroma - 48.0F) * 0.1;
                     } else {
                        chromaScore = (chroma - 48.0F) * 0.3;
                     }

                     scores.put(key, chromaScore + proportionScore);
                  }

                  ArrayList rankedEntries = CollectionsKt.Y((Collection) scores.entrySet());
                  // Sorting is skipped for zero or one entry. Otherwise the comparator sets the
                  // order in which candidates are offered to the selection below.
                  if (rankedEntries.size() > 1) {
                     ListSorting.sort(new SortOrderComparator(9), rankedEntries);
                  }

                  // Take up to four colors whose hues are far enough apart, narrowing the gap from 90 to 15 degrees
                  ArrayList selectedColors = new ArrayList<>();
                  // The minimum hue gap starts at 90 degrees and drops by one degree per pass.
                  // That allows up to 76 passes before it stops at 15.
                  int windowSize = 90;
                  while (true) {
                     selectedColors.clear();
                     int candidateCount = rankedEntries.size();
                     for (int candidateIndex = 0; candidateIndex < candidateCount; candidateIndex++) {
                        Object candidateEntry = rankedEntries.get(candidateIndex);
                        int candidateHue = ((Number) ((Map.Entry) candidateEntry).getKey()).intValue();
                        boolean tooClose = false;
                        int selectedCount = selectedColors.size();
                        for (int selectedIndex = 0; selectedIndex < selectedCount; selectedIndex++) {
                           int selectedHue = ((Number) selectedColors.get(selectedIndex)).intValue();
                           Object candidateHsl = hslColors.get(candidateHue);
                           candidateHsl.getClass();
                           float candidateAngle = ((HctColor) candidateHsl).hue;
                           Object selectedHsl = hslColors.get(selectedHue);
                           selectedHsl.getClass();
                           // Circular hue distance. For example, hues 350 and 10 give 180 - |340 -
                           // 180| = 20 degrees. A candidate closer than the current gap to any
                           // already chosen color is skipped.
                           if (180.0F - Math.abs(Math.abs(candidateAngle - ((HctColor) selectedHsl).hue) - 180.0F) < windowSize) {
                              tooClose = true;
                              break;
                           }
                        }

                        if (tooClose) {
                           continue;
                        }

                        selectedColors.add(Integer.valueOf(candidateHue));
                        if (selectedColors.size() >= 4) {
                           break;
                        }
                     }

                     // A pass ends the search once it has four colors or has already used the
                     // smallest gap of 15. Otherwise the selection is rebuilt from scratch with a
                     // one-degree smaller gap.
                     if (selectedColors.size() >= 4 || windowSize == 15) {
                        break;
                     }

                     windowSize--;
                  }

                  // With no candidate at all, a fixed fallback color keeps the list non-empty for
                  // the pick below.
                  if (selectedColors.isEmpty()) {
                     selectedColors.add(Integer.valueOf(-14979341));
                  }

                  // The picked color and the dark-mode flag build the seed scheme, whose primary,
                  // secondary and neutral tonal palettes supply the theme colors.
                  int chosenColor = ((Number) CollectionsKt.C(selectedColors)).intValue();
                  seedScheme = new SeedScheme(chosenColor, isDark);
               } else {
                  int chosenColor = swatchColor;
                  seedScheme = new SeedScheme(chosenColor, isDark);
               }

               ToneRange primaryPalette = (ToneRange) seedScheme.primaryPalette;
               boolean dark = seedScheme.dark;
               ToneRange secondaryPalette = (ToneRange) seedScheme.secondaryPalette;
               ToneRange neutralPalette = (ToneRange) seedScheme.neutralPalette;
               boolean isMonochrome = weatherState.monochrome;
               ColorScheme baseScheme = weatherState.colorScheme;
               ColorScheme colors;
               // Monochrome themes take every color from the seed palettes. Otherwise only primary
               // and onPrimary come from the seed, and text, background, card, surface and brush
               // are kept from the theme's existing scheme.
               if (isMonochrome) {
                  long primaryColor = ComposeNodeSetters.color(ColorInts.toArgb(primaryPalette.tone(dark ? ToneLevel.TONE_90 : ToneLevel.TONE_50)));
                  long onPrimaryColor = ComposeNodeSetters.color(ColorInts.toArgb(primaryPalette.tone(dark ? ToneLevel.TONE_20 : ToneLevel.TONE_100)));
                  long backgroundColor = ComposeNodeSetters.color(ColorInts.toArgb(neutralPalette.tone(dark ? ToneLevel.TONE_10 : ToneLevel.TONE_99)));
                  long surfaceColor = ComposeNodeSetters.color(ColorInts.toArgb(neutralPalette.tone(dark ? ToneLevel.TONE_20 : ToneLevel.TONE_99)));
                  long cardColor = ComposeNodeSetters.color(ColorInts.toArgb(secondaryPalette.tone(dark ? ToneLevel.TONE_30 : ToneLevel.TONE_95)));
                  long secondaryTextColor = ComposeNodeSetters.color(ColorInts.toArgb(secondaryPalette.tone(ToneLevel.TONE_70)));
                  long textColor = ComposeNodeSetters.color(ColorInts.toArgb(neutralPalette.tone(dark ? ToneLevel.TONE_95 : ToneLevel.TONE_20)));
                  GradientFactory gradientFactory = GradientBrush.Companion;
                  // The background gradient runs between two neutral tones, chosen by the scheme's
                  // dark flag: 30 then 20 when dark, and 95 then 90 when light.
                  Iterable tones = ListUtils.listOf(new Integer[]{ColorInts.toArgb(neutralPalette.tone(dark ? ToneLevel.TONE_30 : ToneLevel.TONE_95)),
                        ColorInts.toArgb(neutralPalette.tone(dark ? ToneLevel.TONE_20 : ToneLevel.TONE_90))});
                  int capacity = CollectionUtils.sizeOrDefault(tones, 10);
                  ArrayList gradientColors = new ArrayList<>(capacity);
                  for (Number tone : (Iterable<Number>) tones) {
                     long toneColor = ComposeNodeSetters.color(tone.intValue());
                     gradientColors.add(new ColorValue(toneColor));
                  }

                  GradientFill gradient = GradientFactory.linear(gradientFactory, gradientColors);
                  colors = new ColorScheme(textColor, secondaryTextColor, primaryColor, onPrimaryColor, backgroundColor, cardColor, surfaceColor, gradient);
               } else {
                  long primaryColor = ComposeNodeSetters.color(ColorInts.toArgb(primaryPalette.tone(dark ? ToneLevel.TONE_90 : ToneLevel.TONE_50)));
                  long onPrimaryColor = ComposeNodeSetters.color(ColorInts.toArgb(primaryPalette.tone(dark ? ToneLevel.TONE_20 : ToneLevel.TONE_100)));
                  long textColor = baseScheme.textColor;
                  long secondaryTextColor = baseScheme.secondaryTextColor;
                  long backgroundColor = baseScheme.backgroundColor;
                  long cardColor = baseScheme.cardColor;
                  long surfaceColor = baseScheme.surfaceColor;
                  GradientBrush backgroundBrush = baseScheme.backgroundBrush;
                  backgroundBrush.getClass();
                  colors = new ColorScheme(textColor, secondaryTextColor, primaryColor, onPrimaryColor, backgroundColor, cardColor, surfaceColor, backgroundBrush);
               }

               // The decoded original bitmap is released once the palette work is finished. The
               // check avoids recycling a bitmap that is already recycled.
               if (!bitmap.isRecycled()) {
                  bitmap.recycle();
               }

               CustomThemeResources resources = weatherState.resources;
               ContactInfo contactInfo = weatherState.contactInfo;
               WeatherTheme weatherTheme = weatherState.theme;
               CustomThemeLabels labels = weatherState.labels;
               // The new theme is labeled "CustomTheme" and carries over the state's resources,
               // contact info, weather theme and labels unchanged, replacing only the colors.
               result = new AppTheme("CustomTheme", resources, colors, contactInfo, weatherTheme, labels);
               return result;
            }
            // Stores the given composable lambda as the holder's content.
            case 3:
               ((ContentHolder) this.primary).content = (Function2) this.secondary;
               return Unit.INSTANCE;
            // Unbinds the license service connection and logs that the flow was closed.
            case 4: {
               ((Context) this.primary).unbindService((LicenseServiceConnection) this.secondary);
               Log.d("ProKeyLicensingUtility", "Closed flow");
               return Unit.INSTANCE;
            }
            // Wraps the tapped map position in LatLngJson before handing it to the click callback.
            case 5: {
               Function1 onClick = (Function1) this.primary;
               LatLng position = (LatLng) this.secondary;
               onClick.invoke(new LatLngJson(position));
               return Unit.INSTANCE;
            }
            case 6: {
               RadarViewModel viewModel = (RadarViewModel) this.primary;
               PanelTab data = (PanelTab) ((BooleanState2) this.secondary).getValue();
               // Keeps both launched jobs on the view model, so later code can reach them. The
               // refresh job runs in the view model's scope with default dispatching.
               viewModel.refreshJob = Launcher.launch(ViewModelScopes.scopeOf(viewModel), null, null, new RefreshCoroutine(1, null, viewModel), 3);
               // The widget update runs on the IO dispatcher and captures the tab value read from
               // the state at this moment.
               viewModel.updateJob = Launcher.launch(ViewModelScopes.scopeOf(viewModel), IoDispatcherHolder.dispatcher, null, new WidgetUpdateTask(data, viewModel, null), 2);
               return Unit.INSTANCE;
            }
            case 7: {
               HashSlots slots = (HashSlots) this.primary;
               CachedPage slotStack = (CachedPage) this.secondary;
               Object[] elements = slots.elements;
               long[] metadata = slots.metadata;
               // Metadata holds one long per group of 8 slots, with one byte per slot. The loop
               // stops at length minus 2, and an array shorter than 2 longs visits nothing.
               int lastGroup = metadata.length - 2;
               // Visit every occupied slot, one 8-slot metadata group at a time
               if (lastGroup >= 0) {
                  int groupIndex = 0;
                  while (true) {
                     long bits = metadata[groupIndex];
                     // Per byte, the expression keeps the top bit only when the byte's top bit is
                     // set and its lowest bit is clear. If all eight bytes match that pattern, the
                     // group has no slot to visit and is skipped.
                     if ((~bits << 7 & bits & 0x8080808080808080L) != -9187201950435737472L) {
                        // Evaluates to 8 for every group before the last one and to 7 for the last
                        // one, since ~(groupIndex - lastGroup) >>> 31 is 1 only when groupIndex
                        // equals lastGroup.
                        int slotsInGroup = 8 - (~(groupIndex - lastGroup) >>> 31);
                        for (int slot = 0; slot < slotsInGroup; slot++) {
                           // A byte below 128, meaning its top bit is clear, marks an occupied
                           // slot, whose element at index group×8 + slot is passed to the visitor.
                           if ((0xffL & bits) < 128L) {
                              slotStack.visit(elements[(groupIndex << 3) + slot]);
                           }

                           // Shifts the next slot's byte into the low 8 bits, so each iteration
                           // tests one slot in order.
                           bits >>= 8;
                        }

                        // A group scanned with fewer than 8 slots can only be the last one, so the
                        // loop ends there.
                        if (slotsInGroup != 8) {
                           break;
                        }
                     }

                     if (groupIndex == lastGroup) {
                        break;
                     }

                     groupIndex++;
                  }
               }

               return Unit.INSTANCE;
            }
            case 8: {
               Regex regex = (Regex) this.primary;
               CharSequence input = (CharSequence) this.secondary;
               RegexStatics statics = Regex.e;
               input.getClass();
               // Searches the input from index 0 for the first match anywhere in it. No match
               // returns null, and a match returns a result wrapping the matcher and the input.
               Matcher matcher = regex.d.matcher(input);
               matcher.getClass();
               return matcher.find(0) ? new MatcherResult(matcher, input) : result;
            }
            // Calls the stored one-argument function with secondary as its argument.
            case 9: {
               ((Function1) this.primary).invoke(this.secondary);
               return Unit.INSTANCE;
            }
            case 10: {
               Function0 onValueChange = (Function0) this.primary;
               ValueChangeScope scope = (ValueChangeScope) this.secondary;
               onValueChange.invoke();
               StateCell stateFlow = scope.state;
               Object value;
               // Runs the callback first, then moves the state to ChangeMode.Choosing with
               // compare-and-set. The loop retries whenever another writer changed the value
               // between the read and the set, so no concurrent update is lost.
               while (!stateFlow.compareAndSet(value = stateFlow.getValue(),
                     ValueChangeState.copy((ValueChangeState) value, null, false, null, null, null, ChangeMode.Choosing, 255))) {
               }

               return Unit.INSTANCE;
            }
            case 11: {
               ValueChangeCallback callback = (ValueChangeCallback) this.primary;
               ValueChangeScope scope = (ValueChangeScope) this.secondary;
               // Notifies the callback before finishing the scope, so the change is reported while
               // the scope is still active.
               callback.notifyChanged();
               scope.finish();
               return Unit.INSTANCE;
            }
            case 12: {
               IntBounds bounds = (IntBounds) this.primary;
               ListStateFlow verticalScroll = (ListStateFlow) this.secondary;
               // Returns end plus (start - scroll offset). For example, start 40, scroll offset 10
               // and end 100 give 100 + 30 = 130.
               int offset = ((Number) bounds.start()).intValue() - ((ScrollPosition) verticalScroll.getValue()).offset;
               return ((Number) bounds.end()).intValue() + offset;
            }
            case 13: {
               LambdaDispatcher3 constraintListener = (LambdaDispatcher3) this.primary;
               ConnectivityManager connectivityManager = (ConnectivityManager) this.secondary;
               // The shared listener map and callback fields are only changed under the
               // controller's lock, so removal and unregistration happen as one step.
               synchronized (NetworkRequestController.lock) {
                  Map networkCallbackMap = NetworkRequestController.listeners;
                  networkCallbackMap.remove(constraintListener);
                  // The shared network callback is unregistered only when the last listener
                  // leaves. Other listeners keep it alive.
                  if (networkCallbackMap.isEmpty()) {
                     LogFactory.get().debug(LogTag.constraintsTag, "NetworkRequestConstraintController unregister shared callback");
                     connectivityManager.unregisterNetworkCallback(NetworkRequestController.sharedCallback);
                     // Clears the cached network, capabilities and registered flag, so the next
                     // listener starts a fresh registration instead of reusing stale values.
                     NetworkRequestController.currentCapabilities = null;
                     NetworkRequestController.currentNetwork = null;
                     NetworkRequestController.registered = false;
                  }
               }

               return Unit.INSTANCE;
            }
            case 14:
               ((SharedPreferences) this.primary).unregisterOnSharedPreferenceChangeListener((PrefListener) this.secondary);
               return Unit.INSTANCE;
            case 15:
               ((SharedPreferences) this.primary).unregisterOnSharedPreferenceChangeListener((ThemePrefListener) this.secondary);
               return Unit.INSTANCE;
            case 16: {
               Context context = (Context) this.primary;
               TextClassification textClassification = (TextClassification) this.secondary;
               String id = TextClassifications.idOf(textClassification);
               // Uses the hash of the classification id as the request code, or 0 when there is no
               // id, so different classifications get distinct PendingIntents in most cases.
               PendingIntent pendingIntent = PendingIntent.getActivity(context, id != null ? id.hashCode() : 0,
                     TextClassifications.intentOf(textClassification), 201326592);
               // On API 34 and later, the intent is sent with basic ActivityOptions passed through
               // OptionsHelper.allowBackgroundLaunch, and a canceled intent is logged instead of
               // thrown.
               if (Build.VERSION.SDK_INT >= 34) {
                  try {
                     pendingIntent.send(OptionsHelper.allowBackgroundLaunch(ActivityOptions.makeBasic()).toBundle());
                  } catch (PendingIntent.CanceledException exception) {
                     Log.e("TextClassification", "error sending pendingIntent: " + pendingIntent + " error: " + exception);
                  }
               } else {
                  // On older versions the intent is sent without options. A CanceledException here
                  // is checked, and it leaves invoke through rethrow.
                  pendingIntent.send();
               }

               return Unit.INSTANCE;
            }
            case 17: {
               CoroutineContextProvider properties = (CoroutineContextProvider) this.primary;
               Function1 block = (Function1) this.secondary;
               // The coroutine is launched UNDISPATCHED, so it starts running in the caller's
               // thread right away, until its first suspension.
               Launcher.launch(properties, null, StartMode.UNDISPATCHED, new CallbackCoroutine(block, null, 22), 1);
               return Unit.INSTANCE;
            }
            case 18: {
               SelectionManager manager = (SelectionManager) this.primary;
               // Reads the magnifier's packed size at call time. A zero size means the horizontal
               // distance check below is not applied.
               long magnifierSize = ((PackedSize) ((BooleanState2) this.secondary).getValue()).packed;
               FloatPair currentTextPos = manager.dragPosition();
               // Unspecified position unless a magnifier center can be computed
               long center = 9205357640488583168L;
               if (currentTextPos != null) {
                  long dragPosition = currentTextPos.packed;
                  TextContent text = manager.text();
                  if (text != null && text.text.length() != 0) {
                     HandleType handle = (HandleType) manager.draggingHandle.getValue();
                     int handleIndex;
                     if (handle == null) {
                        handleIndex = -1;
                     } else {
                        // The handle's ordinal is mapped through the switch table. A null handle
                        // gives -1, and -1 leaves the center unspecified.
                        handleIndex = HandleWhenMappings.$SwitchMap$unnamed$HandleType[handle.ordinal()];
                     }

                     if (handleIndex != -1) {
                        long rawOffset;
                        // Mapped handles 1 and 2 take the high 32 bits of the packed selection,
                        // handle 3 takes the low 32 bits, and any other value is reported as an
                        // error and yields null.
                        if (handleIndex != 1 && handleIndex != 2) {
                           if (handleIndex != 3) {
                              ErrorReporter.fail();
                              return result;
                           }

                           long selection = manager.fieldValue().selection;
                           int packedZero = TextRange2.packedZero;
                           rawOffset = selection & 0xffffffffL;
                        } else {
                           long selection = manager.fieldValue().selection;
                           int packedZero = TextRange2.packedZero;
                           rawOffset = selection >> 32;
                        }

                        int offset = (int) rawOffset;
                        LayoutState layoutState = manager.layoutState;
                        if (layoutState != null) {
                           MultiParagraphLayout layout = layoutState.layoutResult();
                           if (layout != null) {
                              LayoutState currentState = manager.layoutState;
                              if (currentState != null) {
                                 TextContent layoutText = currentState.textDelegate.text;
                                 if (layoutText != null) {
                                    manager.offsetMapping.toTransformed(offset);
                                    // Clamps the offset to 0 through the text length, so the line
                                    // lookup never receives an offset past the end.
                                    int clampedOffset = MathUtils.clampInt(offset, 0, layoutText.text.length());
                                    // The translated drag position packs x as float bits in its
                                    // high 32 bits, which are unpacked into dragX.
                                    float dragX = Float.intBitsToFloat((int) (layout.translate(dragPosition) >> 32));
                                    ParagraphLayout paragraph = layout.paragraph;
                                    LineMetrics lines = paragraph.lines;
                                    int line = lines.lineForOffset(clampedOffset);
                                    float lineLeft = paragraph.lineLeft(line);
                                    float lineRight = paragraph.lineRight(line);
                                    // The magnifier x follows the drag but is clamped to the
                                    // horizontal extent of the handle's line, whichever way the
                                    // line runs.
                                    float centerX = MathUtils.clampFloat(dragX, Math.min(lineLeft, lineRight), Math.max(lineLeft, lineRight));
                                    // Gives up when the drag strays more than half the magnifier
                                    // width beyond the line. For example, with width 200 and line
                                    // right edge 300, a drag at 350 is within 50 and is kept,
                                    // while a drag at 450 is 150 away and leaves the center
                                    // unspecified.
                                    if (PackedSize.same(magnifierSize, 0L)
                                          || !(Math.abs(dragX - centerX) > (int) (magnifierSize >> 32) / 2)) {
                                       float lineTop = lines.lineTop(line);
                                       float centerY = (lines.lineBottom(line) - lineTop) / 2.0F + lineTop;
                                       // Packs centerX into the high 32 bits and the vertical
                                       // midpoint of the line into the low 32 bits, the same
                                       // layout as the other packed positions.
                                       center = (long) Float.floatToRawIntBits(centerX) << 32
                                             | Float.floatToRawIntBits(centerY) & 0xffffffffL;
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }

               result = new FloatPair(center);
               return result;
            }
            case 19: {
               AnnotatedRange holder = (AnnotatedRange) this.primary;
               UrlOpener opener = (UrlOpener) this.secondary;
               LinkTarget link = (LinkTarget) holder.item;
               // A URL link uses its own listener when it has one and otherwise opens its URL. A
               // clickable link only ever calls its listener, and other link kinds do nothing.
               if (link instanceof UrlLink) {
                  LinkListener listener = ((UrlLink) link).listener;
                  if (listener != null) {
                     listener.onClick(link);
                  } else {
                     // An IllegalArgumentException from the opener is swallowed, so an unopenable
                     // URL makes the click do nothing instead of crashing.
                     try {
                        opener.openUrl(((UrlLink) link).url);
                     } catch (IllegalArgumentException ignored) {
                     }
                  }
               } else if (link instanceof ClickableLink) {
                  LinkListener listener = ((ClickableLink) link).listener;
                  if (listener != null) {
                     listener.onClick(link);
                  }
               }

               return Unit.INSTANCE;
            }
            case 20: {
               Context context = (Context) this.primary;
               LinkInfo data = ((DetailsState) this.secondary).link;
               String uriString = null;
               if (data != null) {
                  uriString = data.url;
               }

               // Without a link or URL there is nothing to open, so the case returns without
               // starting an activity.
               if (uriString == null) {
                  return Unit.INSTANCE;
               }

               // Opens the URL with a generic VIEW intent, leaving the system to choose the
               // handling app.
               Uri uri = Uri.parse(uriString);
               context.startActivity(new Intent("android.intent.action.VIEW", uri));
               return Unit.INSTANCE;
            }
            case 21: {
               Function1 onSizeChanged = (Function1) this.primary;
               // Passes the layout's current size list, wrapped in a SizesChanged event, to the
               // callback.
               List sizes = ((LayoutInfo) this.secondary).sizes;
               onSizeChanged.invoke(new SizesChanged(sizes));
               return Unit.INSTANCE;
            }
            default: {
               WorkScheduler workScheduler = (WorkScheduler) this.primary;
               WorkRequestBase request = (NotificationWorkRequest) this.secondary;
               WorkDatabase database = workScheduler.database;
               WorkSpecStore specStore = database.w();
               // Looks up all work stored under the unique name "notificationUpdates". More than
               // one entry means a chain, which this update path rejects.
               List ids = specStore.idsAndStatesForName("notificationUpdates");
               if (ids.size() <= 1) {
                  IdAndState existing = (IdAndState) CollectionsKt.firstOrNull(ids);
                  // With no existing work, the request is enqueued under the unique name with the
                  // KEEP policy.
                  if (existing == null) {
                     List requests = Lists.single(request);
                     TaskRunner.run(new EnqueueContinuation(workScheduler, "notificationUpdates", ExistingPolicy.KEEP, requests, 0));
                     result = Unit.INSTANCE;
                  } else {
                     String existingId = existing.id;
                     QueryKey existingWorkSpec = specStore.spec(existingId);
                     // An id listed for the name whose spec can no longer be found is reported as
                     // an illegal state.
                     if (existingWorkSpec != null) {
                        // Only periodic existing work can be updated here. Existing one-time work
                        // is rejected as unsupported.
                        if (existingWorkSpec.isPeriodic()) {
                           // Cancelled periodic work is deleted and replaced by a fresh enqueue,
                           // not updated in place.
                           if (existing.state == WorkState.CANCELLED) {
                              specStore.delete(existingId);
                              List requests = Lists.single(request);
                              TaskRunner.run(new EnqueueContinuation(workScheduler, "notificationUpdates", ExistingPolicy.KEEP, requests, 0));
                              result = Unit.INSTANCE;
                           } else {
                              // Copies the new request's spec under the existing work's id, so the
                              // update replaces that stored spec instead of adding a second one.
                              QueryKey workSpec = QueryKey.copy(request.spec, existing.id, null, null, null, 0, 0L, 0, 0, 0L, 0, 33554430);
                              Processor processor = workScheduler.processor;
                              processor.getClass();
                              database.getClass();
                              WorkConfig configuration = workScheduler.configuration;
                              configuration.getClass();
                              List schedulers = workScheduler.schedulers;
                              schedulers.getClass();
                              Set tags = request.tags;
                              String oneTimeLabel = "OneTime";
                              String name = workSpec.id;
                              QueryKey oldWorkSpec = database.w().spec(name);
                              if (oldWorkSpec != null) {
                                 // Work that has already finished is left as it is. The case still
                                 // returns Unit without applying the update.
                                 if (!oldWorkSpec.state.isFinished()) {
                                    // Changing between periodic and one-time work in an update is
                                    // refused, and the exception message names both types.
                                    if (oldWorkSpec.isPeriodic() ^ workSpec.isPeriodic()) {
                                       String message = MessageBuilder.finish(new StringBuilder("Can't update ")
                                             .append(oldWorkSpec.isPeriodic() ? "Periodic" : "OneTime")
                                             .append(" Worker to "), workSpec.isPeriodic() ? "Periodic" : oneTimeLabel,
                                             " Worker. Update operation must preserve worker's type.");
                                       throw new UnsupportedOperationException(message);
                                    }

                                    // If the processor already has this work enqueued, scheduling
                                    // is left alone. Otherwise every scheduler first cancels it,
                                    // and it is rescheduled after the transaction.
                                    boolean needsRescheduling = processor.isEnqueued(name);
                                    if (!needsRescheduling) {
                                       Iterator iterator = schedulers.iterator();
                                       while (iterator.hasNext()) {
                                          ((Scheduler) iterator.next()).cancel(name);
                                       }
                                    }

                                    // The spec update runs inside a database transaction built
                                    // from both old and new specs, the tags, and the rescheduling
                                    // flag.
                                    UpdateTransaction transaction = new UpdateTransaction(database, oldWorkSpec, workSpec, schedulers, name, tags, needsRescheduling);
                                    database.o(new RunnableAdapter(9, transaction));
                                    // Reschedules across all schedulers only after the
                                    // transaction, so the schedulers see the updated spec.
                                    if (!needsRescheduling) {
                                       ScheduleHelper.schedule(configuration, database, schedulers);
                                    }
                                 }

                                 // Reached both after a successful update and when the old work
                                 // had already finished.
                                 result = Unit.INSTANCE;
                              } else {
                                 Errors.illegalArgument(Strings.join("Worker with ", name, " doesn't exist"));
                              }
                           }
                        } else {
                           SingletonFactory.throwUnsupported("Can't update OneTimeWorker to Periodic Worker. Update operation must preserve worker's type.");
                        }
                     } else {
                        Errors.illegalState(Strings.join("WorkSpec with ", existingId,
                              ", that matches a name \"notificationUpdates\", wasn't found"));
                     }
                  }
               } else {
                  // Two or more entries under the name form a chain of work, which the UPDATE
                  // policy cannot handle.
                  SingletonFactory.throwUnsupported("Can't apply UPDATE policy to the chains of work.");
               }

               return result;
            }
         }
      } catch (Throwable undeclared) {
         // Rethrows the original Throwable unchanged. The throw keyword only satisfies the
         // compiler, since rethrow never returns.
         throw rethrow(undeclared);
      }
   }

   /**
    * The unchecked generic cast is erased at runtime, so any Throwable, including a checked
    * exception, is thrown as is without being declared.
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
