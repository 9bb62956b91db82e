/*
 * Parent-data node that hands back itself as the parent data and ignores the measurable; its three
 * state fields are not read here.
 */
package unnamed;

public final class IdentityNode extends LayoutModifierNodeBase implements ParentDataNode {
   public StateValue leftState;
   public StateValue rightState;
   public StateValue centerState;

   @Override
   public final Object modifyParentData(DensityScope $this$invoke, Object measurable) {
      return this;
   }
}
