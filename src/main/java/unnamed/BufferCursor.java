/*
 * Declares accessors for an indexed, timestamped sequence: positions, sizes, per-index values and
 * times, plus reset and setRange. It defines no behaviour itself.
 */
package unnamed;

public interface BufferCursor {
	int limit();

	int capacity();

	int count();

	Object valueAt(int index);

	long timestamp();

	boolean isValid();

	void reset();

	int getIndex();

	Object getKey();

	long timeAt(int index);

	int position();

	void setRange(
		int index, int limit,
		int timestamp, int timestampAt
	);
}
