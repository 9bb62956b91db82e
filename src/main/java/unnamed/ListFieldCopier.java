/*
 * Works on list fields reached through UnsafeAccess at a given offset. makeImmutable freezes the
 * list stored there. mergeLists appends another object's list at the same offset, first replacing
 * a target list that can't take additions.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ListFieldCopier extends FieldCopier {
    public static final Class UNMODIFIABLE_LIST_CLASS = Collections.unmodifiableList(Collections.EMPTY_LIST).getClass();

    @Override
    public final void makeImmutable(Object object, long offset) {
        List field;
        // The field must hold a list; a null value fails at list.getClass().
        List list = (List) UnsafeAccess.getObject(object, offset);
        if (list instanceof ImmutableAware) {
            field = ((ImmutableAware) list).getUnmodifiableView();
        } else if (UNMODIFIABLE_LIST_CLASS.isAssignableFrom(list.getClass())) {
            return;
        } else {
            // Lists that are both ProtoList and ExpandableList are frozen in place by clearing
            // their mutable flag, so the field keeps the same object and needs no put.
            if ((list instanceof ProtoList) && (list instanceof ExpandableList)) {
                ProtoArrayList qm = (ProtoArrayList) ((ExpandableList) list);
                boolean isMutable = qm.mutable;
                if (isMutable && isMutable) {
                    qm.mutable = false;
                    return;
                }
                return;
            }
            field = Collections.unmodifiableList(list);
        }
        UnsafeAccess.putObject(object, offset, field);
    }

    @Override
    public final void mergeLists(Object object, long offset, Object otherObject) {
        List otherList1 = (List) UnsafeAccess.getObject(otherObject, offset);
        int preferredCapacity = otherList1.size();
        List list = (List) UnsafeAccess.getObject(object, offset);
        // For an empty target, a fresh list sized to the other list is stored. Its size stays 0,
        // however, so the final put replaces it with otherList1 itself.
        if (list.isEmpty()) {
            if (list instanceof ImmutableAware) {
                list = new LazyArrayList(preferredCapacity);
            } else if ((list instanceof ProtoList) && (list instanceof ExpandableList)) {
                list = ((ExpandableList) list).mutableCopy(preferredCapacity);
            } else {
                list = new ArrayList(preferredCapacity);
            }
            UnsafeAccess.putObject(object, offset, list);
        } else if (UNMODIFIABLE_LIST_CLASS.isAssignableFrom(list.getClass())) {
            // An unmodifiable target is copied into an ArrayList with room for both lists; e.g.
            // two items here and three there give a capacity of 5.
            ArrayList outList = new ArrayList(list.size() + preferredCapacity);
            outList.addAll(list);
            UnsafeAccess.putObject(object, offset, outList);
            list = outList;
        } else if (list instanceof ListView) {
            ListView list2 = (ListView) list;
            LazyArrayList outLazyList = new LazyArrayList(list2.size() + preferredCapacity);
            outLazyList.addAll(outLazyList.backing.size(), list2);
            UnsafeAccess.putObject(object, offset, outLazyList);
            list = outLazyList;
        } else if (list instanceof ProtoList) {
            // A frozen expandable list is swapped for a mutable copy, while a mutable one is
            // appended to directly.
            if ((list instanceof ExpandableList) && !((ProtoArrayList) ((ExpandableList) list)).mutable) {
                List newList = ((ExpandableList) list).mutableCopy(list.size() + preferredCapacity);
                UnsafeAccess.putObject(object, offset, newList);
                list = newList;
            }
        }
        int size = list.size();
        int realLength = otherList1.size();
        // Items are added only when both lists have items; an empty other list leaves the target
        // unchanged.
        if (size > 0 && realLength > 0) {
            list.addAll(otherList1);
        }
        List list2 = size > 0 ? list : otherList1;
        UnsafeAccess.putObject(object, offset, list2);
    }
}
