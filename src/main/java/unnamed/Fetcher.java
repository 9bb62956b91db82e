package unnamed;

/** Loads the data of one request (LoadRequestHolder keeps it with the request's key). */
public interface Fetcher {
}
