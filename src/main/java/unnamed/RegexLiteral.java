/*
 * Expression node that wraps a compiled regex Pattern and prints as the pattern's source text.
 */
package unnamed;

import java.io.Serializable;
import java.util.regex.Pattern;

public final class RegexLiteral extends AbstractExpression implements Serializable {
    public final Pattern pattern;

    public RegexLiteral(Pattern pattern) {
        super(0);
        // getClass() on a null pattern throws NullPointerException, so null is rejected at
        // construction.
        pattern.getClass();
        this.pattern = pattern;
    }

    @Override
    public final String toString() {
        return this.pattern.toString();
    }
}
