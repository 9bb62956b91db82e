/*
 * Abstract base that fixes an integer type code at construction for subclasses.
 */
package unnamed;

public abstract class TypedBase {

    public final int type;

    public TypedBase(int type) {
        this.type = type;
    }
}
