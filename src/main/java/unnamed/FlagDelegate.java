/*
 * Wraps a GeneratedMessageBase by passing it to the AbstractHolder constructor.
 */
package unnamed;

public final class FlagDelegate extends AbstractHolder {

    public FlagDelegate(GeneratedMessageBase message) {
        super(message);
    }
}
