package unnamed;

/**
 * A parsed JSON value; ProfileDescriptor is one that prints as its description.
 */
public abstract class JsonElement {
}
