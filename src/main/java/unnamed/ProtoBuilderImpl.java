/*
 * Builder that passes its starting message to AbstractHolder and adds nothing else.
 */
package unnamed;

public final class ProtoBuilderImpl extends AbstractHolder {
    public ProtoBuilderImpl(GeneratedMessageBase value) {
        super(value);
    }
}
