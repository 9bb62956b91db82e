/*
 * Adapts a stored zero-argument function to Runnable, so it can be handed to any executor or
 * thread.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class RunnableTask implements Runnable {
    public final int kind;
    public final Function0 block;

    public RunnableTask(int kind, Function0 block) {
        this.kind = kind;
        this.block = block;
    }

    @Override
    public final void run() {
        // Every kind, 0 to 4 and any other value alike, invokes the block exactly once, so kind
        // does not alter what run does.
        switch (this.kind) {
            case 0:
                this.block.invoke();
                return;
            case 1:
                this.block.invoke();
                return;
            case 2:
                this.block.invoke();
                return;
            case 3:
                this.block.invoke();
                return;
            case 4:
                this.block.invoke();
                return;
            default:
                this.block.invoke();
        }
    }
}
