/*
 * Checks a signed program's payload bytes against its signature, first with a primary verifier and
 * then with a fallback. Both verifiers are built on the first call from keysets parsed by
 * NullChecks.parseKeysetHandle and bound through VerifierConfig.REGISTRY, and the initialized flag
 * keeps that setup to a single attempt per instance. Any primary failure, including a setup error
 * or a missing primary, falls through to the fallback. verify returns false when the fallback is
 * absent or also rejects.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ProgramVerifier {
   public final AtomicBoolean initialized = new AtomicBoolean(false);
   public SignatureCheck primaryVerifier = null;
   public SignatureCheck fallbackVerifier = null;

   public final boolean verify(SignedProgram signedProgram) {
      // Both byte arrays are read once up front, so the primary and fallback attempts check the
      // same bytes.
      byte[] message = signedProgram.getEnvelope().getBody().getPayload().toByteArray();
      byte[] signature = signedProgram.getEnvelope().getSignature().toByteArray();

      try {
         // getAndSet flips the flag before setup runs, so a setup that throws is not attempted
         // again: later calls go straight to the null checks and end at false unless a verifier
         // was assigned.
         if (!this.initialized.getAndSet(true)) {
            try {
               SignatureSetup.register();
               ExtendedPoint keyset = NullChecks.parseKeysetHandle(new String(JobInvoker.decode("", false)));
               PrimitiveRegistry registry = VerifierConfig.REGISTRY;
               this.primaryVerifier = (SignatureCheck)keyset.getPrimitive(registry, SignatureCheck.class);
               this.fallbackVerifier = (SignatureCheck)NullChecks.parseKeysetHandle(new String(JobInvoker.decode("", false))).getPrimitive(registry, SignatureCheck.class);
            } catch (Exception e) {
               // Wrapping setup errors as GeneralSecurityException routes them to the catch below,
               // so they lead to the fallback attempt instead of leaving verify.
               throw new GeneralSecurityException("Failed to verify program", e);
            }
         }

         SignatureCheck primary = this.primaryVerifier;
         if (primary == null) {
            // A null primary becomes the same exception so that it also takes the fallback path.
            throw new GeneralSecurityException();
         }
         primary.verify(message, signature);
         return true;
      } catch (GeneralSecurityException e) {
         // primary key missing or rejected: try the fallback key
      }

      try {
         SignatureCheck fallback = this.fallbackVerifier;
         if (fallback != null) {
            fallback.verify(message, signature);
            return true;
         }
      } catch (GeneralSecurityException e) {
      }

      return false;
   }
}
