package unnamed;

/**
 * The context ByteArrayHandler creates fresh for each payload it hands on.
 */
public class HandlerContext {
}
