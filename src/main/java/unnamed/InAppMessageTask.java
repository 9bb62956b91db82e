/*
 * A BaseTask subclass that passes the config and the Firebase in-app message type straight to its
 * superclass and adds no behaviour.
 */
package unnamed;

import com.google.firebase.inappmessaging.model.MessageType;

public final class InAppMessageTask extends BaseTask {
  public InAppMessageTask(TextSearchConfig textSearchConfig, MessageType type) {
    super(textSearchConfig, type);
  }
}
