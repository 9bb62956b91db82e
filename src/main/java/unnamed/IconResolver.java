/*
 * Maps an icon pack and a weather value to a drawable resource id, and holds a fixed list of seven
 * packs. The lookup is a nested switch: the pack's ordinal picks a family of drawables and the
 * weather ordinal picks one drawable within it. Most families group the same way: weather ordinals
 * 5 and 6 share a snow drawable, 7, 11 and 12 share a wind drawable, and 13 gets a family-specific
 * fallback. Nothing here keeps state, and both members are static.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

import widget.dd.com.overdrop.free.R;

public abstract class IconResolver {
   /**
    * Built once when the class loads, with seven packs in its own order; getIconResource never
    * reads it, so reordering it does not change which drawable a pack resolves to.
    */
   public static final List styles = CollectionsKt.listOf(new IconPack[]{IconPack.ATARAXIA, IconPack.MINIMAL, IconPack.SPACE, IconPack.CLIMACONS, IconPack.REALISTIC, IconPack.MATERIAL, IconPack.WEATHERLY});

   /**
    * Returns an R.drawable id. Outer ordinals 0 through 10 each have a branch, and every branch
    * covers all weather ordinals from 0 through 13, so an inner default is reached only by a
    * weather ordinal of 14 or more. Both kinds of default call ErrorReporter.unreachable and, if
    * that returns, yield 0 instead of a drawable id.
    */
   public static final int getIconResource(IconPack $this$getIconResource, Units weather) {
      int var2;
      switch ($this$getIconResource.ordinal()) {
         case 0:
            // Climacons family: each weather ordinal gets its own climacons drawable apart from
            // the shared snow and wind groups, and ordinal 13 resolves to climacons_error, which
            // several other families reuse for 13.
            switch (weather.ordinal()) {
               case 0:
                  var2 = R.drawable.climacons_sun;
                  return var2;
               case 1:
                  var2 = R.drawable.climacons_moon;
                  return var2;
               case 2:
                  var2 = R.drawable.climacons_cloud_sun;
                  return var2;
               case 3:
                  var2 = R.drawable.climacons_cloud_moon;
                  return var2;
               case 4:
                  var2 = R.drawable.climacons_cloud_rain;
                  return var2;
               case 5:
               // Ordinals 5 and 6 map to one snow drawable here and in every other family.
               case 6:
                  var2 = R.drawable.climacons_cloud_snow;
                  return var2;
               case 7:
               // 7, 11 and 12 share the wind drawable in every family except the dotted one.
               case 11:
               case 12:
                  var2 = R.drawable.climacons_cloud_wind;
                  return var2;
               case 8:
                  var2 = R.drawable.climacons_cloud_fog;
                  return var2;
               case 9:
                  var2 = R.drawable.climacons_cloud;
                  return var2;
               case 10:
                  var2 = R.drawable.climacons_cloud_lightning;
                  return var2;
               case 13:
                  var2 = R.drawable.climacons_error;
                  return var2;
               // Reached only for a weather ordinal above 13; every inner switch ends this same
               // way.
               default:
                  ErrorReporter.unreachable();
                  return 0;
            }
         case 1:
            // Material family: unlike climacons, ordinal 13 is folded into ordinal 9 and returns
            // material_cloudy rather than an error drawable, so every weather value yields a
            // material drawable.
            switch (weather.ordinal()) {
               case 0:
                  var2 = R.drawable.material_clear_day;
                  return var2;
               case 1:
                  var2 = R.drawable.material_clear_night;
                  return var2;
               case 2:
                  var2 = R.drawable.material_partly_cloudy;
                  return var2;
               case 3:
                  var2 = R.drawable.material_partly_cloudy_night;
                  return var2;
               case 4:
                  var2 = R.drawable.material_rain;
                  return var2;
               case 5:
               case 6:
                  var2 = R.drawable.material_snow;
                  return var2;
               case 7:
               case 11:
               case 12:
                  var2 = R.drawable.material_wind;
                  return var2;
               case 8:
                  var2 = R.drawable.material_fog;
                  return var2;
               case 9:
               case 13:
                  var2 = R.drawable.material_cloudy;
                  return var2;
               case 10:
                  var2 = R.drawable.material_thunderstorm;
                  return var2;
               default:
                  ErrorReporter.unreachable();
                  return 0;
            }
         case 2:
            // Weathercons family: ordinal 13 borrows statusbar_cloudy from another family instead
            // of a weathercons drawable, and every other ordinal stays within the weathercons set.
            switch (weather.ordinal()) {
               case 0:
                  var2 = R.drawable.weathercons_sun;
                  return var2;
               case 1:
                  var2 = R.drawable.weathercons_moon;
                  return var2;
               case 2:
                  var2 = R.drawable.weathercons_partly_cloudy;
                  return var2;
               case 3:
                  var2 = R.drawable.weathercons_cloudy_moon;
                  return var2;
               case 4:
                  var2 = R.drawable.weathercons_rain;
                  return var2;
               case 5:
               case 6:
                  var2 = R.drawable.weathercons_snow;
                  return var2;
               case 7:
               case 11:
               case 12:
                  var2 = R.drawable.weathercons_wind;
                  return var2;
               case 8:
                  var2 = R.drawable.weathercons_fog;
                  return var2;
               case 9:
                  var2 = R.drawable.weathercons_cloudy;
                  return var2;
               case 10:
                  var2 = R.drawable.weathercons_thunderstorm;
                  return var2;
               case 13:
                  var2 = R.drawable.statusbar_cloudy;
                  return var2;
               default:
                  ErrorReporter.unreachable();
                  return 0;
            }
         case 3:
            // Statusbar family has the fewest distinct drawables, seven. Ordinals 2 and 3 collapse
            // with 9 and 13 into statusbar_cloudy, and 4 and 10 share statusbar_rain, so ordinal
            // 10 draws the same icon as ordinal 4.
            switch (weather.ordinal()) {
               case 0:
                  var2 = R.drawable.statusbar_clear_day;
                  return var2;
               case 1:
                  var2 = R.drawable.statusbar_clear_night;
                  return var2;
               case 2:
               case 3:
               case 9:
               case 13:
                  var2 = R.drawable.statusbar_cloudy;
                  return var2;
               case 4:
               case 10:
                  var2 = R.drawable.statusbar_rain;
                  return var2;
               case 5:
               case 6:
                  var2 = R.drawable.statusbar_snow;
                  return var2;
               case 7:
               case 11:
               case 12:
                  var2 = R.drawable.statusbar_wind;
                  return var2;
               case 8:
                  var2 = R.drawable.statusbar_fog;
                  return var2;
               default:
                  ErrorReporter.unreachable();
                  return 0;
            }
         case 4:
            // Space family: ten distinct ic_space_ drawables cover ordinals 0 through 12, and 13
            // falls back to climacons_error from the climacons family.
            switch (weather.ordinal()) {
               case 0:
                  var2 = R.drawable.ic_space_sun;
                  return var2;
               case 1:
                  var2 = R.drawable.ic_space_moon;
                  return var2;
               case 2:
                  var2 = R.drawable.ic_space_partly_cloudy;
                  return var2;
               case 3:
                  var2 = R.drawable.ic_space_partly_cloudy_night;
                  return var2;
               case 4:
                  var2 = R.drawable.ic_space_rain;
                  return var2;
               case 5:
               case 6:
                  var2 = R.drawable.ic_space_snow;
                  return var2;
               case 7:
               case 11:
               case 12:
                  var2 = R.drawable.ic_space_wind;
                  return var2;
               case 8:
                  var2 = R.drawable.ic_space_fog;
                  return var2;
               case 9:
                  var2 = R.drawable.ic_space_cloudy;
                  return var2;
               case 10:
                  var2 = R.drawable.ic_space_thunderstorm;
                  return var2;
               case 13:
                  var2 = R.drawable.climacons_error;
                  return var2;
               default:
                  ErrorReporter.unreachable();
                  return 0;
            }
         case 5:
            // Realistic family has the same shape as the space family: its own drawable for each
            // group of ordinals 0 through 12, and climacons_error for 13.
            switch (weather.ordinal()) {
               case 0:
                  var2 = R.drawable.realistic_clear_day;
                  return var2;
               case 1:
                  var2 = R.drawable.realistic_clear_night;
                  return var2;
               case 2:
                  var2 = R.drawable.realistic_partly_cloudy_day;
                  return var2;
               case 3:
                  var2 = R.drawable.realistic_partly_cloudy_night;
                  return var2;
               case 4:
                  var2 = R.drawable.realistic_rain;
                  return var2;
               case 5:
               case 6:
                  var2 = R.drawable.realistic_snow;
                  return var2;
               case 7:
               case 11:
               case 12:
                  var2 = R.drawable.realistic_wind;
                  return var2;
               case 8:
                  var2 = R.drawable.realistic_fog;
                  return var2;
               case 9:
                  var2 = R.drawable.realistic_cloudy;
                  return var2;
               case 10:
                  var2 = R.drawable.realistic_thunderstorm;
                  return var2;
               case 13:
                  var2 = R.drawable.climacons_error;
                  return var2;
               default:
                  ErrorReporter.unreachable();
                  return 0;
            }
         case 6:
            // Ataraxia family, same shape again: ic_*_ataraxia drawables for 0 through 12 and the
            // shared climacons_error for 13.
            switch (weather.ordinal()) {
               case 0:
                  var2 = R.drawable.ic_clear_day_ataraxia;
                  return var2;
               case 1:
                  var2 = R.drawable.ic_clear_night_ataraxia;
                  return var2;
               case 2:
                  var2 = R.drawable.ic_partly_cloudy_day_ataraxia;
                  return var2;
               case 3:
                  var2 = R.drawable.ic_partly_cloudy_night_ataraxia;
                  return var2;
               case 4:
                  var2 = R.drawable.ic_rain_ataraxia;
                  return var2;
               case 5:
               case 6:
                  var2 = R.drawable.ic_snow_ataraxia;
                  return var2;
               case 7:
               case 11:
               case 12:
                  var2 = R.drawable.ic_wind_ataraxia;
                  return var2;
               case 8:
                  var2 = R.drawable.ic_fog_ataraxia;
                  return var2;
               case 9:
                  var2 = R.drawable.ic_cloudy_ataraxia;
                  return var2;
               case 10:
                  var2 = R.drawable.ic_thunderstorm_ataraxia;
                  return var2;
               case 13:
                  var2 = R.drawable.climacons_error;
                  return var2;
               default:
                  ErrorReporter.unreachable();
                  return 0;
            }
         case 7:
            // Minimal family, same shape: minimal_ drawables for 0 through 12 and climacons_error
            // for 13.
            switch (weather.ordinal()) {
               case 0:
                  var2 = R.drawable.minimal_clear_day;
                  return var2;
               case 1:
                  var2 = R.drawable.minimal_clear_night;
                  return var2;
               case 2:
                  var2 = R.drawable.minimal_partly_cloudy_day;
                  return var2;
               case 3:
                  var2 = R.drawable.minimal_partly_cloudy_night;
                  return var2;
               case 4:
                  var2 = R.drawable.minimal_rain;
                  return var2;
               case 5:
               case 6:
                  var2 = R.drawable.minimal_snow;
                  return var2;
               case 7:
               case 11:
               case 12:
                  var2 = R.drawable.minimal_wind;
                  return var2;
               case 8:
                  var2 = R.drawable.minimal_fog;
                  return var2;
               case 9:
                  var2 = R.drawable.minimal_cloudy;
                  return var2;
               case 10:
                  var2 = R.drawable.minimal_thunderstorm;
                  return var2;
               case 13:
                  var2 = R.drawable.climacons_error;
                  return var2;
               default:
                  ErrorReporter.unreachable();
                  return 0;
            }
         case 8:
            // Weatherly family: as in the material family, ordinal 13 joins 9 on the cloudy
            // drawable, so this branch never returns an error drawable.
            switch (weather.ordinal()) {
               case 0:
                  var2 = R.drawable.ic_weatherly_clear;
                  return var2;
               case 1:
                  var2 = R.drawable.ic_weatherly_clear_night;
                  return var2;
               case 2:
                  var2 = R.drawable.ic_weatherly_partly_cloudy;
                  return var2;
               case 3:
                  var2 = R.drawable.ic_weatherly_partly_cloudy_night;
                  return var2;
               case 4:
                  var2 = R.drawable.ic_weatherly_rain;
                  return var2;
               case 5:
               case 6:
                  var2 = R.drawable.ic_weatherly_snow;
                  return var2;
               case 7:
               case 11:
               case 12:
                  var2 = R.drawable.ic_weatherly_wind;
                  return var2;
               case 8:
                  var2 = R.drawable.ic_weatherly_fog;
                  return var2;
               case 9:
               case 13:
                  var2 = R.drawable.ic_weatherly_cloudy;
                  return var2;
               case 10:
                  var2 = R.drawable.ic_weatherly_thunderstorm;
                  return var2;
               default:
                  ErrorReporter.unreachable();
                  return 0;
            }
         case 9:
            // Weatherly shadow family mirrors the weatherly branch ordinal for ordinal, swapping
            // each ic_weatherly_ drawable for its ic_weatherly_shadow_ counterpart; 9 and 13 again
            // share the cloudy drawable.
            switch (weather.ordinal()) {
               case 0:
                  var2 = R.drawable.ic_weatherly_shadow_clear;
                  return var2;
               case 1:
                  var2 = R.drawable.ic_weatherly_shadow_clear_night;
                  return var2;
               case 2:
                  var2 = R.drawable.ic_weatherly_shadow_partly_cloudy_day;
                  return var2;
               case 3:
                  var2 = R.drawable.ic_weatherly_shadow_partly_cloudy_night;
                  return var2;
               case 4:
                  var2 = R.drawable.ic_weatherly_shadow_rain;
                  return var2;
               case 5:
               case 6:
                  var2 = R.drawable.ic_weatherly_shadow_snow;
                  return var2;
               case 7:
               case 11:
               case 12:
                  var2 = R.drawable.ic_weatherly_shadow_wind;
                  return var2;
               case 8:
                  var2 = R.drawable.ic_weatherly_shadow_fog;
                  return var2;
               case 9:
               case 13:
                  var2 = R.drawable.ic_weatherly_shadow_cloudy;
                  return var2;
               case 10:
                  var2 = R.drawable.ic_weatherly_shadow_thunderstorm;
                  return var2;
               default:
                  ErrorReporter.unreachable();
                  return 0;
            }
         case 10:
            // Dotted family groups differently from all others: 13 joins 0 on ic_dotted_clear, 11
            // goes with 4 to the rain drawable instead of wind, and only 7 and 12 give
            // ic_dotted_wind.
            switch (weather.ordinal()) {
               case 0:
               case 13:
                  var2 = R.drawable.ic_dotted_clear;
                  return var2;
               case 1:
                  var2 = R.drawable.ic_dotted_clear_night;
                  return var2;
               case 2:
                  var2 = R.drawable.ic_dotted_partly_cloudy;
                  return var2;
               case 3:
                  var2 = R.drawable.ic_dotted_partly_cloudy_night;
                  return var2;
               case 4:
               case 11:
                  var2 = R.drawable.ic_dotted_rain;
                  return var2;
               case 5:
               case 6:
                  var2 = R.drawable.ic_dotted_snow;
                  return var2;
               case 7:
               case 12:
                  var2 = R.drawable.ic_dotted_wind;
                  return var2;
               case 8:
                  var2 = R.drawable.ic_dotted_fog;
                  return var2;
               case 9:
                  var2 = R.drawable.ic_dotted_cloudy;
                  return var2;
               case 10:
                  var2 = R.drawable.ic_dotted_thunderstorm;
                  return var2;
               default:
                  ErrorReporter.unreachable();
                  return 0;
            }
         // Pack ordinals above 10 land here, so a pack without its own branch gets 0 rather than a
         // drawable.
         default:
            ErrorReporter.unreachable();
            return 0;
      }
   }
}
