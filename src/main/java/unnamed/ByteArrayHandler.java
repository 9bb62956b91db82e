/*
 * Adapts a PayloadHandler to a byte-array transform. apply casts its input to byte[], passes it
 * with a fresh HandlerContext and returns null in both branches.
 */
package unnamed;

public final class ByteArrayHandler implements ByteTransform {
    public final int kind;
    public final PayloadHandler processor;

    public ByteArrayHandler(final PayloadHandler processor, final int kind) {
        this.kind = kind;
        this.processor = processor;
    }

    @Override
    public final Object apply(final Object o) {
        // Kind 0 passes false as the final flag; every other kind passes true.
        switch (this.kind) {
            default: {
                this.processor.handle(new HandlerContext(), (byte[])o, true);
                return null;
            }
            case 0: {
                this.processor.handle(new HandlerContext(), (byte[])o, false);
                return null;
            }
        }
    }
}
