/*
 * Wraps a MeasureResult so that placing it also trims a SubcompositionState; mode picks between
 * two placement paths. Size, alignment lines and rulers come from delegate in either mode. place
 * runs result.place() and then disposes slots. Mode 0 records index as secondaryIndex and drops
 * precomposed handles that slotIds no longer holds or holds at or past that index. Any other mode
 * records it as currentIndex.
 */
package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class LayoutSwitch implements MeasureResult {
   public final int mode;
   public final SubcompositionState state;
   public final int index;
   public final MeasureResult result;
   public final MeasureResult delegate;

   public LayoutSwitch(MeasureResult delegate, SubcompositionState state, int index, MeasureResult result, int mode) {
      this.mode = mode;
      this.state = state;
      this.index = index;
      this.result = result;
      this.delegate = delegate;
   }

   @Override
   public final Map getAlignmentLines() {
      switch(this.mode) {
         case 0:
            return this.delegate.getAlignmentLines();
         default:
            return this.delegate.getAlignmentLines();
      }
   }

   @Override
   public final void place() {
      int mode = this.mode;
      MeasureResult result = this.result;
      int index = this.index;
      SubcompositionState state = this.state;
      switch(mode) {
         case 0:
            {
               state.secondaryIndex = index;
               result.place();
               IndexedList slotIds = state.slotIds;
               HashSlotMap handles = state.precomposedHandles;
               long[] metadata = handles.metadata;
               // Metadata words each hold eight one-byte control entries; lastGroup is length - 2,
               // so the final word is never scanned and an array shorter than 2 skips the scan.
               int lastGroup = metadata.length - 2;
               if (lastGroup >= 0) {
                  int group = 0;
                  while (true) {
                     long word = metadata[group];
                     // only groups that hold at least one occupied slot are visited
                     if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                        // Earlier groups scan all 8 slots. On the last group, ~0 >>> 31 is 1, so
                        // only 7 are scanned and the loop ends there.
                        int slotCount = 8 - (~(group - lastGroup) >>> 31);
                        for (int slot = 0; slot < slotCount; slot++) {
                           // A control byte below 128 marks an occupied slot; word shifts 8 bits
                           // per slot so its low byte always matches the current slot.
                           if ((0xffL & word) < 128L) {
                              // group * 8 + slot, e.g. group 2, slot 3 gives 19, which indexes
                              // both keys and values.
                              int entry = (group << 3) + slot;
                              Object slotId = handles.keys[entry];
                              SlotHandle handle = (SlotHandle) handles.values[entry];
                              int position = slotIds.indexOf(slotId);
                              // Discarding marks the slotIds entry as a placeholder if present.
                              // The handle is disposed only if its id was still active, and the
                              // map entry is always removed.
                              if (position < 0 || position >= state.secondaryIndex) {
                                 if (position >= 0) {
                                    Object[] content = slotIds.content;
                                    content[position] = SlotMarkers.PLACEHOLDER;
                                 }
                                 if (state.activeSlots.remove(slotId)) {
                                    handle.dispose();
                                 }
                                 handles.removeValueAt(entry);
                              }
                           }
                           word >>= 8;
                        }
                        if (slotCount != 8) {
                           break;
                        }
                     }
                     if (group == lastGroup) {
                        break;
                     }
                     group++;
                  }
               }
               state.disposeFrom(state.currentIndex);
               return;
            }
         default:
            state.currentIndex = index;
            result.place();
            // With a lookahead root, trailing slots are kept after placing.
            if (state.root.lookaheadRoot == null) {
               state.disposeFrom(state.currentIndex);
            }
            return;
      }
   }

   @Override
   public final int getHeight() {
      int mode = this.mode;
      MeasureResult delegate = this.delegate;
      switch(mode) {
         case 0:
            return delegate.getHeight();
         default:
            return delegate.getHeight();
      }
   }

   @Override
   public final Function1 getRulers() {
      int mode = this.mode;
      MeasureResult delegate = this.delegate;
      switch(mode) {
         case 0:
            return delegate.getRulers();
         default:
            return delegate.getRulers();
      }
   }

   @Override
   public final int getWidth() {
      int mode = this.mode;
      MeasureResult delegate = this.delegate;
      switch(mode) {
         case 0:
            return delegate.getWidth();
         default:
            return delegate.getWidth();
      }
   }
}
