/*
 * modifyParentData returns the parent data to pass on, given the density scope and the incoming
 * value.
 */
package unnamed;

/** A node that hands its parent layout data for a measurable, as IdentityNode hands itself. */
public interface ParentDataNode {
    Object modifyParentData(DensityScope density, Object parentData);
}
