package unnamed;

/**
 * The event an ActionHandler handles.
 */
public interface ActionEvent {
}
