package unnamed;

/** What a ResponseParser builds from a JSON response. */
public final class ParseResult {
}
