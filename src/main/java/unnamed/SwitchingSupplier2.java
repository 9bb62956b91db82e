/*
 * Function0 whose result depends on kind. Kind 0 groups the entries of an EntryRegistry by key
 * into an EntryIndex, and any other kind opens the file store named ad_quality_data.pb through
 * Launcher.openFileStore with a Context source. source is cast without a check, so it must match
 * the kind.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class SwitchingSupplier2 implements Function0 {
   public final int kind;
   public final Object source;

   public SwitchingSupplier2(int kind, Object source) {
      this.kind = kind;
      this.source = source;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0: {
            ArrayList entries = ((EntryRegistry)this.source).entries;
            int size = entries.size();
            // Sized to the entry count, which is the most distinct keys the loop can produce.
            OpenHashMap map = new OpenHashMap(size);
            int count = entries.size();

            for (int i = 0; i < count; ++i) {
               KeyedEntry entry = (KeyedEntry)entries.get(i);
               Object value = entry;
               Object tag = entry.tag;
               int id = entry.id;
               Object key;
               // An entry with a tag is keyed by its id plus the tag, so the same id under two
               // tags gives two keys; an untagged entry uses its boxed id alone.
               if (tag != null) {
                  key = new CompositeKey(id, entry.tag);
               } else {
                  key = id;
               }

               // findSlot returns a negative value when the key is absent, and that value's
               // bitwise complement is the slot to insert into.
               int slot = map.findSlot(key);
               boolean isNew;
               if (slot < 0) {
                  isNew = true;
               } else {
                  isNew = false;
               }

               Object existing;
               if (isNew) {
                  existing = null;
               } else {
                  existing = map.values[slot];
               }

               // entries sharing a key are collected into one list
               if (existing != null) {
                  // The first duplicate turns the stored single entry into a two-element
                  // GrowableList, and later ones append to it: for three entries with id 5 and no
                  // tag, key 5 ends up mapped to a list of all three in entry order.
                  if (existing instanceof GrowableList) {
                     GrowableList list = (GrowableList)existing;
                     list.add(value);
                     value = list;
                  } else {
                     Object[] empty = EmptyArrays.OBJECTS;
                     GrowableList list = new GrowableList(2);
                     list.add(existing);
                     list.add(value);
                     value = list;
                  }
               }

               if (isNew) {
                  // The complement undoes findSlot's encoding: a result of -4 gives insertion
                  // index 3.
                  int insertAt = ~slot;
                  map.keys[insertAt] = key;
                  map.values[insertAt] = value;
               } else {
                  map.values[slot] = value;
               }
            }

            return new EntryIndex(map);
         }
         default:
            return Launcher.openFileStore((Context)this.source, "ad_quality_data.pb");
      }
   }
}
