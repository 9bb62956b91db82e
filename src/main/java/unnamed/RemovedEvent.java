/*
 * Wraps one removed list node; toString renders it as Removed[node].
 */
package unnamed;

public final class RemovedEvent {

    public final ListNode value;

    public RemovedEvent(ListNode value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return "Removed[" + value + "]";
    }
}
