/*
 * Implements many small callback interfaces in a single class. The int mode chosen at construction
 * decides how createResource, closeResource and toString behave. In createResource, mode 11 makes
 * a one-thread scheduled executor, mode 4 an empty ArrayList, and any other mode a SHA-256 digest
 * holder. closeResource closes an InputStream in mode 5 and shuts down a scheduled executor
 * otherwise. The remaining instance methods are fixed: codec lookup through MediaCodecList,
 * stack-trace trimming and copying a decoder's bytes. The static helpers do not use mode. They
 * interpolate between tables, clamp a buffer pool size, and delete symbol spans around a collapsed
 * cursor.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.text.Editable;
import android.text.Selection;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Level;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;

public final class InputHelper implements FileOpener, SharedResourceFactory, InstanceFactory, ValueConsumer,
        DiskCacheStore, CodecListProvider, PriorityPolicy, StackTraceTrimmer, BufferTranscoder, EventHandler,
        PointIconRenderer {
    public final int mode;

    /**
     * No cache file is ever supplied; every key maps to null.
     */
    @Override
    public File getCacheFile(CacheKey key) {
        return null;
    }

    public InputHelper(int mode) {
        this.mode = mode;
    }

    /**
     * Sets mode 14 and reads the session's cipher suite and certificates. If the peer is
     * unverified, that is logged at FINE level and construction continues instead of failing.
     */
    public InputHelper(SSLSession session) {
        this.mode = 14;
        session.getCipherSuite();
        Certificate[] localCertificates = session.getLocalCertificates();
        if (localCertificates != null) {
            Certificate c = localCertificates[0];
        }
        Certificate[] peerCertificates;
        try {
            peerCertificates = session.getPeerCertificates();
        } catch (SSLPeerUnverifiedException e) {
            ChannelzRegistry.log.log(Level.FINE, "Peer cert not available for peerHost=" + session.getPeerHost(), (Throwable) e);
            peerCertificates = null;
        }
        if (peerCertificates != null) {
            Certificate c = peerCertificates[0];
        }
    }

    @Override
    public void configure(CacheKey key, MultiTypeHolder options) {
    }

    @Override
    public int getCodecCount() {
        return MediaCodecList.getCodecCount();
    }

    @Override
    public MediaCodecInfo getCodecInfo(int i) {
        return MediaCodecList.getCodecInfoAt(i);
    }

    @Override
    public boolean isSecurePlaybackSupported(String name, String mimeType, MediaCodecInfo.CodecCapabilities capabilitiesForType) {
        // True only for the feature name "secure-playback" combined with the MIME type
        // "video/avc"; the capabilities argument is not consulted.
        return "secure-playback".equals(name) && "video/avc".equals(mimeType);
    }

    @Override
    public boolean isTunnelingSupported(String str, MediaCodecInfo.CodecCapabilities capabilitiesForType) {
        return false;
    }

    @Override
    public Class getStreamClass() {
        return InputStream.class;
    }

    /**
     * The cast and getClass call throw ClassCastException for a non-QueueEntry and
     * NullPointerException for null. Every valid entry gets priority 5.
     */
    @Override
    public int getPriority(Object item) {
        ((QueueEntry) item).getClass();
        return 5;
    }

    @Override
    public boolean isReusable(Object item) {
        ((QueueEntry) item).getClass();
        return true;
    }

    @Override
    public void handleEvent(Event event) {
        event.getClass();
    }

    /**
     * Any Throwable from close or shutdown, checked ones included, leaves through
     * rethrowUnchecked, so the method needs no throws clause.
     */
    @Override
    public void closeResource(Object obj) {
        try {
            switch (this.mode) {
                case 5:
                    ((InputStream) obj).close();
                    return;
                default:
                    ((ScheduledExecutorService) obj).shutdown();
                    return;
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    @Override
    public Object openStream(File file) throws FileNotFoundException {
        return new FileInputStream(file);
    }

    @Override
    public void accept(Object obj) {
    }

    @Override
    public Object createResource() {
        switch (this.mode) {
            case 11:
                // Timer threads are named from the pattern "grpc-timer-%d".
                ScheduledExecutorService executor = Executors.newScheduledThreadPool(1, ThreadFactoryUtil.newThreadFactory("grpc-timer-%d"));
                // Where supported, cancelled tasks are removed from the work queue right away.
                try {
                    executor.getClass().getMethod("setRemoveOnCancelPolicy", Boolean.TYPE).invoke(executor, Boolean.TRUE);
                    // The executor is wrapped as unconfigurable, so callers cannot reach the
                    // underlying pool's settings. The wrap happens whether or not the cancel
                    // policy could be set.
                    return Executors.unconfigurableScheduledExecutorService(executor);
                } catch (NoSuchMethodException e) {
                    return Executors.unconfigurableScheduledExecutorService(executor);
                } catch (RuntimeException exc) {
                    throw exc;
                } catch (Exception e2) {
                    ExceptionUtils.propagate(e2);
                    return null;
                }
            case 4:
                return new ArrayList();
            default:
                // Modes other than 11 and 4 all reach this branch.
                try {
                    return new DigestHolder(MessageDigest.getInstance("SHA-256"));
                } catch (NoSuchAlgorithmException e3) {
                    ExceptionUtils.propagate(e3);
                    return null;
                }
        }
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public void drawDrawable(Canvas canvas, Drawable drawable, Rect rect, DataPoint dataPoint) {
        dataPoint.getClass();
    }

    // Keeps the first and the last 512 frames of an overly long stack trace.
    @Override
    public final StackTraceElement[] trimStackTrace(StackTraceElement[] stackTrace) {
        int i = 512;
        // Traces of 1024 or fewer elements come back as the same array. For example, a trace of
        // 3000 elements yields indices 0–511 followed by 2488–2999.
        if (stackTrace.length <= i * 2) {
            return stackTrace;
        }
        int i2 = i * 2;
        StackTraceElement[] result = new StackTraceElement[i2];
        System.arraycopy((Object) stackTrace, 0, (Object) result, 0, i);
        System.arraycopy((Object) stackTrace, stackTrace.length - i, (Object) result, i, i);
        return result;
    }

    @Override
    public ResourceHolder copyBuffer(ResourceHolder source, ResourceRecycler recycler) {
        // Copies the byte data behind the animated drawable's frame decoder into a new
        // ByteArrayResource. The recycler argument is not used.
        ByteBuffer byteBufferAsReadOnlyBuffer = ((FrameLoader) ((AnimatedDrawable) source.get()).state.frameLoader).decoder.data.asReadOnlyBuffer();
        AtomicReference bufferRef = BufferUtils.bufferRef;
        ArraySlice slice = null;
        if (!byteBufferAsReadOnlyBuffer.isReadOnly() && byteBufferAsReadOnlyBuffer.hasArray()) {
            slice = new ArraySlice(byteBufferAsReadOnlyBuffer.array(), byteBufferAsReadOnlyBuffer.arrayOffset(), byteBufferAsReadOnlyBuffer.limit());
        }
        byte[] bytes;
        if (slice != null && slice.offset == 0 && slice.limit == slice.data.length) {
            bytes = byteBufferAsReadOnlyBuffer.array();
        } else {
            // The copy runs from index 0 up to the limit. Position is reset on a separate
            // read-only view, so the decoder's own buffer position is left unchanged.
            ByteBuffer byteBufferAsReadOnlyBuffer2 = byteBufferAsReadOnlyBuffer.asReadOnlyBuffer();
            byte[] bArr = new byte[byteBufferAsReadOnlyBuffer2.limit()];
            ((Buffer) byteBufferAsReadOnlyBuffer2).position(0);
            byteBufferAsReadOnlyBuffer2.get(bArr);
            bytes = bArr;
        }
        return new ByteArrayResource(bytes);
    }

    @Override
    public String toString() {
        switch (this.mode) {
            case 8:
                // Mode 8 reports the name "EmptyConsumer"; every other mode uses Object's default
                // string.
                return "EmptyConsumer";
            default:
                return super.toString();
        }
    }

    // Looks up |f| in the sorted first table and maps it linearly onto the second one, keeping the sign of f.
    public static final float interpolate(float f, float[] fArr, float[] fArr2) {
        // fArr must be sorted ascending for the binary search, and fArr2 must hold an output for
        // each key.
        float fAbs = Math.abs(f);
        float fSignum = Math.signum(f);
        int iBinarySearch = Arrays.binarySearch(fArr, fAbs);
        // An exact key match returns that key's output with f's sign applied.
        if (iBinarySearch >= 0) {
            return fArr2[iBinarySearch] * fSignum;
        }
        int i = -(iBinarySearch + 1);
        int i2 = i - 1;
        // Beyond the last key, the value is extrapolated through the origin using the last pair's
        // ratio. For example, keys {0,10} and outputs {0,20} give f = -15 → (20/10) × -15 = -30.
        if (i2 >= fArr.length - 1) {
            float f2 = fArr[fArr.length - 1];
            float f3 = fArr2[fArr.length - 1];
            return f2 == 0.0f ? 0.0f : (f3 / f2) * f;
        } else {
            float f2;
            float f3;
            float f4;
            float f5;
            // Below the first key, interpolation runs from the point (0,0) to the first pair.
            if (i2 == -1) {
                f5 = fArr[0];
                f4 = fArr2[0];
                f2 = 0.0f;
                f3 = 0.0f;
            } else {
                f2 = fArr[i2];
                f5 = fArr[i];
                f3 = fArr2[i2];
                f4 = fArr2[i];
            }
            // The fraction is clamped to the range 0 to 1, and equal neighbouring keys give 0. For
            // example, keys {1,3}, outputs {10,30} and f = -2: the search returns -2, so i = 1;
            // the fraction is (2-1)/(3-1) = 0.5, the value is 20, and the result is -20.
            float fMax = Math.max(0.0f, Math.min(1.0f, f2 == f5 ? 0.0f : (fAbs - f2) / (f5 - f2)));
            return ((f4 - f3) * fMax + f3) * fSignum;
        }
    }

    public static BufferPool createBufferPool(int i) {
        // The requested size is clamped to the range 4096 to 1048576. For example, 100 becomes
        // 4096 and 2,000,000 becomes 1048576.
        return new BufferPool(Math.min(1048576, Math.max(4096, i)), new ChunkAllocator());
    }

    /**
     * Deletes text only when the range reaching i units before and i2 units after a collapsed
     * cursor touches at least one SymbolSpan. The range is then widened to cover every such span.
     * When z is true the units are code points, otherwise chars. The method returns false for a
     * null editable, negative counts, no selection or a non-empty selection, or when no span is
     * found.
     */
    public static boolean deleteSpanAtSelection(EditTextInputConnection editTextInputConnection, Editable editable, int i, int i2, boolean z) {
        int iMin;
        if (editable == null) {
            return false;
        }
        if (i < 0 || i2 < 0) {
            return false;
        }
        int selectionStart = Selection.getSelectionStart(editable);
        int selectionEnd = Selection.getSelectionEnd(editable);
        if (selectionStart == -1 || selectionEnd == -1 || selectionStart != selectionEnd) {
            return false;
        }
        if (z) {
            // Walk back i code points, failing on a broken surrogate pair.
            int i5 = selectionStart;
            int iMax = Math.max(i, 0);
            int length = editable.length();
            if (i5 < 0 || length < i5 || iMax < 0) {
                i5 = -1;
            } else {
                boolean z2 = false;
                while (iMax != 0) {
                    i5--;
                    // Running past the start clamps to 0, unless a low surrogate is still waiting
                    // for its high half; that case fails with -1. For example, in "ab😀c" with the
                    // cursor at 4 and i = 1, the walk passes the low half at 3 and the high half
                    // at 2, and ends at 2.
                    if (i5 < 0) {
                        i5 = z2 ? -1 : 0;
                        break;
                    }
                    char cCharAt = editable.charAt(i5);
                    if (z2) {
                        if (!Character.isHighSurrogate(cCharAt)) {
                            i5 = -1;
                            break;
                        }
                        iMax--;
                        z2 = false;
                    } else if (!Character.isSurrogate(cCharAt)) {
                        iMax--;
                    } else if (Character.isHighSurrogate(cCharAt)) {
                        i5 = -1;
                        break;
                    } else {
                        z2 = true;
                    }
                }
            }
            // Walk forward i2 code points, failing on a broken surrogate pair.
            int iMax2 = Math.max(i2, 0);
            int length2 = editable.length();
            if (selectionEnd < 0 || length2 < selectionEnd || iMax2 < 0) {
                selectionEnd = -1;
            } else {
                boolean z3 = false;
                while (iMax2 != 0) {
                    // Reaching the end of the text stops the walk at the length. Stopping between
                    // the halves of a pair fails instead.
                    if (selectionEnd >= length2) {
                        if (z3) {
                            selectionEnd = -1;
                        }
                        break;
                    }
                    char cCharAt2 = editable.charAt(selectionEnd);
                    if (z3) {
                        if (!Character.isLowSurrogate(cCharAt2)) {
                            selectionEnd = -1;
                            break;
                        }
                        iMax2--;
                        selectionEnd++;
                        z3 = false;
                    } else if (!Character.isSurrogate(cCharAt2)) {
                        iMax2--;
                        selectionEnd++;
                    } else if (Character.isLowSurrogate(cCharAt2)) {
                        selectionEnd = -1;
                        break;
                    } else {
                        selectionEnd++;
                        z3 = true;
                    }
                }
            }
            selectionStart = i5;
            if (selectionStart == -1) {
                return false;
            }
            if (selectionEnd == -1) {
                return false;
            }
            iMin = selectionEnd;
        } else {
            // Without z, the counts are plain chars, clamped to the bounds of the text, so
            // surrogate halves may be split.
            iMin = Math.min(selectionEnd + i2, editable.length());
            selectionStart = Math.max(selectionStart - i, 0);
        }
        SymbolSpan[] spans = (SymbolSpan[]) editable.getSpans(selectionStart, iMin, SymbolSpan.class);
        if (spans != null && spans.length > 0) {
            for (SymbolSpan span : spans) {
                int spanStart = editable.getSpanStart(span);
                int spanEnd = editable.getSpanEnd(span);
                // Each overlapping span pulls the range outward, so a symbol is never deleted in
                // part.
                selectionStart = Math.min(spanStart, selectionStart);
                iMin = Math.max(spanEnd, iMin);
            }
            int iMax3 = Math.max(selectionStart, 0);
            int iMin2 = Math.min(iMin, editable.length());
            // The deletion is wrapped in a batch edit on the connection.
            editTextInputConnection.beginBatchEdit();
            editable.delete(iMax3, iMin2);
            editTextInputConnection.endBatchEdit();
            return true;
        }
        return false;
    }

    /**
     * The unchecked cast to T lets a checked Throwable be thrown without a throws clause. The
     * RuntimeException return type lets callers write throw on the call so the compiler treats the
     * path as ended.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
}
