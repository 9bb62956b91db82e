package unnamed;

/**
 * A named definition found through a DefinitionLookup.
 */
public interface Definition {
}
