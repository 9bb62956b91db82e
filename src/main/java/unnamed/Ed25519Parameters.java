/*
 * Describes Ed25519 key parameters by a single Variant, with equality and hashing based only on
 * that variant.
 */
package unnamed;

import java.util.Objects;

public final class Ed25519Parameters extends KeyParameters {

    public final Variant variant;

    public Ed25519Parameters(Variant variant) {
        this.variant = variant;
    }

    @Override
    public final boolean hasVariant() {
        // NONE is the only variant that counts as absent.
        return this.variant != Variant.NONE;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof Ed25519Parameters) && ((Ed25519Parameters) obj).variant == this.variant;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(Ed25519Parameters.class, this.variant);
    }

    @Override
    public final String toString() {
        String str = this.variant.label;
        int len = str.length();
        // The capacity is the label length plus 30, which is the length of the fixed text around
        // the label.
        return StringFormatter.build(new StringBuilder(len + 30), "Ed25519 Parameters (variant: ", str, ")");
    }
}
