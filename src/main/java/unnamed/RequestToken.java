package unnamed;

/** The token a ResultCallback gets when its request is ready. */
public interface RequestToken {
}
