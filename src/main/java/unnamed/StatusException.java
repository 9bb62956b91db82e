package unnamed;

import com.google.android.gms.common.api.Status;

public class StatusException extends Exception {
    public final Status status;

    public StatusException(Status status) {
        super(new StringBuilder(2 + String.valueOf(status.d).length() + String.valueOf(status.e == null ? "" : status.e).length()).append(status.d).append(": ").append(status.e == null ? "" : status.e).toString());
        this.status = status;
    }
}
