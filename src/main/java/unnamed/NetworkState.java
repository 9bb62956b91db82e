/*
 * Immutable value holding five connectivity flags, equal only when all five match.
 */
package unnamed;

public final class NetworkState {
    public final boolean isConnected;
    public final boolean isValidated;
    public final boolean isMetered;
    public final boolean isNotRoaming;
    public final boolean isBlocked;

    public NetworkState(boolean isConnected, boolean isValidated, boolean isMetered, boolean isNotRoaming, boolean isBlocked) {
        this.isConnected = isConnected;
        this.isValidated = isValidated;
        this.isMetered = isMetered;
        this.isNotRoaming = isNotRoaming;
        this.isBlocked = isBlocked;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof NetworkState)) {
            return false;
        } else {
            NetworkState other = (NetworkState) obj;
            // Compares the flags in declaration order and stops at the first difference; null and
            // other classes fail the instanceof check.
            if (this.isConnected != other.isConnected) {
                return false;
            } else if (this.isValidated != other.isValidated) {
                return false;
            } else if (this.isMetered != other.isMetered) {
                return false;
            } else if (this.isNotRoaming != other.isNotRoaming) {
                return false;
            } else {
                return this.isBlocked == other.isBlocked;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Folds the flags in declaration order with multiplier 31, using 1231 for true and 1237
        // for false as Boolean.hashCode does, so equal states hash alike.
        return ((((this.isConnected ? 1231 : 1237) * 31 + (this.isValidated ? 1231 : 1237)) * 31 + (this.isMetered ? 1231 : 1237)) * 31 + (this.isNotRoaming ? 1231 : 1237)) * 31 + (this.isBlocked ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "NetworkState(isConnected=" + this.isConnected + ", isValidated=" + this.isValidated + ", isMetered=" + this.isMetered + ", isNotRoaming=" + this.isNotRoaming + ", isBlocked=" + this.isBlocked + ")";
    }

}
