/*
 * Holds an RSA private CRT key together with its hash name, label, shared info, key parameters and
 * provider, after the constructor has checked them. Construction throws unless the support check
 * passes and the hash is SHA-256, SHA-384 or SHA-512. The key's modulus bit length and public
 * exponent must also pass validation. The hash type is stored only as the name that HashNames
 * gives for it.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.interfaces.RSAPrivateCrtKey;

public final class RsaPkcs1Key implements Signer {
   public final KeyParameters parameters;
   public final Provider provider;
   public final RSAPrivateCrtKey privateKey;
   public final String hashName;
   public final byte[] sharedInfo;
   public final byte[] label;

   public static final byte[] emptyBytes = new byte[0];
   public static final byte[] zeroBytes = new byte[]{(byte) 0};
   public static final byte[] sampleBytes = new byte[]{(byte) 1, (byte) 2, (byte) 3};

   public RsaPkcs1Key(RSAPrivateCrtKey privateKey, HashType hashType, byte[] label, byte[] sharedInfo, KeyParameters parameters, Provider provider) throws GeneralSecurityException {
      if (!SettingsRowComposable.isSupported(2)) {
         SecurityErrors.raise("Can not use RSA PKCS1.5 in FIPS-mode, as BoringCrypto module is not available.");
         throw null;
      } else if (hashType != HashType.SHA256 && hashType != HashType.SHA384 && hashType != HashType.SHA512) {
         throw new GeneralSecurityException("Unsupported hash: " + String.valueOf(hashType));
      } else {
         // Both checks read the private CRT key's own modulus and public exponent, so no separate
         // public key is needed to vet the pair.
         CoroutineHelpers.validateModulusSize(privateKey.getModulus().bitLength());
         CoroutineHelpers.validatePublicExponent(privateKey.getPublicExponent());
         this.privateKey = privateKey;
         this.hashName = HashNames.nameOf(hashType);
         this.label = label;
         this.sharedInfo = sharedInfo;
         this.parameters = parameters;
         this.provider = provider;
      }
   }
}
