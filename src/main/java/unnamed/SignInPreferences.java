/*
 * Reads strings from the SharedPreferences file named for Google sign-in, holding a per-instance
 * lock around each read. A static instance field and a static lock are declared alongside it.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.locks.ReentrantLock;

public final class SignInPreferences {
    public static final ReentrantLock INSTANCE_LOCK = new ReentrantLock();
    public static SignInPreferences instance;
    public final ReentrantLock lock = new ReentrantLock();
    public final SharedPreferences prefs;

    public SignInPreferences(Context context) {
        // Mode 0 is Context.MODE_PRIVATE.
        this.prefs = context.getSharedPreferences("com.google.android.gms.signin", 0);
    }

    public final String getString(String str) {
        this.lock.lock();
        try {
            // A missing key gives null.
            return this.prefs.getString(str, null);
        } finally {
            this.lock.unlock();
        }
    }
}
