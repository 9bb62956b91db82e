/*
 * Both constructors pass 0 to the base; the int argument does not change that value.
 */
package unnamed;

public class ZeroIndexHolder extends IndexHolderBase {
    public ZeroIndexHolder() {
        super(0);
    }

    public ZeroIndexHolder(int i) {
        super(0);
    }
}
