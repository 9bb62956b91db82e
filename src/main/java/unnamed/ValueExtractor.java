/*
 * Stateless singleton Function that casts its input to ValueHolder and returns its value field;
 * any other input type throws ClassCastException.
 */
package unnamed;

import java.util.function.Function;

public final class ValueExtractor implements Function {

    public static final ValueExtractor INSTANCE;

    static {
        INSTANCE = new ValueExtractor();
    }

    @Override
    public final Object apply(Object holder) {
        return ((ValueHolder)holder).value;
    }
}
