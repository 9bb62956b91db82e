package unnamed;

import java.util.Arrays;

/** Lookup table for parsing digit characters. */
public abstract class HexTables {
  /**
   * Maps each ASCII character to its digit value: '0'-'9' give 0-9 and the letters of either case
   * give 10-35. All other entries are -1.
   */
  public static final byte[] hexValues;

  // Static constructor that creates the lookup table.
  static {
    // Create an -1 filled array.
    hexValues = new byte[128];
    // Fill first so every slot that is not a digit or letter reads -1. Indexing needs a char below
    // 128.
    Arrays.fill(hexValues, (byte) -1);

    // Map these indices to the correct values.
    for (int i = 0; i < 10; i++) {
      hexValues['0' + i] = (byte) i;
    }

    for (int i = 0; i < 26; i++) {
      // Both cases give the same value: 'A' and 'a' give 10, 'Z' and 'z' give 35.
      hexValues['A' + i] = (byte) (10 + i);
      hexValues['a' + i] = (byte) (10 + i);
    }
  }
}
