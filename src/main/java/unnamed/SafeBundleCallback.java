package unnamed;

import android.os.Bundle;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Function1 whose behaviour depends on kind and which shares a MutableRef with its creator. Kind 0
 * stores a StateEntry in the ref. Kind 1 checks a key against a Bundle held in the ref. Any other
 * kind collects node values into a list in the ref during a tree traversal.
 */
public final class SafeBundleCallback implements Function1 {
    public final int kind;
    public final MutableRef ref;

    public SafeBundleCallback(int kind, MutableRef ref) {
        this.kind = kind;
        this.ref = ref;
    }

    @Override
    public final Object invoke(Object object) {
        int kind = this.kind;
        boolean result = false;
        MutableRef ref = this.ref;
        switch (kind) {
            case 0:
                ref.value = (StateEntry)object;
                return Unit.INSTANCE;
            case 1:
                String key = (String) object;
                Bundle bundle = (Bundle)ref.value;
                // Returns true when there is no bundle or the bundle lacks the key. It returns
                // false only when the key is present.
                if (bundle == null || !bundle.containsKey(key)) {
                    result = true;
                }
                return result;
            default:
                TreeNode node = (TreeNode)object;
                NodeItem item = ((ModifierNode)node).nodeValue;
                List items = (List)ref.value;
                if (items != null) {
                    items.add(item);
                } else {
                    List created = ListUtils.asMutableList(new NodeItem[]{item});
                    items = created;
                }
                ref.value = items;
                // Telling the traversal to skip this node's subtree means nested nodes under a
                // match are not collected.
                return TraversalAction.SkipSubtreeAndContinueTraversal;
        }
    }
}
