package unnamed;

/**
 * Utility for obtaining mutable list fields.
 */
public final class UnsafeListUtil {
    /**
     * Returns the mutable list stored at the given memory offset.
     *
     * If the stored list is immutable, a mutable copy is created,
     * installed into the provided memory slot, and returned.
     *
     * @param target the target object containing the list
     * @param offset the memory offset of the list field
     * @return a mutable {@link ProtoList} instance
     */
    public static ProtoList mutableListAt(
            Object target,
            long offset
    ) {
        ProtoList list = (ProtoList) UnsafeUtil.c.h(target, offset);

        if (!((ProtoArrayList) list).mutable) {
            int size = ((ProtoArrayList) list).size;
            list = ((ProtoArrayList) list).mutableCopyWithCapacity(size == 0 ? 10 : size * 2);
            UnsafeUtil.o(target, offset, list);
        }

        return list;
    }
}
