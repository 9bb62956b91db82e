/*
 * Okio timeout for a socket. When the deadline passes, timedOut closes the socket, so blocked
 * reads and writes on it fail. newTimeoutException turns timeouts into SocketTimeoutException and
 * keeps any cause.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;
import java.util.logging.Logger;

import okio.AsyncTimeout;

public final class SocketAsyncTimeout extends AsyncTimeout {
   public final Socket socket;
   
   public SocketAsyncTimeout(Socket socket) {
      super();
      // A null socket fails here with NullPointerException.
      socket.getClass();
      this.socket = socket;
   }
   
   @Override
   public final IOException newTimeoutException(IOException cause) {
      SocketTimeoutException timeout = new SocketTimeoutException("timeout");
      if (cause != null) timeout.initCause(cause);
      return timeout;
   }
   
   /**
    * Failures to close are logged at WARNING instead of being propagated. An AssertionError is
    * logged only when SocketErrors classifies it as a socket-name error; any other AssertionError
    * is rethrown.
    */
   @Override
   public final void timedOut() {
      Socket socket = this.socket;
      try {
         socket.close();
      } catch (Exception e) {
         Level l = Level.WARNING;
         Logger log = SocketLogging.logger;
         StringBuilder sb = new StringBuilder();
         sb.append("Failed to close timed out socket ");
         sb.append((Object)this.socket);
         String msg = sb.toString();
         log.log(l, msg, e);
      } catch (AssertionError thr2) {
         if (!SocketErrors.isSocketNameError(thr2)) throw thr2;
         Level lv = Level.WARNING;
         Logger registry = SocketLogging.logger;
         StringBuilder sb = new StringBuilder();
         sb.append("Failed to close timed out socket ");
         sb.append((Object)this.socket);
         String msg = sb.toString();
         registry.log(lv, msg, (Throwable)thr2);
      }
   }
}
