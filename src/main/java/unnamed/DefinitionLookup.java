package unnamed;

/**
 * Looks up definitions by name.
 */
public interface DefinitionLookup {
  /**
   * Looks up the definition with the given name.
   */
  Definition find(String name);
}
