/*
 * Keeps, under each key2, an hl3 entry holding an index, a compared value and a lambda built on
 * first demand. rememberLambda reuses that entry only when both the index and the value match;
 * otherwise it stores a new entry. lookup returns the stored value, or falls back to the
 * provider's jl3 items when no entry exists.
 */
package unnamed

class ComposableCache(
    @JvmField val holder: px5,
    @JvmField val provider: lj,
) {
    @JvmField val cache = pj4()

    fun rememberLambda(index: Int, key2: Any?, key: Any?): Function2<*, *, *> {
        val map = cache
        val lruCache3 = map.g(key2) as hl3?
        if (lruCache3 != null && lruCache3.c == index && lruCache3.b == key) {
            var content = lruCache3.d
            // If a matching entry has no lambda, one is rebuilt around the entry's own e, not this
            // cache.
            if (content == null) {
                val owner = lruCache3.e
                content = fz0(va(20, owner, lruCache3), true, 818252804)
                lruCache3.d = content
            }
            return content
        }
        val entry = hl3(this, index, key2, key)
        map.m(key2, entry)
        val content = entry.d
        if (content == null) {
            val created = fz0(va(20, this, entry), true, 818252804)
            entry.d = created
            return created
        }
        return content
    }

    fun lookup(key2: Any?): Any? {
        if (key2 != null) {
            val lruCache3 = cache.g(key2) as hl3?
            if (lruCache3 != null) {
                return lruCache3.b
            }
            val items = provider.invoke() as jl3
            val slot: Int = items.e(key2)
            if (slot != -1) return items.d(slot)
        }
        return null
    }
}
