/*
 * Holder for a GeneratedMessageBase that passes it to AbstractHolder and adds no behaviour of its
 * own.
 */
package unnamed;

public final class SubMessageWrapper extends AbstractHolder {
    public SubMessageWrapper(GeneratedMessageBase generatedMessageBase) {
        super(generatedMessageBase);
    }
}
