/*
 * Builds a lookup array sized to the number of PanelTab constants and stores 1, 2 and 3 in slots 0
 * to 2, each store in its own NoSuchFieldError guard.
 */
package unnamed;

/**
 * Switch table for {@link PanelTab}.
 */
public abstract class LayerTypeSwitchMap {
  public static final int[] $SwitchMap$unnamed$LayerType;

  static {
    int[] values = new int[PanelTab.values().length];
    try {
      PanelTab type = PanelTab.Layers;
      values[0] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      PanelTab type = PanelTab.Layers;
      values[1] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      PanelTab type = PanelTab.Layers;
      values[2] = 3;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$unnamed$LayerType = values;
  }
}
