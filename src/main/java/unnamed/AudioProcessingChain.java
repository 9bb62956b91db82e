/*
 * Runs audio through an ordered list of stages. configure threads a format through every stage,
 * adopting each active stage's output format, and returns the last one. queueInput pumps buffers
 * stage by stage, each stage reading the previous stage's output, and isEnded reports completion.
 * The active-stage list and outputBuffers share indexes, and getLastIndex is taken from the buffer
 * array.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class AudioProcessingChain {
    public final ProcessorList processors;
    public final ArrayList activeProcessors;
    public ByteBuffer[] outputBuffers;
    public boolean inputEnded;

    public AudioProcessingChain(ProcessorList list) {
        this.processors = list;
        this.activeProcessors = new ArrayList();
        // An empty array gives getLastIndex -1, so queueInput visits no stage until the buffers
        // are set.
        this.outputBuffers = new ByteBuffer[0];
        StreamFormat notSet = StreamFormat.NOT_SET;
        this.inputEnded = false;
    }

    public final StreamFormat configure(StreamFormat format) {
        try {
            StreamFormat notSet = StreamFormat.NOT_SET;
            if (format.equals(notSet)) {
                throw new UnhandledFormatException("Unhandled input format:", format);
            }
            int index = 0;
            while (true) {
                ProcessorList list = this.processors;
                if (index >= list.size()) {
                    return format;
                }
                AudioStage stage = (AudioStage) list.get(index);
                StreamFormat output = stage.configure(format);
                // An inactive stage's returned format is ignored, so the format passes through it
                // unchanged; an active stage must not return NOT_SET, which checkState enforces.
                if (stage.isActive()) {
                    Util.checkState(!output.equals(notSet));
                    format = output;
                }
                index++;
            }
        } catch (Throwable thrown) {
            // Rethrows whatever a stage threw, checked or not, without wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    public final boolean isActive() {
        return !this.activeProcessors.isEmpty();
    }

    public final boolean isEnded() {
        // True only once input has ended, the last active stage reports ended and its output
        // buffer is drained.
        return this.inputEnded && ((AudioStage) this.activeProcessors.get(getLastIndex())).isEnded() && !this.outputBuffers[getLastIndex()].hasRemaining();
    }

    // Keeps feeding stages until no stage consumes or produces data.
    public final void queueInput(ByteBuffer byteBuffer) {
        int progressed;
        do {
            progressed = 0;
            for (int index = 0; index <= getLastIndex(); index++) {
                // A stage whose output still holds data is skipped until the next stage drains it,
                // so getOutput never replaces pending output.
                if (!this.outputBuffers[index].hasRemaining()) {
                    ArrayList arrayList = this.activeProcessors;
                    AudioStage stage = (AudioStage) arrayList.get(index);
                    if (stage.isEnded()) {
                        // An ended stage whose output is drained passes end of stream to its
                        // successor; the last stage has none to notify.
                        if (!this.outputBuffers[index].hasRemaining() && index < getLastIndex()) {
                            ((AudioStage) arrayList.get(index + 1)).queueEndOfStream();
                        }
                    } else {
                        ByteBuffer input;
                        // Stage 0 reads the caller's buffer while it has data and the shared empty
                        // buffer after that; later stages read their predecessor's output.
                        if (index > 0) {
                            input = this.outputBuffers[index - 1];
                        } else if (byteBuffer.hasRemaining()) {
                            input = byteBuffer;
                        } else {
                            input = AudioStage.EMPTY_BUFFER;
                        }
                        long remaining = input.remaining();
                        stage.queueInput(input);
                        this.outputBuffers[index] = stage.getOutput();
                        long consumed = remaining - input.remaining();
                        int stageProgressed = 1;
                        int unusedMask = 3 ^ 1;
                        // A stage counts as progressing if it consumed bytes or left output. For
                        // example, 0 bytes consumed with empty output adds 0, and the loop stops
                        // once a whole pass adds up to 0.
                        if (consumed <= 0L && !this.outputBuffers[index].hasRemaining()) {
                            stageProgressed = 0;
                        }
                        progressed |= stageProgressed;
                    }
                }
            }
        } while (progressed != 0);
    }

    public final int getLastIndex() {
        return this.outputBuffers.length - 1;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AudioProcessingChain)) return false;
        AudioProcessingChain other2 = (AudioProcessingChain) other;
        ProcessorList list = this.processors;
        int size = list.size();
        ProcessorList list2 = other2.processors;
        if (size != list2.size()) return false;
        for (int index = 0; index < list.size(); index++) {
            if (list.get(index) != list2.get(index)) return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.processors.hashCode();
    }

    /**
     * The cast to T is erased, so any Throwable is thrown as it is without a throws clause; the
     * RuntimeException return type lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
