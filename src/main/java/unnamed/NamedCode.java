/*
 * BaseCode subclass that passes its description and case count straight to BaseCode.
 */
package unnamed;

public final class NamedCode extends BaseCode {
    public NamedCode(String description, int cases) {
        super(description, cases);
    }
}
