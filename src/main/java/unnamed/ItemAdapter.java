/*
 * An abstract contract reporting whether the item count is fixed and how many extra items get
 * added.
 */
package unnamed;

/**
 * Base of FixedSizeAdapter: says whether its item count is fixed and how many extra items it adds.
 */
public abstract class ItemAdapter {
    public abstract boolean hasFixedSize();

    public abstract int getExtraCount();
}
