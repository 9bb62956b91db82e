/*
 * A CancellationException that also carries an integer kind, readable by whoever catches it.
 */
package unnamed;

import java.util.concurrent.CancellationException;

/** A cancellation cause with a kind beside its message (ExtendedEnum: a mutation interrupted). */
public class EnumBase extends CancellationException {
    public final int kind;

    public EnumBase(String message, int kind) {
        super(message);
        this.kind = kind;
    }
}
