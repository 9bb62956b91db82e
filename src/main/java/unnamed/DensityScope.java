package unnamed;

/** The density scope parent data is modified in (ParentDataNode). */
public interface DensityScope {
}
