/*
 * A concrete AbstractHolder that only passes its DelegateOwner up to the superclass constructor.
 */
package unnamed;

public final class BaseDelegate extends AbstractHolder {
	public BaseDelegate(DelegateOwner hInstance) {
		super(hInstance);
	}
}
