package unnamed;

/**
 * Converts one value into another.
 */
public abstract interface ValueMapper {
	/**
	 * Returns the converted form of the given value.
	 */
	public abstract Object apply(Object value);
}
