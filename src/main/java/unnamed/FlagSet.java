/*
 * Reads a count-prefixed run of typed flags from a FlagReader into an immutable sequence, and
 * compares sets by that sequence. Each entry starts with a long tag. Its low three bits pick the
 * payload type. The remaining bits are either zero, meaning a name string follows, or a step added
 * to the previous field number. Malformed input is logged and yields null rather than a partial
 * set.
 */
package unnamed;

import java.io.IOException;

/* A parsed set of flags. */
public final class FlagSet {

  public static final FlagSet EMPTY;
  static {
    int i = ImmutableSeq.MARKER;
    EMPTY = new FlagSet(ArraySeq.EMPTY);
  }

  public final ImmutableSeq flags;

  public FlagSet(ImmutableSeq flags) {
    this.flags = flags;
  }

  /**
   * Parses out the {@code FlagSet}. Returns null if the input is malformed.
   */
  public static FlagSet parse(FlagReader valueIn) throws IOException {
    int numFlags = valueIn.readInt();
    if (numFlags < 0) {
      FlagLogger.warn("Negative number of flags");
      return null;
    }

    int i = ImmutableSeq.MARKER;
    ImmutableSeqBuilder flagArrBuilder = new ImmutableSeqBuilder();

    // Field numbers are delta-encoded against the last nonzero one. Named flags keep field number
    // 0 and leave this value unchanged.
    long lastFieldNum = 0;
    for (int index = 0; index < numFlags; index++) {
      long tagVarInt = valueIn.readLong();
      int wireType = (int) (tagVarInt & 0x7);
      // Example: tag 26 (binary 11010) gives wire type 2 and a step of 3, so after field 5 this
      // flag gets field 8.
      long fieldDiff = tagVarInt >>> 3;
      String flagName = null;
      long fieldNum = 0;
      if (fieldDiff == 0) {
        // Field difference is 0, so just read the name
        flagName = valueIn.readString();
      } else {
        fieldNum = lastFieldNum + fieldDiff;
        // Caps field numbers at Long.MAX_VALUE >> 2. The step is at most Long.MAX_VALUE >> 3 and
        // the previous number already passed this cap, so the sum cannot overflow before the
        // check.
        if (fieldNum > (Long.MAX_VALUE >> 2)) {
          FlagLogger.warn("Flag name larger than max size");
          return null;
        }
      }

      Flag flag;
      switch (wireType) {
        case 0:
        case 1:
          // No payload follows for these types
          flag = new Flag(fieldNum, flagName, wireType, 0L, null);
          break;
        case 2:
          flag = new Flag(fieldNum, flagName, wireType, valueIn.readLong(), null);
          break;
        case 3:
          double value = valueIn.readDouble();
          // The double is kept as its raw bits in the shared long slot, so every bit pattern, NaN
          // payloads included, is preserved.
          flag = new Flag(fieldNum, flagName, wireType, Double.doubleToRawLongBits(value), null);
          break;
        case 4:
          String stringValue = valueIn.readString();
          flag = new Flag(fieldNum, flagName, wireType, 0L, stringValue);
          break;
        case 5:
          flag = new Flag(fieldNum, flagName, wireType, 0L, valueIn.readBytes());
          break;
        default:
          FlagLogger.warn("Unrecognized flag type " + wireType);
          return null;
      }

      if (flag.fieldNumber != 0) {
        lastFieldNum = flag.fieldNumber;
      }
      flagArrBuilder.add(flag);
    }
    return new FlagSet(flagArrBuilder.build());
  }

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof FlagSet)) {
      return false;
    }
    FlagSet s = (FlagSet) obj;
    return this.flags.equals(s.flags);
  }

  @Override
  public int hashCode() {
    return SeqHashing.hash(flags);
  }

}
