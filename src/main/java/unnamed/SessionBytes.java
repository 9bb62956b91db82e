package unnamed;

/**
 * The session data a response carries (AbstractResponse.getSession).
 */
public class SessionBytes {
}
