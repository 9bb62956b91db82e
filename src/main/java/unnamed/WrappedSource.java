/*
 * Forwards reads and close to the wrapped okio Source without adding behavior.
 */
package unnamed;

import okio.ForwardingSource;
import okio.Source;

public final class WrappedSource extends ForwardingSource {

    public WrappedSource(Source source) {
        super(source);
    }

}
