/*
 * Chained setters configure flag, listener and limit; create builds the result.
 */
package unnamed;

public interface OptionsBuilder {

    OptionsBuilder setFlag(boolean flag);
    OptionsBuilder setListener(CacheMarker listener);
    OptionsBuilder setLimit(int limit);
    BuildResult create(BuildInput options);

}
