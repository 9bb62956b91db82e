package unnamed;

public interface CombinedSource extends Alignment, ListStateFlow {
}
