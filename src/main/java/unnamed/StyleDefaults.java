package unnamed;

/**
 * Holds DispatcherHolder's dispatcher, captured once when this class loads.
 */
public abstract class StyleDefaults {
  public static final MainDispatcher defaultStyle;

  static {
    // Reading the field makes sure AppDispatchers is initialized first.
    DefaultDispatcher defaultDispatcher = AppDispatchers.defaultDispatcher;
    defaultStyle = DispatcherHolder.dispatcher;
  }
}
