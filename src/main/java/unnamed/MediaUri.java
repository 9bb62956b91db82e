package unnamed;

/** A session callback of IDataService, the key of most of its calls. */
public interface MediaUri {
}
