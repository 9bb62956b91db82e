/*
 * Performs one of four edits, picked by kind, reading positional values from a tt0 and applying
 * them through mt, af6 and oe1. Kind 0 builds a node from a stored Function0; kind 1 works from
 * one anchor and index; the rest replace a slot value and release what it held.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class StackOp extends my4 {
    // Selects which of the operations below this instance performs.
    public final int kind;
    /**
     * Each shared instance's counts fit its kind: all read one int, kinds 0 and 2 read two
     * objects, kinds 1 and 3 read one.
     */
    public static final StackOp DEFAULT_OP = new StackOp(1, 2, 0);
    public static final StackOp SWAP_OP = new StackOp(1, 1, 1);
    public static final StackOp DUP_OP = new StackOp(1, 2, 2);
    public static final StackOp DROP_OP = new StackOp(1, 1, 3);

    public StackOp(int intCount, int objectCount, int kind) {
        super(intCount, objectCount);
        this.kind = kind;
    }

    @Override
    public final void a(tt0 args, mt tree, af6 writer, oe1 manager, ny4 context) {
        hl2 anchor;
        switch (kind) {
            case 1: {
                anchor = (hl2)args.g(0);
                int index = args.f(0);
                tree.m();
                anchor.getClass();
                tree.e(index, writer.D(writer.c(anchor)));
                return;
            }
            case 2: {
                Object value = args.g(0);
                anchor = (hl2)args.g(1);
                int slotIndex = args.f(0);
                // A new rl2 value is handed to both manager.e and manager.d before it is stored.
                if(value instanceof rl2) {
                    ((yj4) manager.e).b((rl2)value);
                    ((qj4) manager.d).a((rl2)value);
                }

                Object previous = writer.K(writer.c(anchor), slotIndex, value);
                // The displaced value goes to manager.e if it is an rl2, or has c() called if it
                // is a km5; anything else is dropped.
                if(previous instanceof rl2) {
                    manager.e(((rl2)previous));
                }
                else if(previous instanceof km5) {
                    ((km5)previous).c();
                }

                return;
            }
            // Reached by kind 3 and any unmatched kind; it differs from kind 2 only in writing at
            // writer.t rather than an anchored position.
            default: {
                Object value = args.g(0);
                int slotIndex = args.f(0);
                if(value instanceof rl2) {
                    ((yj4) manager.e).b((rl2)value);
                    ((qj4) manager.d).a((rl2)value);
                }

                Object previous = writer.K(writer.t, slotIndex, value);
                if(previous instanceof rl2) {
                    manager.e(((rl2)previous));
                }
                else if(previous instanceof km5) {
                    ((km5)previous).c();
                }

                return;
            }
            // Label order does not matter in a switch, so kind 0 lands here despite following
            // default.
            case 0: {
                Object node = ((Function0) args.g(0)).invoke();
                anchor = (hl2)args.g(1);
                int index = args.f(0);
                anchor.getClass();
                writer.U(writer.c(anchor), node);
                tree.q(index, node);
                tree.g(node);
            }
        }
    }

    @Override
    public hl2 b(tt0 args) {
        // Kinds 1 and 0 report their anchor, taken from object position 0 and 1 respectively;
        // other kinds defer to my4.
        switch (kind) {
            case 1: {
                return (hl2)args.g(0);
            }
            case 0: {
                return (hl2)args.g(1);
            }
            default: {
                return super.b(args);
            }
        }
    }
}
