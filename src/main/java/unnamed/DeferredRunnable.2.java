/*
 * Runnable that passes one stored work item to its dispatcher when run. The number fixed at
 * construction decides which dispatcher handler receives it.
 */
package unnamed;

public final class DeferredRunnable implements Runnable {
    public final int additionalLinks;
    public final ItemDispatcher owner;
    public final WorkItem item;

    public DeferredRunnable(ItemDispatcher owner, WorkItem item, int n) {
        this.additionalLinks = n;
        this.owner = owner;
        this.item = item;
    }

    public void run() {
        int n = this.additionalLinks;
        ItemDispatcher dispatcher = this.owner;
        WorkItem workItem = this.item;
        // Only 0 selects handle. Every other value, negatives included, goes to handleAlternate.
        switch (n) {
            case 0:
                dispatcher.handle(workItem);
                return;
            default:
                dispatcher.handleAlternate(workItem);
                return;
        }
    }
}
