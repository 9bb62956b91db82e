/*
 * Holds one boolean flag, keyed by its name string and defaulting to false, which is created once
 * when the class loads.
 */
package unnamed;

public final class MeasurementFlags {

   public static final BooleanFlag updateWithAnalyticsFix = FlagRegistry.defaultFactory.createBoolean("measurement.collection.service.update_with_analytics_fix", false);
}
