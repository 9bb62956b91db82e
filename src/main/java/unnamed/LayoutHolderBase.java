package unnamed;

/**
 * Base of EmptyLayoutHolder.
 */
public class LayoutHolderBase {
}
