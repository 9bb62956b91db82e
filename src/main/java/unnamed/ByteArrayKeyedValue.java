/*
 * Pairs a string key, held by KeyedBase, with a byte array, so that equality and hashing compare
 * array contents rather than array identity.
 */
package unnamed;

import java.util.Arrays;

public final class ByteArrayKeyedValue extends KeyedBase {
	public final byte[] bytes;

	public ByteArrayKeyedValue(String key, byte[] bytes) {
		super(key);
		this.bytes = bytes;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj != null && ByteArrayKeyedValue.class == obj.getClass()) {
			ByteArrayKeyedValue representation = (ByteArrayKeyedValue) obj;
			return this.key.equals(representation.key) && Arrays.equals(this.bytes, representation.bytes);
		}
		return false;
	}

	@Override
	public final int hashCode() {
		// This is 31 * (17 * 31 + keyHash) + arrayHash, since 527 is 17 * 31; arrays with equal
		// contents hash alike.
		return Arrays.hashCode(this.bytes) + ((this.key.hashCode() + 527) * 31);
	}
}
