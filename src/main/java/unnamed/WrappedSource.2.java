/*
 * Passes its SourceConfig to BaseSource and adds no behaviour of its own.
 */
package unnamed;

public final class WrappedSource extends BaseSource {
  public WrappedSource(SourceConfig config) {
    super(config);
  }
}
