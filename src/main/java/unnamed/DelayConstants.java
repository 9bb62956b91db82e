/*
 * Holds zero default flags and the platform tap timeout, read once at class load.
 */
package unnamed;

import android.view.ViewConfiguration;

public abstract class DelayConstants {
  public static final int defaultFlags = 0;
  public static final long tapTimeout;

  static {
    tapTimeout = ViewConfiguration.getTapTimeout();
  }
}
