/*
 * Callback whose behaviour depends on kind; each call may store a node in the shared holder and
 * returns a Boolean. Kind 0 stores every node it sees, and kind 1 keeps the first attached
 * modifier node. Every other kind stores the first attached traversable node and returns false to
 * stop the walk.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.TraversableNode;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class ConsumerAdapter extends Lambda implements Function1 {

  public final int kind;
  public final Ref.ObjectRef holder;

  public ConsumerAdapter(int kind, Ref.ObjectRef holder) {
    super(1);
    this.kind = kind;
    this.holder = holder;
  }

  @Override
  public final Object invoke(Object object) {
    switch (kind) {
      case 0:
        // Each call overwrites the holder, so it ends up holding the last node visited.
        holder.element = (TraversableNode) object;
        return Boolean.TRUE;
      case 1: {
        Modifier.Node node = (Modifier.Node) object;
        Object current = holder.element;
        // Only the first attached node is recorded; once the holder is set, later calls leave it
        // unchanged.
        if (current == null && node.isAttached()) {
          holder.element = node;
        } else if (current != null) {
          node.getClass();
        }
        return Boolean.TRUE;
      }
      default: {
        TraversableNode traversable = (TraversableNode) object;
        // Stops the traversal at the first attached node.
        boolean keepGoing;
        if (traversable.getNode().isAttached()) {
          holder.element = traversable;
          keepGoing = false;
        } else {
          keepGoing = true;
        }
        return keepGoing;
      }
    }
  }

}
