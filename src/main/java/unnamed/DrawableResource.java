/*
 * Wraps a non-null Drawable as a decoded resource that can be sized, prepared for drawing, handed
 * out and recycled. kind 0 marks the drawable as an AnimatedDrawable whose frame loader and
 * decoder are reached directly. Any other kind is treated as a plain drawable, and only
 * prepareForDraw tells the bitmap and animated cases apart, using instanceof. get hands out
 * drawables and getSize reports their byte cost. For kind 0, recycle returns the loader's buffers
 * and bitmaps to their pools.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public final class DrawableResource implements DecodedResource, DrawPreparable {
    /**
     * 0 selects the animated handling in every method; any other value selects the generic path.
     */
    public final int kind;
    public final Drawable drawable;

    public DrawableResource(final Drawable drawable, int kind) {
        this.kind = kind;
        // A null drawable fails here, after kind has been set but before drawable is.
        CommonKt.checkNotNull(drawable, "Argument must not be null");
        this.drawable = drawable;
    }

    private final void clearState() {
    }

    @Override
    public final void prepareForDraw() {
        // Both paths prepare only the first frame of an animated drawable. Drawables that are
        // neither bitmaps nor animated are left as they are.
        switch (this.kind) {
            case 0:
                ((FrameLoader)((AnimatedDrawable)this.drawable).state.frameLoader).firstFrame.prepareToDraw();
                break;
            default:
                if (this.drawable instanceof BitmapDrawable) {
                    ((BitmapDrawable)this.drawable).getBitmap().prepareToDraw();
                    break;
                }
                if (this.drawable instanceof AnimatedDrawable) {
                    ((FrameLoader)((AnimatedDrawable)this.drawable).state.frameLoader).firstFrame.prepareToDraw();
                    break;
                }
                break;
        }
    }

    @Override
    public final void recycle() {
        switch (this.kind) {
            // Tears the animation down. It stops it, hands the first frame back to the loader's
            // bitmap pool, and clears the current, next and pending frame targets through the
            // request tracker. It also returns the decoder's byte and pixel arrays to the array
            // pool when one is set. Each pooled bitmap and cleared target is nulled in the loader,
            // so the loader no longer refers to objects the pools now own. Other kinds do nothing
            // here.
            case 0: {
                final AnimatedDrawable animated = (AnimatedDrawable) this.drawable;
                animated.stop();
                animated.recycled = true;
                final FrameLoader loader = (FrameLoader)animated.state.frameLoader;
                final RequestTracker tracker = loader.requestManager;
                loader.callbacks.clear();
                final Bitmap firstFrame = loader.firstFrame;
                if (firstFrame != null) {
                    loader.bitmapPool.put(firstFrame);
                    loader.firstFrame = null;
                }
                loader.running = false;
                final FrameTarget current = loader.current;
                if (current != null) {
                    tracker.clear(current);
                    loader.current = null;
                }
                final FrameTarget next = loader.next;
                if (next != null) {
                    tracker.clear(next);
                    loader.next = null;
                }
                final FrameTarget pending = loader.pending;
                if (pending != null) {
                    tracker.clear(pending);
                    loader.pending = null;
                }
                final FrameDecoder decoder = loader.decoder;
                final BufferProvider provider = decoder.bitmapProvider;
                decoder.header = null;
                final byte[] block = decoder.block;
                if (block != null) {
                    final ArrayPoolHandle arrayPool = (ArrayPoolHandle)provider.arrayPool;
                    if (arrayPool != null) {
                        arrayPool.release(block);
                    }
                }
                final int[] mainPixels = decoder.mainPixels;
                if (mainPixels != null) {
                    final ArrayPoolHandle arrayPool = (ArrayPoolHandle)provider.arrayPool;
                    if (arrayPool != null) {
                        arrayPool.release(mainPixels);
                    }
                }
                final Bitmap previousImage = decoder.previousImage;
                if (previousImage != null) {
                    ((BitmapRecycler)provider.bitmapPool).put(previousImage);
                }
                decoder.previousImage = null;
                decoder.rawData = null;
                decoder.lastFrame = null;
                final byte[] workBuffer = decoder.workBuffer;
                if (workBuffer != null) {
                    final ArrayPoolHandle arrayPool = (ArrayPoolHandle)provider.arrayPool;
                    if (arrayPool != null) {
                        arrayPool.release(workBuffer);
                    }
                }
                // cleared is set only after every resource above has been handed back.
                loader.cleared = true;
                break;
            }
        }
    }

    @Override
    public final int getSize() {
        int k = this.kind;
        final Drawable drawable = this.drawable;
        switch (k) {
            // Sums the encoded data (rawData.limit()), the block buffer, the pixel array at 4
            // bytes per int, and the first frame's size, e.g. 1000 + 256 + 100 * 4 + 400 = 2056.
            // rawData, block and mainPixels must all be non-null, so this must run before recycle
            // nulls rawData.
            case 0: {
                final FrameLoader loader = (FrameLoader)((AnimatedDrawable)drawable).state.frameLoader;
                final FrameDecoder decoder = loader.decoder;
                k = decoder.mainPixels.length;
                final int n = decoder.rawData.limit();
                final byte[] block = decoder.block;
                return n + block.length + k * 4 + loader.firstFrameSize;
            }
            default:
                // Estimates 4 bytes per pixel from the intrinsic size, with a floor of 1. A
                // drawable reporting -1 for both sides gives 4; one measuring 10 by -1 gives -40,
                // which the floor turns into 1.
                return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
        }
    }

    /**
     * Kind 0 always reports AnimatedDrawable.class; other kinds report the wrapped drawable's
     * runtime class.
     */
    @Override
    public final Class getResourceClass() {
        switch (this.kind) {
            case 0:
                return AnimatedDrawable.class;
            default:
                return this.drawable.getClass();
        }
    }

    /**
     * When the drawable has a constant state, each call builds a new Drawable from it, so every
     * caller gets its own instance backed by that state. A drawable without a constant state is
     * returned itself.
     */
    @Override
    public final Object get() {
        final Drawable drawable = this.drawable;
        final Drawable.ConstantState constantState = drawable.getConstantState();
        Drawable mutate = drawable;
        if (constantState != null) {
            mutate = constantState.newDrawable();
        }
        return mutate;
    }
}
