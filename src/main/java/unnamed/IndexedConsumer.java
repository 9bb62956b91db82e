package unnamed;

/**
 * Receives a value together with its index.
 */
public interface IndexedConsumer {
	/**
	 * The index comes first, then the value it belongs to.
	 */
	public void accept(int index, Object value);
}
