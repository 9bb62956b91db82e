/*
 * Base for color spaces identified by a name, a packed long model and a small id, with subclasses
 * supplying conversion, luminance and per-component ranges. Equality, hashing and the text form
 * all use these three fields, and the model is compared and named through ColorModelUtils.
 */
package unnamed;

public abstract class ColorSpaceBase {
   public final String name;
   public final long model;
   public final int id;

   public boolean isWideGamut() {
      return false;
   }

   public abstract long toRgbPacked(float var1, float var2, float var3);

   public abstract float getLuminance(float var1, float var2, float var3);

   public abstract long convertTo(float var1, float var2, float var3, float var4, ColorSpaceBase var5);

   public abstract float getMinValue(int var1);

   public abstract float getMaxValue(int var1);

   /**
    * Fields are set before they are validated. An empty name, or an id outside -1 to 63, is
    * reported through ErrorLogger and construction does not complete, so 64 fails while -1 and 63
    * pass.
    */
   public ColorSpaceBase(int id, String name, long model) {
      this.name = name;
      this.model = model;
      this.id = id;
      if (name.length() == 0) {
         String nameMessage = "The name of a color space cannot be null and must contain at least 1 character";
         ErrorLogger.invalidArgument(nameMessage);
         throw null;
      } else if (id < -1 || id > 63) {
         String idMessage = "The id must be between -1 and 63";
         ErrorLogger.invalidArgument(idMessage);
         throw null;
      }
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && this.getClass() == other.getClass()) {
         ColorSpaceBase that = (ColorSpaceBase)other;
         if (this.id != that.id) {
            return false;
         } else if (!this.name.equals(that.name)) {
            return false;
         } else {
            return ColorModelUtils.modelEquals(this.model, that.model);
         }
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      // Combines the name, then the model folded to 32 bits by XOR of its halves, then the id,
      // multiplying by 31 between steps.
      int result = this.name.hashCode() * 31;
      long model = this.model;
      result = (result + (int)(model ^ model >>> 32)) * 31;
      return result + this.id;
   }

   @Override
   public final String toString() {
      String model = ColorModelUtils.modelName(this.model);
      return this.name + " (id=" + this.id + ", model=" + model + ')';
   }
}
