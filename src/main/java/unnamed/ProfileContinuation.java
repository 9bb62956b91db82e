/*
 * Resumes a suspended profile fetch: invokeSuspend stores the outcome, sets the top bit of
 * stateBits and calls owner.fetchProfile again, passing this object.
 */
package unnamed;

import com.selnodex.models.SelnodexProfile;

public final class ProfileContinuation extends ContinuationBase {
    public SelnodexProfile profile;
    public Object result;
    public int stateBits;
    public final ProfileRepository owner;

    public ProfileContinuation(ProfileRepository repository, ResumeTarget completion) {
        super(completion);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        // Only the sign bit is set; the lower bits of stateBits are kept.
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.fetchProfile(null, this);
    }
}
