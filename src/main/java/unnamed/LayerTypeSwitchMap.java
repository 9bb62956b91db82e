package unnamed;

/**
 * Switch table for {@link LayerType}.
 */
public abstract class LayerTypeSwitchMap {
  /**
   * Maps each LayerType ordinal to a case label starting at 1. A 0 entry marks a constant with no
   * label.
   */
  public static final int[] $SwitchMap$unnamed$LayerType;

  static {
    int[] values = new int[LayerType.values().length];
    try {
      LayerType type = LayerType.Layers;
      values[0] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      LayerType type = LayerType.Layers;
      values[1] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      LayerType type = LayerType.Layers;
      values[2] = 3;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$unnamed$LayerType = values;
  }
}
