/*
 * Immutable value holding a required PendingIntent and a no-op flag, compared, hashed and printed
 * by both fields.
 */
package unnamed;

import android.app.PendingIntent;

public final class ReviewInfo extends yt5 {
    public final PendingIntent pendingIntent;
    public final boolean isNoOp;

    public ReviewInfo(PendingIntent pendingIntent, boolean isNoOp) {
        super();
        if(pendingIntent == null) {
            Errors.raise("Null pendingIntent");
            // If Errors.raise returns, throw null still ends construction, so no instance ever
            // holds a null pendingIntent.
            throw null;
        }

        this.pendingIntent = pendingIntent;
        this.isNoOp = isNoOp;
    }

    @Override
    public final boolean equals(Object other) {
        boolean result = true;
        if(other != this) {
            if(!(other instanceof yt5)) {
                return false;
            }

            if(!this.pendingIntent.equals(((ReviewInfo)other).pendingIntent)) {
                return false;
            }

            if(this.isNoOp != ((ReviewInfo)other).isNoOp) {
                result = false;
            }

            return result;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        int prime = 1000003;
        // Mixes the intent hash with 1000003 by xor and multiply, then xors in 1231 or 1237, the
        // values Boolean.hashCode gives for true and false; equal fields thus give equal hashes.
        return (true == this.isNoOp ? 1231 : 1237) ^ ((this.pendingIntent.hashCode() ^ prime) * prime);
    }

    @Override
    public final String toString() {
        return TextJoiner.startBuilder("ReviewInfo{pendingIntent=", this.pendingIntent.toString(), ", isNoOp=") + this.isNoOp + "}";
    }
}
