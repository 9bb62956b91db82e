package unnamed;

/** A result delivered through IDataService. */
public final class ResultData {
}
