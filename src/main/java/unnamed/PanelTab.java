package unnamed;

public enum PanelTab {
    Layers, Settings, Legend,
}
