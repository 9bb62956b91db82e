package unnamed;

/** The cause a CodedIOException carries. */
public class ErrorDetails extends Exception {
}
