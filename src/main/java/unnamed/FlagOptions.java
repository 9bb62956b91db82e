/*
 * Holds nine fixed display options and writes them into an Android Parcel as numbered fields
 * inside one enclosing header; the static CREATOR is the Parcelable entry point for reading them
 * back.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class FlagOptions extends SafeParcelable {
   public static final Parcelable.Creator<FlagOptions> CREATOR;
   public final boolean visible;
   public final boolean flat;
   public final String name;
   public final boolean enabled;
   public final float zIndex;
   public final int priority;
   public final boolean useCache;
   public final boolean debug;
   public final boolean fadeIn;

   public FlagOptions(boolean visible, boolean flat, String name, boolean enabled, float zIndex, int priority, boolean useCache, boolean debug, boolean fadeIn) {
      super(0);
      this.visible = visible;
      this.flat = flat;
      this.name = name;
      this.enabled = enabled;
      this.zIndex = zIndex;
      this.priority = priority;
      this.useCache = useCache;
      this.debug = debug;
      this.fadeIn = fadeIn;
   }

   /**
    * Shorter form that sets name to null and priority to -1; the other values pass through in
    * order.
    */
   public FlagOptions(boolean visible, boolean flat, boolean enabled, float zIndex, boolean useCache, boolean debug, boolean fadeIn) {
      this(visible, flat, (String)null, enabled, zIndex, -1, useCache, debug, fadeIn);
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // The returned position is passed to finishHeader after the last field, closing the
      // enclosing header.
      int headerPosition = ContentLayout.beginHeader(parcel, 20293);
      // Each fixed-size field is a header with its id and size 4, then a 4-byte value; booleans go
      // out as 1 or 0.
      ContentLayout.writeHeader(parcel, 2, 4);
      parcel.writeInt(this.visible ? 1 : 0);
      ContentLayout.writeHeader(parcel, 3, 4);
      parcel.writeInt(this.flat ? 1 : 0);
      // Field 4 is the name, written by writeString instead of a fixed-size header.
      ContentLayout.writeString(parcel, 4, this.name);
      ContentLayout.writeHeader(parcel, 5, 4);
      parcel.writeInt(this.enabled ? 1 : 0);
      ContentLayout.writeHeader(parcel, 6, 4);
      parcel.writeFloat(this.zIndex);
      ContentLayout.writeHeader(parcel, 7, 4);
      parcel.writeInt(this.priority);
      ContentLayout.writeHeader(parcel, 8, 4);
      parcel.writeInt(this.useCache ? 1 : 0);
      ContentLayout.writeHeader(parcel, 9, 4);
      parcel.writeInt(this.debug ? 1 : 0);
      ContentLayout.writeHeader(parcel, 10, 4);
      parcel.writeInt(this.fadeIn ? 1 : 0);
      ContentLayout.finishHeader(parcel, headerPosition);
   }

   static {
      CREATOR = new IndexedCreator(11);
   }
}
