/*
 * Wraps a value so that equality and hashing follow the wrapped value alone; the completion and
 * lock flags and the callback list play no part in either.
 */
package unnamed;

public final class ValueWrapper {
  public final Object value;
  public CallbackList pendingCallbacks = new CallbackList(0);
  public boolean isDone;
  public boolean isLocked;

  public ValueWrapper(Object value) {
    this.value = value;
  }

  @Override
  public final boolean equals(Object obj) {
    boolean valueEquals;
    Object object = value;
    if (this == obj) {
      valueEquals = true;
    } else if (obj == null || ValueWrapper.class != obj.getClass()) {
      valueEquals = false;
    } else {
      Object otherValue = ((ValueWrapper) obj).value;
      // Calls methods on this value here and in hashCode, so a null value makes both throw.
      valueEquals = object.equals(otherValue);
    }
    return valueEquals;
  }

  @Override
  public final int hashCode() {
    return value.hashCode();
  }
}
