/*
 * Stores an int fixed at construction in a public final field.
 */
package unnamed;

/**
 * Base of RegexLiteral; keeps the int its subclass hands it.
 */
public abstract class AbstractExpression {
    public final int kind;

    public AbstractExpression(int kind) {
        this.kind = kind;
    }
}
