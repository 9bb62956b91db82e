/*
 * Implements ValueStore by delegating to a MapValueStore built from the given map and parent, and
 * SaveSink by delegating to the given sink. asMap first passes every key held in keySet to
 * sink.release and only then returns the store's map. render wraps sink.render in a restart group
 * and attaches a disposable effect keyed on the rendered value.
 */
package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SaveableHolder implements ValueStore, SaveSink {

    public final MapValueStore store;
    public final SaveSink sink;
    public final ItemMap keySet = new ItemMap();

    public SaveableHolder(ValueStore parent, Map map, SaveSink sink) {
        this.store = new MapValueStore(map, new SourceWrapper(21, parent));
        this.sink = sink;
    }

    @Override
    public boolean contains(Object key) {
        return store.contains(key);
    }

    @Override
    public Map asMap() {
        // Walks the packed slot groups and releases every key stored in a full slot.
        Object[] elements = keySet.elements;
        // keySet packs one metadata byte per slot, eight slots per long, and element i * 8 + j
        // belongs to byte j of group i.
        long[] metadata = keySet.metadata;
        int lastIndex = metadata.length - 2;
        if (lastIndex >= 0) {
            int i = 0;
            while (true) {
                long slot = metadata[i];
                // The comparison constant has the same bit pattern as the mask, so a group is
                // skipped only when every byte has its top bit set and its lowest bit clear.
                if ((~slot << 7 & slot & 0x8080808080808080L) != -9187201950435737472L) {
                    // count is 8 for every group before lastIndex and 7 for the group at
                    // lastIndex; a short group ends the walk.
                    int count = 8 - (~(i - lastIndex) >>> 31);
                    for (int j = 0; j < count; j++) {
                        // A byte whose top bit is clear marks a full slot; the shift moves the
                        // next slot's byte down.
                        if ((0xffL & slot) < 128L) {
                            Object key = elements[(i << 3) + j];
                            sink.release(key);
                        }
                        slot >>= 8;
                    }
                    if (count != 8) {
                        break;
                    }
                }
                if (i == lastIndex) {
                    break;
                }
                i++;
            }
        }
        return store.asMap();
    }

    @Override
    public Object lookup(String key) {
        return store.lookup(key);
    }

    @Override
    public StoredValue getOrPut(String key, Function0 defaultValue) {
        return store.getOrPut(key, defaultValue);
    }

    @Override
    public void render(Object v, ComposableContent content, Composer composer, int flags) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-858296452);
        int dirty;
        // For each of the three inputs, when the caller's flags leave its field zero, the composer
        // is asked and the changed or unchanged bit is set: 4 or 2 for v, 32 or 16 for content,
        // 256 or 128 for this.
        if ((flags & 6) == 0) {
            dirty = (composerImpl.changed(v) ? 4 : 2) | flags;
        } else {
            dirty = flags;
        }
        if ((flags & 0x30) == 0) {
            dirty |= composerImpl.changed(content) ? 32 : 16;
        }
        if ((flags & 0x180) == 0) {
            dirty |= composerImpl.changed(this) ? 256 : 128;
        }
        // 146 is 2 + 16 + 128, the three unchanged bits, so the second argument is false only when
        // all three inputs report unchanged and bit 0 is clear.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            sink.render(v, content, composerImpl, dirty & 0x7e);
            boolean invalid = composerImpl.changed(this) | composerImpl.changed(v);
            Object effect = composerImpl.rememberedValue();
            // A new effect is remembered when this or v changed or no value was remembered yet;
            // otherwise the earlier effect is reused.
            if (invalid || effect == ComposerSentinel.EMPTY) {
                effect = new EffectLambda(29, this, v);
                composerImpl.updateRememberedValue(effect);
            }
            Effects.disposableEffect(v, (Function1) effect, composerImpl);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The restart block captures the same arguments, so the group can be re-run later
            // without the caller.
            scope.block = new RestartLambda(this, v, content, flags, 12);
        }
    }

    @Override
    public void release(Object key) {
        sink.release(key);
    }
}
