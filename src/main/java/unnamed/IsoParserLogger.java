/*
 * Sends debug messages either to Android's log or to a java.util.logging Logger, chosen by mode at
 * construction. Mode 1 keeps a Logger named by the string and logs at FINE; mode 0 keeps the
 * string as a tag and writes "tag:message" under the isoparser tag.
 */
package unnamed;

import android.util.Log;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class IsoParserLogger extends BaseEmitter {
    public final int mode;
    public final Object logger;

    public IsoParserLogger(String str, int i) {
        super();
        this.mode = i;
        switch (i) {
            case 1:
                this.logger = Logger.getLogger(str);
                return;
            default:
                this.logger = str;
                return;
        }
    }

    @Override
    public final void onMessage(String str) {
        int i = this.mode;
        Object obj = this.logger;
        switch (i) {
            case 0:
                String tag = (String) obj;
                int length = tag.length();
                // Sized for tag, colon and message so the builder never has to grow.
                StringBuilder sb = new StringBuilder(str.length() + length + 1);
                sb.append(tag);
                sb.append(":");
                sb.append(str);
                Log.d("isoparser", sb.toString());
                break;
            default:
                ((Logger) obj).logp(Level.FINE, "com.googlecode.mp4parser.util.JuliLogger", "logDebug", str);
                break;
        }
    }
}
