/*
 * Holds a single ConfigStore reference for the code that is given this holder.
 */
package unnamed;

public final class ConfigHolder3 {
   public final ConfigStore config;

   public ConfigHolder3(ConfigStore config) {
      this.config = config;
   }
}
