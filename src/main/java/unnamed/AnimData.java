/*
 * Value object pairing an Animatable with a mutable start size, where equality needs the very same
 * Animatable instance and an equal start size.
 */
package unnamed;

public final class AnimData {
    public final Animatable anim;

    public long startSize;

    public AnimData(Animatable anim, long startSize) {
        this.anim = anim;
        this.startSize = startSize;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AnimData)) return false;
        AnimData animData = (AnimData) other;
        // anim is compared by reference, so two AnimData wrapping equal but distinct Animatable
        // objects are unequal.
        return this.anim == animData.anim && LongUtils.equal(this.startSize, animData.startSize);
    }

    @Override
    public final int hashCode() {
        // A null anim throws NullPointerException here, and changing startSize after the object is
        // put in a hash collection changes its hash.
        int hash = anim.hashCode();
        hash = hash * 31 + Long.hashCode(startSize);
        return hash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("AnimData(");
        sb.append("anim=" + anim + ", ");
        sb.append("startSize=" + LongUtils.format(startSize));
        sb.append(")");
        return sb.toString();
    }
}
