/*
 * Continuation that holds loadProfile's suspended state and, when resumed, stores the result and
 * calls loadProfile again with itself.
 */
package unnamed;

import com.selnodex.models.SelnodexProfile;

public final class SelnodexProfileContinuation extends ContinuationImpl {
   public SelnodexProfile profile;
   public Object result;
   public int label;
   public final ProfileRepository repository;
   public SelnodexProfileContinuation(ProfileRepository repository, Continuation2 completion) {
      super(completion);
      this.repository = repository;
   }
   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit of label while keeping its lower bits.
      this.label |= Integer.MIN_VALUE;
      return this.repository.loadProfile(null, this);
   }
}
