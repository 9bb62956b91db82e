/*
 * Finds a JsonAdapter for a type and annotation set by asking factories in a fixed order: the
 * builder's factories first, then the built-in ones. Found adapters are looked up in adapterCache
 * under a key built from the canonical type. A per-thread LookupChain records lookups in progress.
 * A request for a key that is already being resolved on the same thread gets back the earlier
 * Lookup instead of calling the factories again. Every exit after an entry is pushed on the
 * chain's stack calls chain.pop exactly once.
 */
package unnamed;

import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

public final class JsonAdapterRegistry {
    /**
     * Fallback factories, tried only after every builder-supplied factory has returned null.
     */
    public static final ArrayList BUILT_IN_FACTORIES;

    public final List factories;
    /**
     * One LookupChain per thread, so lookups running on different threads never see each other's
     * pending entries.
     */
    public final ThreadLocal lookupChain = new ThreadLocal();
    /**
     * Shared between threads; reads here synchronize on the map itself.
     */
    public final LinkedHashMap adapterCache = new LinkedHashMap();

    static {
        ArrayList arrayList = new ArrayList(5);
        BUILT_IN_FACTORIES = arrayList;
        arrayList.add(StandardAdapters.FACTORY);
        arrayList.add(CollectionAdapters.FACTORY);
        arrayList.add(ContainerAdapterFactories.MAP_FACTORY);
        arrayList.add(ContainerAdapterFactories.ARRAY_FACTORY);
        arrayList.add(RecordAdapters.FACTORY);
        arrayList.add(ClassAdapters.FACTORY);
    }

    public JsonAdapterRegistry(RegistryBuilder builder) {
        ArrayList arrayList = builder.factories;
        int size = arrayList.size();
        ArrayList arrayList2 = BUILT_IN_FACTORIES;
        // Builder factories are added ahead of the built-ins, so they win for any type that both
        // could handle.
        ArrayList arrayList3 = new ArrayList(arrayList2.size() + size);
        arrayList3.addAll(arrayList);
        arrayList3.addAll(arrayList2);
        this.factories = Collections.unmodifiableList(arrayList3);
    }

    public final JsonAdapter adapter(Class cls) {
        return lookupAdapter(cls, TypeUtils.EMPTY_ANNOTATIONS, null);
    }

    public final JsonAdapter lookupAdapter(Type type, Set set, String str) {
        if (type == null) {
            NullChecks.fail("type == null");
            return null;
        }
        if (set == null) {
            NullChecks.fail("annotations == null");
            return null;
        }
        Type a = TypeUtils.canonicalize(type);
        // A wildcard without a lower bound, such as ? extends Foo, is reduced to its single upper
        // bound Foo. A wildcard with more than one upper bound is rejected through
        // Failures.unsupported.
        if ((a instanceof WildcardType) && ((WildcardType) a).getLowerBounds().length == 0) {
            Type[] upperBounds = ((WildcardType) a).getUpperBounds();
            if (upperBounds.length != 1) {
                Failures.unsupported();
                return null;
            }
            a = upperBounds[0];
        }
        // With no annotations the type alone is the key. Otherwise the key is a two-element list,
        // and list equality makes equal type and annotation pairs match.
        Object cacheKey = set.isEmpty() ? a : Arrays.asList(a, set);
        synchronized (this.adapterCache) {
            JsonAdapter cached = (JsonAdapter) this.adapterCache.get(cacheKey);
            if (cached != null) {
                return cached;
            }
        }
        LookupChain chain = (LookupChain) this.lookupChain.get();
        if (chain == null) {
            chain = new LookupChain(this);
            this.lookupChain.set(chain);
        }
        ArrayDeque stack = chain.stack;
        ArrayList lookups = chain.callLookups;
        JsonAdapter existing = null;
        // Linear scan of lookups already recorded in this thread's chain. A new Lookup is appended
        // and pushed only when no key matches, and a match is pushed again so the pop below stays
        // balanced.
        int size = lookups.size();
        int i = 0;
        while (true) {
            if (i >= size) {
                Lookup lookup = new Lookup(a, str, cacheKey);
                lookups.add(lookup);
                stack.add(lookup);
                break;
            }
            Lookup lookup = (Lookup) lookups.get(i);
            if (lookup.cacheKey.equals(cacheKey)) {
                stack.add(lookup);
                // A pending lookup stands in for its adapter until that is resolved
                existing = lookup.adapter;
                if (existing == null) {
                    existing = lookup;
                }
                break;
            }
            i++;
        }
        if (existing != null) {
            // The stack entry pushed during the scan is popped with false before the reused
            // adapter or pending Lookup is returned.
            chain.pop(false);
            return existing;
        }
        JsonAdapter result = null;
        try {
            try {
                int size2 = this.factories.size();
                for (int i2 = 0; i2 < size2; i2++) {
                    // The first factory to return non-null wins. Its adapter is stored on the
                    // Lookup at the top of the stack, so later requests for the same key in this
                    // chain get the real adapter rather than the placeholder.
                    JsonAdapter candidate = ((AdapterFactory) this.factories.get(i2)).create(a, set, this);
                    if (candidate != null) {
                        ((Lookup) chain.stack.getLast()).adapter = candidate;
                        result = candidate;
                        break;
                    }
                }
                if (result == null) {
                    throw new IllegalArgumentException("No JsonAdapter for " + TypeUtils.describe(a, set));
                }
            } catch (IllegalArgumentException e) {
                // Factory failures and the no-adapter case go through the chain's
                // exceptionWithLookupStack before being thrown. The outer catch still pops.
                throw chain.exceptionWithLookupStack(e);
            }
        } catch (Throwable th) {
            chain.pop(false);
            throw th;
        }
        // Only the success path pops with true. Reuse and failure both pop with false.
        chain.pop(true);
        return result;
    }
}
