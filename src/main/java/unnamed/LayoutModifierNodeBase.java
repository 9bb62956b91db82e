package unnamed;

/** The base of a layout modifier node, which IdentityNode extends. */
public abstract class LayoutModifierNodeBase {
}
