/*
 * Works out a minimum interval as duration * 1000 / timescale from a clip's media header and
 * passes it to a player's callback handler when a playback event for the controller's owner
 * arrives. minInterval also works as a cache: a positive value is returned at once, and otherwise
 * frameIntervalFromBuffer parses the clip's boxes and stores the result. Construction starts it at
 * Long.MIN_VALUE, copies another source's value, or leaves it at zero.
 */
package unnamed;

import android.os.Handler;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class FrameIntervalSource implements PlaybackListener {
    public long minInterval;

    public final void setMinInterval(long interval) {
        if (interval < 0L) {
            throw new IllegalArgumentException("Minimum interval between fetches has to be a non-negative number. " + interval + " is an invalid argument");
        } else {
            this.minInterval = interval;
        }
    }

    /**
     * Parsing reads a flipped duplicate, so the caller's position and limit stay unchanged; the
     * duplicate's limit becomes the caller's position, so the clip has to be written up to that
     * position.
     */
    public final long frameIntervalFromBuffer(ByteBuffer clip) {
        if (this.minInterval > 0L) {
            return this.minInterval;
        } else {
            try {
                // Lets the IOException handler compile; the parsers may throw it undeclared.
                if (false) {
                    throw (IOException) null;
                }
                ByteBuffer duplicate = clip.duplicate();
                ((Buffer) duplicate).flip();
                ByteBufferReader reader = new ByteBufferReader(duplicate);
                Box file = new ModelWrapper(reader, ParserRegistry.DEFAULT);
                ArrayList children = file.children;
                Iterable boxes;
                // Children are wrapped lazily when a parser is attached and the box state is set;
                // otherwise the parsed list is used as it is.
                if (file.parser != null && file.state != Box.NOT_SET) {
                    boxes = new LazyChildList(children, file);
                } else {
                    boxes = children;
                }

                Box container = null;
                for (Object element : boxes) {
                    BoxNode node = (BoxNode) element;
                    if (node instanceof ContainerNode) {
                        container = (ContainerNode) node;
                        break;
                    }
                }

                // If no container was found, container is null here and the NullPointerException
                // is caught below, so the method returns 0.
                children = container.children;
                if (container.parser != null && container.state != Box.NOT_SET) {
                    boxes = new LazyChildList(children, container);
                } else {
                    boxes = children;
                }

                MediaHeaderNode header = null;
                for (Object element : boxes) {
                    BoxNode node = (BoxNode) element;
                    if (node instanceof MediaHeaderNode) {
                        header = (MediaHeaderNode) node;
                        break;
                    }
                }

                // E.g. duration 3000 with timescale 600 gives 3000 * 1000 / 600 = 5000; a zero
                // timescale throws ArithmeticException, which is also caught.
                return this.minInterval = header.duration * 1000L / header.timescale;
            } catch (RuntimeException e) {
            } catch (IOException e) {
            }

            return 0L;
        }
    }

    @Override
    public final void onEvent(Object event) {
        PlaybackEvent playback = (PlaybackEvent) event;
        long interval = this.minInterval;
        PlaybackController controller = playback.controller;
        // Only an event that is its controller's current owner marks the player prepared and posts
        // the interval that was read on entry; other events are ignored.
        if (playback == controller.owner) {
            ControllerHolder controllerHolder = controller.holder;
            if (controllerHolder != null) {
                PlaybackPlayer videoPlayer = (PlaybackPlayer) controllerHolder.player;
                videoPlayer.prepared = true;
                PlayerCallbackHolder callbackHolder = videoPlayer.callbacks;
                Handler mainHandler = (Handler) callbackHolder.handler;
                if (mainHandler != null) {
                    mainHandler.post(new ReplyTask(callbackHolder, interval));
                }
            }
        }
    }

    public FrameIntervalSource() {
        this.minInterval = Long.MIN_VALUE;
    }

    public FrameIntervalSource(FrameIntervalSource source) {
        this.minInterval = source.minInterval;
    }

    public final IntervalSnapshot snapshot() {
        return new IntervalSnapshot(this);
    }

    // Leaves the interval at zero.
    public FrameIntervalSource(int ignored) {}
}
