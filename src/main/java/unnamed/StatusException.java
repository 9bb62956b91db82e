/*
 * Checked exception that wraps a Status, with the message "code: text".
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public class StatusException extends Exception {
    public final Status status;

    public StatusException(Status status) {
        // A null status message becomes empty, so code 8 with no message gives "8: ".
        super(new StringBuilder(2 + String.valueOf(status.getStatusCode()).length() + String.valueOf(status.getStatusMessage() == null ? "" : status.getStatusMessage()).length()).append(status.getStatusCode()).append(": ").append(status.getStatusMessage() == null ? "" : status.getStatusMessage()).toString());
        this.status = status;
    }
}
