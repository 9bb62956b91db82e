/*
 * Keeps the message passed at construction in a public final field for the object's whole life.
 */
package unnamed;

/** A protobuf-lite builder: it holds the message its subclass hands it. */
public abstract class AbstractHolder {
    public final GeneratedMessageBase message;

    protected AbstractHolder(GeneratedMessageBase message) {
        this.message = message;
    }
}
