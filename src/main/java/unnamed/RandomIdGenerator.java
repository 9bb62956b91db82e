/*
 * Makes a 22-character Base64 string from a random UUID: its 16 bytes go into a 17-byte array, the
 * first byte is copied to the spare last slot and then masked in place, and the encoded text is
 * cut to 22 characters.
 */
package unnamed;

import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.UUID;

public final class RandomIdGenerator {
	public static final byte orMask = Byte.parseByte("", 2);
	public static final byte andMask = Byte.parseByte("", 2);

	public static String newId() {
		UUID uuid = UUID.randomUUID(); //A random UUID instance
		byte[] uuidArray = ByteBuffer.wrap(new byte[17]).putLong(uuid.getMostSignificantBits()).putLong(uuid.getLeastSignificantBits()).array();
		uuidArray[16] = uuidArray[0];
		uuidArray[0] = (byte) ((uuidArray[0] & andMask) | orMask);
		String bytesToBase64 = new String(Base64.encode(uuidArray, 11), Charset.defaultCharset());
		return bytesToBase64.substring(0, 22);
	}
}
