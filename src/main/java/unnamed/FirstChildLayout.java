package unnamed;

/**
 * Layout policy that places just the first child into the placement sink and ignores the layout
 * info, constraints and context.
 */
public final class FirstChildLayout extends ChildLayoutPolicy {
    public static final FirstChildLayout DEFAULT = new FirstChildLayout(1, 0, 2);

    public FirstChildLayout(int i, int i2, int i3) {
        super(i, i2, i3);
    }

    @Override // unnamed.ChildLayoutPolicy
    public final void layoutFirstChild(ChildList childList, LayoutInfo layoutInfo, PlacementSink placementSink, LayoutConstraints constraints, LayoutContext context) {
        // Takes index 0 with no count check, so an empty child list behaves however
        // ChildList.childAt handles index 0.
        placementSink.accept(childList.childAt(0));
    }
}
