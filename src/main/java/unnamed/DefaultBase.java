/*
 * Both constructors pass 0 to the BaseHolder constructor.
 */
package unnamed;

public class DefaultBase extends BaseHolder {
    public DefaultBase() {
        super(0);
    }

    public DefaultBase(int i) {
        super(0);
    }
}
