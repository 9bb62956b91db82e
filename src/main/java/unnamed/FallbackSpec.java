package unnamed;

/** The secondary spec Defaults holds, used when no other is given. */
public final class FallbackSpec {
}
