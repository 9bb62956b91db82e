/*
 * A shared java.util.logging Logger, looked up once by its fixed name when the class loads.
 */
package unnamed;

import java.util.logging.Logger;

/** The logger socket timeouts report close failures to. */
public final class SocketLogging {
    public static final Logger logger = Logger.getLogger("okio.Okio");
}
