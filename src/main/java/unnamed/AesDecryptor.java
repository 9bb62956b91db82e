/*
 * Decrypts AES/CBC/PKCS5Padding input whose decoded bytes hold a 16-byte IV followed by the
 * ciphertext. decrypt decodes the string through JobInvoker.decode and splits off the IV. It then
 * runs init and doFinal on one shared Cipher while holding cipherLock, so concurrent callers
 * cannot interleave on it. getCipher creates that Cipher lazily under initLock. Cryptographic and
 * argument failures become DecryptionException, and every throwable leaves decrypt unchecked
 * through sneakyThrow.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesDecryptor {
    public static final Object initLock = new Object();
    public static final Object cipherLock = new Object();
    public static Cipher cipher;
    public static final Charset UTF8 = StandardCharsets.UTF_8;

    public static byte[] decrypt(String data, byte[] keySpec) {
        try {
            // Reading the length makes a null key fail with NullPointerException before any
            // decoding happens.
            int l = keySpec.length;

            try {
                byte[] decoded = JobInvoker.decode(data, false);
                int len = decoded.length;
                // At least one byte must follow the IV, so 16 decoded bytes or fewer are rejected
                // with code 0. For 48 bytes, iv2 gets bytes 0 to 15 and dataBlock gets bytes 16 to
                // 47.
                if (len <= 16) {
                    throw new DecryptionException(0);
                }

                ByteBuffer wrapped = ByteBuffer.allocate(len);
                wrapped.put(decoded);
                ((Buffer) wrapped).flip();

                int l2 = len - 16;
                byte[] iv2 = new byte[16];
                byte[] dataBlock = new byte[l2];
                wrapped.get(iv2);
                wrapped.get(dataBlock);

                SecretKeySpec keyspec = new SecretKeySpec(keySpec, "AES");
                synchronized (cipherLock) {
                    Cipher c = getCipher();
                    IvParameterSpec secretKey = new IvParameterSpec(iv2);
                    // Mode 2 is Cipher.DECRYPT_MODE. Initialising with the new IV resets the
                    // shared cipher before each use. The AES key must be 16, 24 or 32 bytes long,
                    // or init throws InvalidKeyException, which is wrapped above.
                    c.init(2, keyspec, secretKey);
                    return getCipher().doFinal(dataBlock);
                }
            } catch (NoSuchAlgorithmException | InvalidKeyException | IllegalBlockSizeException
                    | NoSuchPaddingException | BadPaddingException | InvalidAlgorithmParameterException
                    | IllegalArgumentException e) {
                throw new DecryptionException(e);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static final Cipher getCipher() throws NoSuchAlgorithmException, NoSuchPaddingException {
        synchronized (initLock) {
            if (cipher == null) {
                Cipher instance = Cipher.getInstance("AES/CBC/PKCS5Padding");
                cipher = instance;
            }

            Cipher returnValue = cipher;
            return returnValue;
        }
    }

    // Rethrows the throwable unchanged without declaring checked exceptions.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
