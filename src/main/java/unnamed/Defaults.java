/*
 * Holds two shared default specs, each created once when the class is loaded.
 */
package unnamed;

public abstract class Defaults {
   
   public static final ColorSpec primaryDefaults;
   public static final FallbackSpec secondaryDefaults;
   
   static {
      primaryDefaults = new ColorSpec();
      secondaryDefaults = new FallbackSpec();
   }
}
