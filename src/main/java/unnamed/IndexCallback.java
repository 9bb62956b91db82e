/*
 * A single-method callback that receives a radar frame index as an int.
 */
package unnamed;

/** Told about one radar frame, by its index. */
public interface IndexCallback {
   void onIndex(int index);
}
