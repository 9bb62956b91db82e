/*
 * Passes a GeneratedMessageBase to AbstractHolder's constructor and adds no members of its own.
 */
package unnamed;

public final class PlayerHolderAdapter extends AbstractHolder {
    public PlayerHolderAdapter(GeneratedMessageBase messageBase) {
        super(messageBase);
    }
}
