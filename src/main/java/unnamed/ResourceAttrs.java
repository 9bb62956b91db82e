/*
 * Holds constant int arrays for shared lookup. stateAttrs is stateAttrsBase with one more trailing
 * entry, the same value that checkableAttrs holds alone. emptyAttrs, emptyAttrsAlt, spareAttrsA
 * and spareAttrsB are four separate zero-length arrays.
 */
package unnamed;

public abstract class ResourceAttrs {
    /**
     * final fixes only the array reference; the elements stay writable by any code that reads
     * these fields.
     */
    public static final int[] shapeAttrs = new int[]{16843247, 16843248, 16843249, 2130969042, 2130969991, 2130969992};
    public static final int[] emptyAttrs = new int[0];
    public static final int[] checkableAttrs = new int[]{2130970245};
    public static final int[] stateAttrs = new int[]{16842930, 16843256, 2130969112, 2130969113, 2130970245};
    public static final int[] stateAttrsBase = new int[]{16842930, 16843256, 2130969112, 2130969113};
    public static final int[] emptyAttrsAlt = new int[0];
    public static final int[] gapAttrs = new int[]{16843239, 2130969327, 2130969709};
    public static final int[] menuAttrs = new int[]{16843039, 16843040, 2130969603, 2130969609};
    public static final int[] textAttrs = new int[]{16842994, 16843062, 2130968627, 2130969618, 2130969846, 2130969887, 2130970240};
    public static final int[] spareAttrsA = new int[0];
    public static final int[] spareAttrsB = new int[0];
}
