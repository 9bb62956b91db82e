/*
 * Immutable value holder for a prewarm request: a target package name, a referrer, a map of extra
 * query parameters and an optional window token. equals, hashCode and toString are built from all
 * four fields. equals and hashCode read the first three fields without a null check, so those must
 * be non-null. Only windowToken is checked for null, and two null tokens count as equal.
 */
package unnamed;

import android.os.IBinder;

import java.util.HashMap;

public final class HsdpPrewarmRequest {
   public final String targetAppPackageName;
   public final String referrer;
   public final HashMap extraQueryParams;
   public final IBinder windowToken;

   public HsdpPrewarmRequest(String targetAppPackageName, String referrer, HashMap hashMap, IBinder iBinder) {
      this.targetAppPackageName = targetAppPackageName;
      this.referrer = referrer;
      this.extraQueryParams = hashMap;
      this.windowToken = iBinder;
   }

   @Override
   public final boolean equals(Object object) {
      if (object == this) {
         return true;
      } else if (object instanceof HsdpPrewarmRequest) {
         HsdpPrewarmRequest other = (HsdpPrewarmRequest)object;
         if (this.targetAppPackageName.equals(other.targetAppPackageName) && this.referrer.equals(other.referrer) && this.extraQueryParams.equals(other.extraQueryParams)) {
            IBinder iBinder = other.windowToken;
            IBinder iBinder2 = this.windowToken;
            if (iBinder2 == null) {
               return iBinder == null;
            } else {
               return iBinder2.equals(iBinder);
            }
         } else {
            return false;
         }
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      int packageHash = this.targetAppPackageName.hashCode();
      int referrerHash = this.referrer.hashCode();
      int paramsHash = this.extraQueryParams.hashCode();
      IBinder token = this.windowToken;
      int hashCode;
      if (token == null) {
         hashCode = 0;
      } else {
         hashCode = token.hashCode();
      }

      // Each step XORs in one field's hash and multiplies by 1000003. In the return,
      // multiplication binds before XOR, so result is multiplied once more and then XORed with the
      // token hash, which is 0 for a null token. Requests that equals treats as equal therefore
      // get equal hashes.
      int result = ((packageHash ^ 1000003) * 1000003 ^ referrerHash) * 1000003 ^ paramsHash;
      return hashCode ^ result * 1000003;
   }

   @Override
   public final String toString() {
      String params = this.extraQueryParams.toString();
      String token = String.valueOf(this.windowToken);
      StringBuilder builder = new StringBuilder();
      builder.append("HsdpPrewarmRequest{targetAppPackageName=");
      builder.append(this.targetAppPackageName);
      builder.append(", referrer=");
      FontLoader.appendAll(builder, this.referrer, ", extraQueryParams=", params, ", windowToken=");
      return TextJoiner.appendAndBuild(builder, token, "}");
   }
}
