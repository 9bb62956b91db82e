package unnamed;

/**
 * Callback interface for handling pairs of byte arrays.
 */
public interface BytePairCallback {
  /**
   * Called with a pair of byte arrays.
   *
   * @param first the first byte array in the pair
   * @param second the second byte array in the pair
   */
  void onBytesPair(byte[] first, byte[] second);
}
