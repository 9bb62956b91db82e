/*
 * Abstract base that builds its BinderStub parent with a null argument.
 */
package unnamed;

public abstract class EmptyBaseAdapter extends BinderStub implements BinderInterface {

    public static final int NO_FLAGS = 0;

    protected EmptyBaseAdapter() {
        super(null);
    }
}
