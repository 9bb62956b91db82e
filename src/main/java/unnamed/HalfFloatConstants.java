package unnamed;

/** Holds the float constant 0.5. */
public abstract class HalfFloatConstants {
  /** Floating point representation of 0.5. */
  // Float.intBitsToFloat(0x3F000000) is not constant-folded.
  public static final float HALF = Float.intBitsToFloat(1056964608);
}
