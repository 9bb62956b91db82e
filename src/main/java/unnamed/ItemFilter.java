package unnamed;

public interface ItemFilter {
    boolean accept(CollapsibleItem item);
}
