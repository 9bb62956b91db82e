package unnamed;

/** Where a TypeWriter writes a value to. */
public interface OutputTarget {
}
