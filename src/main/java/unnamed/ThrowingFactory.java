package unnamed;

/** {@link TypeAdapterProvider} that always throws an exception. */
public class ThrowingFactory implements TypeAdapterProvider {
  private ThrowingFactory() {}

  public ThrowingFactory(int i) {
    this();
  }

  @Override
  public final ValueAdapter create(JsonContext gson, TypeDescriptor type) {
    throw new AssertionError("Factory should not be used");
  }
}
