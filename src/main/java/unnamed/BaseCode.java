/*
 * Abstract base that fixes a description string and a case count at construction; neither can
 * change afterwards.
 */
package unnamed;

/** A code with its description and number of cases (NamedCode is one). */
public abstract class BaseCode {
    public final String description;
    public final int cases;

    public BaseCode(String description, int cases) {
        this.description = description;
        this.cases = cases;
    }
}
