package unnamed;

import kotlin.jvm.functions.Function1;

public final class ConsumerAdapter extends LambdaBase implements Function1 {

  public final int kind;
  public final ResultHolder holder;

  public ConsumerAdapter(int kind, ResultHolder holder) {
    super(1);
    this.kind = kind;
    this.holder = holder;
  }

  @Override
  public final Object invoke(Object object) {
    switch (kind) {
      case 0:
        holder.value = (TraversalTarget) object;
        return Boolean.TRUE;
      case 1: {
        AttachableNode node = (AttachableNode) object;
        Object current = holder.value;
        if (current == null && node.attached) {
          holder.value = node;
        } else if (current != null) {
          node.getClass();
        }
        return Boolean.TRUE;
      }
      default: {
        TraversableNode traversable = (TraversableNode) object;
        // Stops the traversal at the first attached node.
        boolean keepGoing;
        if (((NodeWrapper) traversable).node.attached) {
          holder.value = traversable;
          keepGoing = false;
        } else {
          keepGoing = true;
        }
        return keepGoing;
      }
    }
  }

}
