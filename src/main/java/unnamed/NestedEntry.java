/*
 * Entry that hands its index and the owner's key to BaseEntry and keeps the owner.
 */
package unnamed;

public final class NestedEntry extends BaseEntry {
   public final ParentHolder owner;

   public NestedEntry(int index, ParentHolder owner) {
      super(index, owner.key);
      this.owner = owner;
   }
}
