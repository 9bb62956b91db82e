/*
 * Builder that only passes its parent to BuilderBase's constructor.
 */
package unnamed;

public final class ConsentRecordBuilder extends BuilderBase {
    public ConsentRecordBuilder(Parent parent) {
        super(parent);
    }
}
