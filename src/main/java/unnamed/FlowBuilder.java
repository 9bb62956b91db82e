/*
 * backgroundFor hands back the style value unchanged as the resource, whatever units holds.
 */
package unnamed;

/**
 * The background picture of a weather card.
 */
public final class FlowBuilder {
    private FlowBuilder() {
    }

    // Each theme has one background picture here, the same for every condition.
    public static int backgroundFor(int style, Units units) {
        return style;
    }
}
