/*
 * Both constructors pass 0 to IntParamBase; the int argument is ignored.
 */
package unnamed;

public class ZeroBase extends IntParamBase {

    public ZeroBase() {
        super(0);
    }

    public ZeroBase(int ignored) {
        super(0);
    }
}
