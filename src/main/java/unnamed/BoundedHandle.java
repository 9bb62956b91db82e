package unnamed;

import com.google.common.base.Preconditions;

/**
 * An immutable handle paired with an index.
 */
public final class BoundedHandle {

  /** The referenced handle instance. */
  public final Handle handle;

  /** The index paired with the handle. */
  public final int index;

  /**
   * Creates the pair; the handle must not be null.
   */
  public BoundedHandle(final Handle handle, final int index) {
    super();
    // Fails at construction for a null handle, so handle is never null afterwards.
    Preconditions.checkNotNull(handle);

    this.handle = handle;
    this.index = index;
  }
}
