package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.View;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.media3.exoplayer.ExoPlayer;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;

import widget.dd.com.overdrop.free.R;

/**
 * Abstract only for onRetrievalFailed and onRetrieved; those two and postRetrievalFailed are the
 * only instance members, and everything else is static and usable without an instance.
 */
public abstract class AppHelpers2 {
    /**
     * Indexed by the sampling frequency index handled in readSamplingFrequency; valid indices run
     * from 0 to 12, so index 3 gives 48000 and index 4 gives 44100, while 13 and 14 are rejected
     * and 15 switches to an explicit rate.
     */
    public static final int[] SAMPLE_RATES = {96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000, 7350};
    /**
     * Maps channelConfiguration (0 to 15) to a channel count, with -1 marking values
     * parseAudioSpecificConfig rejects; for example 2 maps to 2, 7 maps to 8 and 11 maps to 7,
     * while 8, 9, 10, 13 and 15 are rejected.
     */
    public static final int[] CHANNEL_CONFIGS = {0, 1, 2, 3, 4, 5, 6, 8, -1, -1, -1, 7, 8, -1, 8, -1};
    public static final int NO_FLAGS = 0;
    /**
     * Shared by all calls of getAudioManager and read there under the class lock; after waiting on
     * the executor task, that method reads it back and dereferences it through getClass(), so the
     * task has to have stored a value by the time the wait ends.
     */
    public static AudioManager audioManager;
    public static final fz0 defaultFlags;
    public static final ni emptyHolder;
    public static final nh8 afsCsaExperimentId;
    public static final nh8 appIndexExperimentId;
    public static final nh8 blockAutoclicksExperimentId;
    public static final nh8 sdkCoreExperimentId;
    public static final nh8 spamAppContextExperimentId;
    public static final nh8 temporaryExperiment1;
    public static final nh8 temporaryExperiment10;
    public static final nh8 temporaryExperiment11;
    public static final nh8 temporaryExperiment12;
    public static final nh8 temporaryExperiment13;
    public static final nh8 temporaryExperiment14;
    public static final nh8 temporaryExperiment15;
    public static final nh8 temporaryExperiment2;
    public static final nh8 temporaryExperiment3;
    public static final nh8 temporaryExperiment4;
    public static final nh8 temporaryExperiment5;
    public static final nh8 temporaryExperiment6;
    public static final nh8 temporaryExperiment7;
    public static final nh8 temporaryExperiment8;
    public static final nh8 temporaryExperiment9;
    public static final nh8 corewebviewExperimentId;
    public static final t3a threadLocalCache;

    static {
        ag block = new ag(22);
        defaultFlags = new fz0(block, false, -1299143930);
        emptyHolder = new ni(18);
        // Every nh8 here gets the same leading arguments (4, 25) and a trailing empty string and
        // differs only in its key string; as static finals they are all created once, when the
        // class is first initialized, and shared by every user.
        afsCsaExperimentId = new nh8(4, 25, "gads:afs:csa:experiment_id", "");
        appIndexExperimentId = new nh8(4, 25, "gads:app_index:experiment_id", "");
        blockAutoclicksExperimentId = new nh8(4, 25, "gads:block_autoclicks_experiment_id", "");
        sdkCoreExperimentId = new nh8(4, 25, "gads:sdk_core_experiment_id", "");
        spamAppContextExperimentId = new nh8(4, 25, "gads:spam_app_context:experiment_id", "");
        temporaryExperiment1 = new nh8(4, 25, "gads:temporary_experiment_id:1", "");
        temporaryExperiment10 = new nh8(4, 25, "gads:temporary_experiment_id:10", "");
        temporaryExperiment11 = new nh8(4, 25, "gads:temporary_experiment_id:11", "");
        temporaryExperiment12 = new nh8(4, 25, "gads:temporary_experiment_id:12", "");
        temporaryExperiment13 = new nh8(4, 25, "gads:temporary_experiment_id:13", "");
        temporaryExperiment14 = new nh8(4, 25, "gads:temporary_experiment_id:14", "");
        temporaryExperiment15 = new nh8(4, 25, "gads:temporary_experiment_id:15", "");
        temporaryExperiment2 = new nh8(4, 25, "gads:temporary_experiment_id:2", "");
        temporaryExperiment3 = new nh8(4, 25, "gads:temporary_experiment_id:3", "");
        temporaryExperiment4 = new nh8(4, 25, "gads:temporary_experiment_id:4", "");
        temporaryExperiment5 = new nh8(4, 25, "gads:temporary_experiment_id:5", "");
        temporaryExperiment6 = new nh8(4, 25, "gads:temporary_experiment_id:6", "");
        temporaryExperiment7 = new nh8(4, 25, "gads:temporary_experiment_id:7", "");
        temporaryExperiment8 = new nh8(4, 25, "gads:temporary_experiment_id:8", "");
        temporaryExperiment9 = new nh8(4, 25, "gads:temporary_experiment_id:9", "");
        corewebviewExperimentId = new nh8(4, 25, "gads:corewebview:experiment_id", "");
        threadLocalCache = new t3a(7);
    }

    /**
     * Throws the given throwable as is while the throws clause names only the type variable T;
     * because of erasure the cast performs no check, so checked exceptions such as IOException or
     * GeneralSecurityException leave methods that do not declare them. It never returns normally,
     * and the RuntimeException return type lets callers write throw rethrowUnchecked(e) so flow
     * analysis treats the path as ended.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable exception) throws T {
        throw (T) exception;
    }

    // Adds a packed integer offset to a packed float offset.
    public static final long addIntOffset(long offset, long intOffset) {
        // The high 32 bits of offset hold the raw bits of the float x and the low 32 bits the
        // float y, while intOffset holds two plain ints in the same halves; each half is unpacked,
        // added and repacked. For example x = 1.5, y = 2.0 plus ints (3, -1) gives (4.5, 1.0); the
        // (int) cast of the masked low half restores the sign of -1.
        float x = Float.intBitsToFloat((int) (offset >> 32)) + (int) (intOffset >> 32);
        float y = Float.intBitsToFloat((int) (offset & 0xffffffffL)) + (int) (intOffset & 0xffffffffL);
        // Masking the y bits before the OR keeps a negative y, whose raw bits have the sign bit
        // set, from sign-extending into and overwriting the x half.
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }

    /**
     * Returns one player per call site that survives recomposition, built in three cached stages:
     * a media cache, an lj0 factory wired to that cache and a context-based k66, and a v32 player
     * whose media source factory goes through the lj0 factory. configure is invoked only when the
     * player is first built, so a different configure passed on a later pass does nothing to an
     * existing player. After that an e42 observer and a pt effect connect the player to the
     * lifecycle read from ws3.a through hv5.i.
     */
    public static final ExoPlayer rememberExoPlayer(x01 composer, Function1 configure) {
        cl6 localContext = qf.b;
        ml2 impl = (ml2) composer;
        Context playerContext = (Context) impl.j(localContext);
        Context factoryContext = (Context) impl.j(localContext);
        Context cacheContext = (Context) impl.j(localContext);
        Object rememberedCache = impl.O();
        hmb empty = w01.a;
        if (rememberedCache == empty) {
            cacheContext.getClass();
            // xl8.p is created at most once per process and then reused by every later call from
            // any call site; it is rooted at the media folder under getFilesDir(), with 1073741824
            // (2^30) passed to gn3.
            if (xl8.p == null) {
                xl8.p = new pc6(new File(cacheContext.getFilesDir(), "media"), new gn3(1073741824L),
                        new h86(cacheContext.getApplicationContext()));
            }
            rememberedCache = xl8.p;
            rememberedCache.getClass();
            impl.k0(rememberedCache);
        }
        ij0 cache = (ij0) rememberedCache;
        Object rememberedFactory = impl.O();
        if (rememberedFactory == empty) {
            lj0 newFactory = new lj0();
            rememberedFactory = newFactory;
            newFactory.d = cache;
            newFactory.i = new k66(factoryContext, 18);
            impl.k0(rememberedFactory);
        }
        lj0 cacheFactory = (lj0) rememberedFactory;
        cacheFactory.getClass();
        Object rememberedPlayer = impl.O();
        if (rememberedPlayer == empty) {
            f32 builder = new f32(playerContext);
            yk1 mediaSourceFactory = new yk1(new k66(playerContext, 18));
            mediaSourceFactory.b = cacheFactory;
            xk1 delegate = mediaSourceFactory.a;
            // The delegate is touched only when it holds a different factory; it then stores
            // cacheFactory and clears its b and c collections, so whatever they held before the
            // swap is dropped.
            if (cacheFactory != delegate.d) {
                delegate.d = cacheFactory;
                delegate.b.clear();
                delegate.c.clear();
            }
            // Both guards receive !builder.y, and y is set to true right after, before v32 is
            // built from the builder, so any later pass through such a guard on this builder sees
            // y already true.
            bvb.G(!builder.y);
            builder.d = new wk1(1, mediaSourceFactory);
            bvb.G(!builder.y);
            builder.y = true;
            v32 newPlayer = new v32(builder);
            // Runs on the new v32 before it is stored and returned, so the configuration is
            // already applied when the player first reaches the caller.
            configure.invoke(newPlayer);
            impl.k0(newPlayer);
            rememberedPlayer = newPlayer;
        }
        ExoPlayer player = (ExoPlayer) rememberedPlayer;
        player.getClass();
        // When impl.f(player) is true a new e42 is built, so each new player gets its own
        // observer.
        boolean playerChanged = impl.f(player);
        Object rememberedObserver = impl.O();
        if (playerChanged || rememberedObserver == empty) {
            rememberedObserver = new e42(0, player);
            impl.k0(rememberedObserver);
        }
        jo3 observer = (jo3) rememberedObserver;
        do3 lifecycle = ((mo3) impl.j(ws3.a)).getLifecycle();
        // The non-short-circuit | makes all three impl.h calls run on every pass; with || a true
        // first result would skip the other two.
        boolean effectChanged = impl.h(lifecycle) | impl.h(observer) | impl.h(player);
        Object rememberedEffect = impl.O();
        if (effectChanged || rememberedEffect == empty) {
            rememberedEffect = new pt(9, lifecycle, observer, player);
            impl.k0(rememberedEffect);
        }
        // The cached pt captures lifecycle, observer and player and is rebuilt when any of the
        // three changes, before it is handed to hv5.i with the lifecycle.
        hv5.i(lifecycle, (Function1) rememberedEffect, impl);
        return player;
    }

    // Removes a key (and value, if given) from a compact hash table; returns the removed entry index or -1.
    public static int compactRemove(Object key, Object value, int mask, Object table, int[] entries, Object[] keys,
            Object[] values) {
        // Each entries[i] packs two things: bits outside mask hold the upper part of the key's
        // hash, and bits inside mask hold the 1-based index of the next entry in the chain, 0
        // meaning end. Bucket values are also 1-based, so 0 means empty. With mask 7, a key
        // hashing to 0x2B starts at bucket 3 and matches only entries whose upper bits equal 0x28.
        int hash = n33.U(key);
        int tableIndex = hash & mask;
        int entryIndex = tableGet(tableIndex, table);
        if (entryIndex != 0) {
            int hashPrefixMask = ~mask;
            int hashPrefix = hash & hashPrefixMask;
            int lastEntryIndex = -1;
            while (true) {
                // Turns the 1-based link into an array index; this also happens after each hop,
                // because nextIndex is 1-based too.
                entryIndex--;
                int entry = entries[entryIndex];
                // The stored hash prefix is compared first, so entries with a different prefix are
                // rejected before am8.m is called; a null values array means only keys are
                // compared.
                if ((entry & hashPrefixMask) == hashPrefix && am8.m(key, keys[entryIndex])
                        && (values == null || am8.m(value, values[entryIndex]))) {
                    int nextIndex = entry & mask;
                    // At the chain head the bucket itself is pointed at the successor, e.g.
                    // table[3] goes from 2 to 0 when entry 1 was alone in its chain; otherwise the
                    // predecessor keeps its prefix bits and takes the successor link through
                    // maskCombine. Only links change: the removed entry's own slots in entries,
                    // keys and values keep their contents.
                    if (lastEntryIndex == -1) {
                        tableSet(tableIndex, nextIndex, table);
                        return entryIndex;
                    }
                    entries[lastEntryIndex] = maskCombine(entries[lastEntryIndex], nextIndex, mask);
                    return entryIndex;
                }
                int nextIndex = entry & mask;
                // A zero link ends the chain without a match and gives -1; an empty bucket gives
                // -1 further down without reading entries at all.
                if (nextIndex == 0) {
                    return -1;
                }
                lastEntryIndex = entryIndex;
                entryIndex = nextIndex;
            }
        }
        return -1;
    }

    /**
     * Rounds each float half with Math.round, which rounds halves upward: (1.5, -2.5) becomes (2,
     * -2), and a NaN half becomes 0. The int y is masked to 32 bits before the OR so a negative y
     * does not spread sign bits over x in the high half.
     */
    public static final long roundToIntOffset(long offset) {
        int x = Math.round(Float.intBitsToFloat((int) (offset >> 32)));
        return Math.round(Float.intBitsToFloat((int) (offset & 0xffffffffL))) & 0xffffffffL | (long) x << 32;
    }

    /**
     * Picks one of three shapes: when h91.B(indication) is true the indication goes straight into
     * m36; with no indication m36 gets null in both slots; otherwise an n36 built from the
     * indication and the other arguments is wrapped in v01.
     */
    public static final Modifier selectableModifier(boolean selected, vu5 indication, boolean enabled, yu5 role,
            Function0 onClick) {
        boolean isNodeFactory = h91.B(indication);
        int flags = 7 | 0;
        if (isNodeFactory) {
            return new m36(selected, null, indication, enabled, role, onClick);
        }
        if (indication == null) {
            return new m36(selected, null, null, enabled, role, onClick);
        }
        n36 factory = new n36(indication, selected, enabled, role, onClick);
        return new v01(factory);
    }

    /**
     * Reads a bucket whatever the array type; the & 0xff and & 0xffff masks turn the signed byte
     * and short back into unsigned values, so a stored 200 reads as 200, not -56. Any table that
     * is not a byte[] or short[] must be an int[], or the final cast fails.
     */
    public static int tableGet(int index, Object table) {
        if (table instanceof byte[]) {
            return ((byte[]) table)[index] & 0xff;
        }
        if (table instanceof short[]) {
            return ((short[]) table)[index] & 0xffff;
        }
        return ((int[]) table)[index];
    }

    /**
     * The narrowing casts keep only the low 8 or 16 bits, which tableGet reverses for values up to
     * 255 or 65535; a larger value written into a byte[] or short[] loses its high bits.
     */
    public static void tableSet(int index, int entry, Object table) {
        if (table instanceof byte[]) {
            ((byte[]) table)[index] = (byte) entry;
            return;
        }
        if (table instanceof short[]) {
            ((short[]) table)[index] = (short) entry;
            return;
        }
        ((int[]) table)[index] = entry;
    }

    // MurmurHash3 (32-bit) of the UTF-8 bytes of the text.
    public static int murmurHash3(String text) {
        // Hashes with seed 0: whole 4-byte blocks are read little-endian and each is mixed with
        // two multiplies and two rotates, then 1 to 3 leftover bytes are folded in, and the byte
        // length and a final avalanche step are applied. A 5-byte input mixes one block in the
        // loop and sends its fifth byte through the remainder 1 branch.
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        int length = bytes.length;
        int tail = 0;
        int offset = 0;
        int hash = 0;
        int blockEnd;
        while (true) {
            // Rounds length down to a multiple of 4, e.g. 7 gives 4, which marks where whole
            // blocks end and the tail begins.
            blockEnd = length & ~3;
            if (offset >= blockEnd) {
                break;
            }
            // The top byte needs no & 0xff, because shifting it left by 24 pushes any
            // sign-extended bits out of the int.
            int block = (bytes[offset] & 0xff | (bytes[offset + 1] & 0xff) << 8 | (bytes[offset + 2] & 0xff) << 16
                    | bytes[offset + 3] << 24) * -862048943;
            int mixed = hash ^ (block >>> 17 | block << 15) * 461845907;
            hash = (mixed >>> 19 | mixed << 13) * 5 - 430675100;
            offset += 4;
        }
        int remainder = length & 3;
        int tailBlock;
        // The nested tests act as a fall-through switch on remainder: 3 puts byte +2 and then byte
        // +1 into tail, 2 puts only byte +1, 1 uses only the first tail byte, and 0 skips the
        // tail; unlike whole blocks, the tail gets no second rotate and add.
        if (remainder != 1) {
            if (remainder != 2) {
                if (remainder == 3) {
                    tail = (bytes[blockEnd + 2] & 0xff) << 16;
                    tail |= (bytes[blockEnd + 1] & 0xff) << 8;
                    tailBlock = (bytes[blockEnd] & 0xff | tail) * -862048943;
                    hash ^= (tailBlock >>> 17 | tailBlock << 15) * 461845907;
                }
            } else {
                tail |= (bytes[blockEnd + 1] & 0xff) << 8;
                tailBlock = (bytes[blockEnd] & 0xff | tail) * -862048943;
                hash ^= (tailBlock >>> 17 | tailBlock << 15) * 461845907;
            }
        } else {
            tailBlock = (bytes[blockEnd] & 0xff | tail) * -862048943;
            hash ^= (tailBlock >>> 17 | tailBlock << 15) * 461845907;
        }
        // Mixes in the byte length, not the char count, before the shift-and-multiply rounds that
        // spread the bits across the result.
        int finalHash = hash ^ length;
        int mixed1 = (finalHash ^ finalHash >>> 16) * -2048144789;
        int mixed2 = (mixed1 ^ mixed1 >>> 13) * -1028477387;
        return mixed2 ^ mixed2 >>> 16;
    }

    /**
     * If the first getFilesDir() gives null, blocks the calling thread for 100 ms and tries once
     * more; if both calls give null, qj0.g is called with a message and null is returned, so
     * callers must handle a null directory.
     */
    public static File getFilesDirWithRetry(Context context) {
        File filesDir = context.getFilesDir();
        if (filesDir == null) {
            SystemClock.sleep(100L);
            File retriedFilesDir = context.getFilesDir();
            if (retriedFilesDir != null) {
                return retriedFilesDir;
            }
            qj0.g("getFilesDir returned null twice.");
            return null;
        }
        return filesDir;
    }

    /**
     * Returns the first reason this view cannot be seen, checked in this order: not attached, GONE
     * (8), INVISIBLE (4), any other non-VISIBLE value, then alpha exactly 0; null means none
     * applied. The parents' visibility, the view's size and clipping are not examined.
     */
    public static String getViewVisibilityIssue(View view) {
        if (!view.isAttachedToWindow()) {
            return "notAttached";
        }
        int visibility = view.getVisibility();
        if (visibility == 8) {
            return "viewGone";
        }
        if (visibility == 4) {
            return "viewInvisible";
        }
        if (visibility != 0) {
            return "viewNotVisible";
        }
        if (view.getAlpha() == 0.0F) {
            return "viewAlphaZero";
        }
        return null;
    }

    /**
     * Parses serialized with x2b.B against i9b.b and rewraps an IOException from that step as
     * GeneralSecurityException. The parsed data becomes fza parameters, and whether pya.b's
     * serialization registry holds an iza key of fza.class and parameters.e decides the result:
     * without that key the parameters are wrapped in jya, with it registry.g builds the result.
     * Any throwable, including the checked GeneralSecurityException, leaves through
     * rethrowUnchecked.
     */
    public static hua parseKey(byte[] serialized) {
        try {
            x2b keyData;
            try {
                if (false) {
                    throw (IOException) null;
                }
                i9b extensionRegistry = i9b.a;
                int protobufVersion = u8b.a;
                keyData = x2b.B(serialized, i9b.b);
            } catch (IOException e) {
                throw new GeneralSecurityException("Failed to parse proto", e);
            }
            pya registry = pya.b;
            fza parameters = fza.O(keyData);
            nza serializationRegistry = (nza) registry.a.get();
            serializationRegistry.getClass();
            iza parserIndex = new iza(fza.class, (x7b) parameters.e);
            if (!serializationRegistry.d.containsKey(parserIndex)) {
                return new jya(parameters);
            }
            return registry.g(parameters);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Splits text into words; CJK and kana letters become single-character words.
    public static String[] splitWords(String text, boolean keepApostrophes) {
        // A null text gives null, not an empty array.
        if (text == null) {
            return null;
        }
        ArrayList list = new ArrayList<>();
        char[] chars = text.toCharArray();
        int index = 0;
        int inWord = 0;
        int wordStart = 0;
        int charCount;
        // Steps by code point, so a surrogate pair counts as one character, while wordStart and
        // index stay char offsets into chars.
        for (; index < text.length(); index += charCount) {
            int codePoint = Character.codePointAt(chars, index);
            charCount = Character.charCount(codePoint);
            classify: {
                if (Character.isLetter(codePoint)) {
                    Character.UnicodeBlock block = Character.UnicodeBlock.of(codePoint);
                    // A letter in any listed block, or in either explicit code point range, first
                    // ends the current word and is then emitted alone, so "ab日c" yields "ab", "日",
                    // "c".
                    if (block.equals(Character.UnicodeBlock.BOPOMOFO)
                            || block.equals(Character.UnicodeBlock.BOPOMOFO_EXTENDED)
                            || block.equals(Character.UnicodeBlock.CJK_COMPATIBILITY)
                            || block.equals(Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS)
                            || block.equals(Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS_SUPPLEMENT)
                            || block.equals(Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS)
                            || block.equals(Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A)
                            || block.equals(Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B)
                            || block.equals(Character.UnicodeBlock.ENCLOSED_CJK_LETTERS_AND_MONTHS)
                            || block.equals(Character.UnicodeBlock.HANGUL_JAMO)
                            || block.equals(Character.UnicodeBlock.HANGUL_SYLLABLES)
                            || block.equals(Character.UnicodeBlock.HIRAGANA)
                            || block.equals(Character.UnicodeBlock.KATAKANA)
                            || block.equals(Character.UnicodeBlock.KATAKANA_PHONETIC_EXTENSIONS)
                            || codePoint >= 65382 && codePoint <= 65437
                            || codePoint >= 65441 && codePoint <= 65500) {
                        if (inWord != 0) {
                            list.add(new String(chars, wordStart, index - wordStart));
                        }
                        list.add(new String(chars, index, charCount));
                        break classify;
                    }
                }
                // Letters, digits and general categories 6 and 8 (Character.NON_SPACING_MARK and
                // Character.COMBINING_SPACING_MARK) extend the current word or start one, so a
                // combining accent stays inside its word.
                if (Character.isLetterOrDigit(codePoint) || Character.getType(codePoint) == 6
                        || Character.getType(codePoint) == 8) {
                    if (1 != inWord) {
                        wordStart = index;
                    }
                    inWord = 1;
                    continue;
                }
                // With keepApostrophes an ASCII apostrophe also extends a word: "don't go" gives
                // "don't", "go", and without it "don", "t", "go".
                if (keepApostrophes && Character.charCount(codePoint) == 1
                        && Character.toChars(codePoint)[0] == '\'') {
                    if (1 != inWord) {
                        wordStart = index;
                    }
                    inWord = 1;
                    continue;
                }
                // Any other character closes the current word; control then reaches inWord = 0,
                // which break classify also lands on, while continue in the word branches skips
                // that reset.
                if (inWord != 0) {
                    list.add(new String(chars, wordStart, index - wordStart));
                }
            }
            inWord = 0;
        }
        // Emits a word still open when the text ends.
        if (inWord != 0) {
            list.add(new String(chars, wordStart, index - wordStart));
        }
        return (String[]) list.toArray(new String[list.size()]);
    }

    /**
     * Draws a dialog through eh1.a with confirm, dismiss, title and text slots built from cb and
     * db; the dismiss slot always uses dismissLabel and onDismiss, while a confirm label, dismiss
     * request action or confirm action left out via defaults is replaced inside the body. title
     * and text must be non-null, since getClass() is called on them first.
     */
    public static final void SimpleAlertDialog(String title, String text, String confirmLabel, String dismissLabel,
            Function0 onDismissRequest, Function0 onConfirm, Function0 onDismiss, x01 composer, int changed,
            int defaults) {
        title.getClass();
        text.getClass();
        ml2 impl = (ml2) composer;
        impl.c0(-1377264309);
        // Each parameter owns a 3-bit group starting at bit 1 (title bits 1-3, text 4-6,
        // confirmLabel 7-9 and so on); the group's lower flag (2, 16, 128, …) or upper flag (4,
        // 32, 256, …) is chosen from impl.f or impl.h, and bit 0 comes over from changed.
        int dirtyBase = (impl.f(title) ? 4 : 2) | changed | (impl.f(text) ? 32 : 16);
        // Bit 2 of defaults marks confirmLabel as left out; its group is then set to 0x180, both
        // flags, without calling impl.f, and the body later turns the label into null.
        int confirmLabelDefault = defaults & 4;
        int dirtyLabels;
        String confirmText;
        if (confirmLabelDefault != 0) {
            dirtyLabels = dirtyBase | 0x180;
            confirmText = confirmLabel;
        } else {
            confirmText = confirmLabel;
            dirtyLabels = dirtyBase | (impl.f(confirmLabel) ? 256 : 128);
        }
        int dirtyLambdas = dirtyLabels | (impl.f(dismissLabel) ? 2048 : 1024);
        int dismissRequestDefault = defaults & 0x10;
        Function0 dismissRequestAction;
        if (dismissRequestDefault != 0) {
            dirtyLambdas |= 0x6000;
            dismissRequestAction = onDismissRequest;
        } else if ((changed & 0x6000) == 0) {
            dismissRequestAction = onDismissRequest;
            dirtyLambdas |= impl.h(onDismissRequest) ? 16384 : 8192;
        } else {
            dismissRequestAction = onDismissRequest;
        }
        int confirmDefault = defaults & 0x20;
        Function0 confirmAction;
        if (confirmDefault != 0) {
            dirtyLambdas |= 0x30000;
            confirmAction = onConfirm;
        } else if ((0x30000 & changed) == 0) {
            confirmAction = onConfirm;
            dirtyLambdas |= impl.h(onConfirm) ? 131072 : 65536;
        } else {
            confirmAction = onConfirm;
        }
        int dirty = dirtyLambdas | (impl.h(onDismiss) ? 1048576 : 524288);
        // 0x92493 picks bit 0 and the lower flag of all seven groups, and 599186 is 0x92492, so
        // the second argument is false only when every group has its lower flag set and bit 0 is
        // clear.
        if (impl.R(dirty & 1, (0x92493 & dirty) != 599186)) {
            if (confirmLabelDefault != 0) {
                confirmText = null;
            }
            hmb empty = w01.a;
            // Left-out actions become w6 lambdas that are built only when impl.O() yields w01.a
            // and are then stored through impl.k0.
            if (dismissRequestDefault != 0) {
                Object remembered = impl.O();
                if (remembered == empty) {
                    remembered = new w6(2);
                    impl.k0(remembered);
                }
                dismissRequestAction = (Function0) remembered;
            }
            if (confirmDefault != 0) {
                Object remembered = impl.O();
                if (remembered == empty) {
                    remembered = new w6(3);
                    impl.k0(remembered);
                }
                confirmAction = (Function0) remembered;
            }
            // The shape from xv5.a(25f) is applied to bf4.a through j59.o, and the background
            // color is the e field of the zu0 read from zs.b.
            wv5 shape = xv5.a(25.0F);
            Modifier modifier = j59.o(bf4.a, shape);
            long backgroundColor = ((zu0) impl.j(zs.b)).e;
            // dirty >> 12 & 0xe moves onDismissRequest's group (bits 13-15) into bits 1-3, where
            // eh1.a's first argument sits; a flag of 16384 becomes 4. 0x36c30 is ORed in
            // unchanged.
            eh1.a(dismissRequestAction, ny7.A(-1153116157, new cb(confirmText, confirmAction, 0), impl), modifier,
                    ny7.A(-582844351, new cb(dismissLabel, onDismiss, 1), impl),
                    ny7.A(-297708448, new db(title, 0, (byte) 0), impl),
                    ny7.A(-12572545, new db(text, 1, (byte) 0), impl), null, backgroundColor, 0L, null, impl,
                    dirty >> 12 & 0xe | 0x36c30, 832);
        } else {
            impl.U();
        }
        // eb receives the resolved confirmText and actions together with the original changed and
        // defaults, so the left-out bits travel with it.
        km5 scope = impl.s();
        if (scope != null) {
            scope.d = new eb(title, text, confirmText, dismissLabel, dismissRequestAction, confirmAction, onDismiss,
                    changed, defaults);
        }
    }

    /**
     * Shows one section, the pair of the title "Typography previews" and a y90 built from
     * typography, in a list drawn by ua9.f with 20f padding on every side and 20f spacing. The
     * section list is rebuilt only when impl.f is true for the current context, and the fh1
     * content lambda only when impl.h reports a different list.
     */
    public static final void TypographyPreviews(hm4 typography, x01 composer, int changed) {
        typography.getClass();
        ml2 impl = (ml2) composer;
        impl.c0(-551881089);
        int dirty = (impl.h(typography) ? 4 : 2) | changed;
        // With one parameter only bits 0-3 matter: the second argument is false exactly when dirty
        // & 3 equals 2, meaning the lower flag alone is set and bit 0 is clear.
        if (impl.R(dirty & 1, (dirty & 3) != 2)) {
            boolean contextChanged = impl.f((Context) impl.j(qf.b));
            Object remembered = impl.O();
            hmb empty = w01.a;
            if (contextChanged || remembered == empty) {
                y90 preview = new y90(typography, 1);
                remembered = gu0.c(new Pair<>("Typography previews", preview));
                impl.k0(remembered);
            }
            List sections = (List) remembered;
            w05 padding = new w05(20.0F, 20.0F, 20.0F, 20.0F);
            lu spacing = new lu(20.0F, true, new gu(0));
            Modifier modifier = j59.K(j59.A(bf4.a));
            boolean sectionsChanged = impl.h(sections);
            Object rememberedContent = impl.O();
            if (sectionsChanged || rememberedContent == empty) {
                rememberedContent = new fh1(0, sections);
                impl.k0(rememberedContent);
            }
            ua9.f(modifier, null, padding, spacing, null, null, false, null, (Function1) rememberedContent, impl,
                    24960, 490);
        } else {
            impl.U();
        }
        km5 scope = impl.s();
        if (scope != null) {
            scope.d = new aa0(typography, changed, 1);
        }
    }

    /**
     * Draws a drawable resource through rga.e with a ge6.e(bf4.a, size) modifier. Bit 0 of
     * defaults marks size as left out; the body then sets it to 24f, and that 24f is what zo2
     * receives.
     */
    public static final void GoldIcon(float size, x01 composer, int changed, int defaults) {
        ml2 impl = (ml2) composer;
        impl.c0(505516960);
        int sizeDefault = defaults & 1;
        int dirty;
        if (sizeDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (impl.c(size) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if (impl.R(dirty & 1, (dirty & 3) != 2)) {
            if (sizeDefault != 0) {
                size = 24.0F;
            }
            rga.e(ba3.G(R.drawable.overdrop_gold, impl, 0), null, ge6.e(bf4.a, size), null, null, 0.0F, null, impl,
                    56, 120);
        } else {
            impl.U();
        }
        km5 scope = impl.s();
        if (scope != null) {
            scope.d = new zo2(size, changed, defaults);
        }
    }

    /**
     * Builds a wm3 through of.H, keyed on the parent sx5 read from vx5.a and given a z53 saver
     * made of an rz0 and a vm3 that captures the parent and the qx5 holder from f28.C. The p
     * factory passed to of.H is rebuilt when the parent or the holder changes. The result is
     * provided under vx5.a through do2.b, while content runs inside a va wrapper that also
     * receives the registry.
     */
    public static final void ProvideStateRegistry(fz0 content, x01 composer, int changed) {
        ml2 impl = (ml2) composer;
        impl.c0(-709502251);
        if (impl.R(changed & 1, (changed & 3) != 2)) {
            cl6 localRegistry = vx5.a;
            sx5 parentRegistry = (sx5) impl.j(localRegistry);
            qx5 holder = f28.C(impl);
            Object[] inputs = {parentRegistry};
            rz0 save = new rz0((byte) 0, 14);
            vm3 restore = new vm3(0, parentRegistry, holder);
            z53 saver = new z53(save, restore);
            boolean inputsChanged = impl.h(parentRegistry) | impl.h(holder);
            Object remembered = impl.O();
            if (inputsChanged || remembered == w01.a) {
                remembered = new p(23, parentRegistry, holder);
                impl.k0(remembered);
            }
            wm3 registry = (wm3) of.H(inputs, saver, (Function0) remembered, impl, 0);
            do2.b(localRegistry.a(registry), ny7.A(-412824043, new va(22, content, registry), impl), impl, 56);
        } else {
            impl.U();
        }
        km5 scope = impl.s();
        if (scope != null) {
            scope.d = new ra(content, changed, 3);
        }
    }

    /**
     * Hosts a t24 through bo2.a; the view is created once from the context with a u24 around
     * onMapReady, a lifecycle observer and effect follow the same pattern as rememberExoPlayer,
     * and an m93 update runs through hv5.p keyed on the two values.
     */
    public static final void MapViewContainer(Modifier modifier, int primaryValue, int secondaryValue,
            Function1 onMapReady, x01 composer, int changed) {
        boolean noMatch = false;
        Integer zero = 0;
        onMapReady.getClass();
        ml2 impl = (ml2) composer;
        impl.c0(1388882686);
        // Groups 0, 1 and 4 are fixed to both flags (0x6 and 0x30 inside 0x36, then 0x6000);
        // primaryValue takes group 2, secondaryValue group 3 and onMapReady group 5, and 0x12493
        // against 74898 (0x12492) tests bit 0 and the lower flag of these six groups.
        int dirty = changed | 0x36 | (impl.d(primaryValue) ? 256 : 128) | (impl.d(secondaryValue) ? 2048 : 1024)
                | 0x6000 | (impl.h(onMapReady) ? 131072 : 65536);
        Modifier resultModifier;
        if (impl.R(dirty & 1, (0x12493 & dirty) != 74898)) {
            Context context = (Context) impl.j(qf.b);
            Object remembered = impl.O();
            hmb empty = w01.a;
            // onMapReady is captured only when the view is first built, so a different callback
            // passed on a later pass never reaches this view. After the ljb.k check, the callback
            // goes straight to n when delegate.a already holds a yib, and otherwise it is added to
            // the delegate.i list.
            if (remembered == empty) {
                t24 newMapView = new t24(context);
                remembered = newMapView;
                u24 callback = new u24(onMapReady);
                ljb.k("getMapAsync() must be called on the main thread");
                l68 delegate = newMapView.d;
                yib createdDelegate = (yib) delegate.a;
                if (createdDelegate != null) {
                    createdDelegate.n(callback);
                } else {
                    ((ArrayList) delegate.i).add(callback);
                }
                impl.k0(remembered);
            }
            t24 mapView = (t24) remembered;
            boolean mapChanged = impl.f(mapView);
            Object rememberedObserver = impl.O();
            if (mapChanged || rememberedObserver == empty) {
                rememberedObserver = new e42(1, mapView);
                impl.k0(rememberedObserver);
            }
            jo3 observer = (jo3) rememberedObserver;
            do3 lifecycle = ((mo3) impl.j(ws3.a)).getLifecycle();
            boolean lifecycleChanged = impl.h(lifecycle) | impl.h(observer);
            Object rememberedEffect = impl.O();
            if (lifecycleChanged || rememberedEffect == empty) {
                rememberedEffect = new vm3(5, lifecycle, observer);
                impl.k0(rememberedEffect);
            }
            hv5.i(lifecycle, (Function1) rememberedEffect, impl);
            // The two zero entries never change, so only primaryValue and secondaryValue can alter
            // these keys.
            Object[] keys = {zero, primaryValue, secondaryValue, zero};
            // (dirty & 0x1c00) == 2048 tests that secondaryValue's group holds exactly its upper
            // flag, and (dirty & 0x380) == 256 tests the same for primaryValue; either, or a
            // changed mapView, rebuilds the m93.
            boolean keysChanged = ((dirty & 0x1c00) == 2048 ? true : noMatch)
                    | (impl.h(mapView) | (dirty & 0x380) == 256);
            Object rememberedUpdate = impl.O();
            if (keysChanged || rememberedUpdate == empty) {
                rememberedUpdate = new m93(mapView, primaryValue, secondaryValue, null);
                impl.k0(rememberedUpdate);
            }
            hv5.p(keys, (Function2) rememberedUpdate, impl);
            // The view's modifier is built from ge6.c(bf4.a, 1f) joined with bf4.a, and
            // resultModifier, not the argument, is what rb2 receives when the body runs.
            resultModifier = bf4.a;
            Modifier fillModifier = ge6.c(resultModifier, 1.0F).b(resultModifier);
            boolean viewChanged = impl.h(mapView);
            Object rememberedFactory = impl.O();
            if (viewChanged || rememberedFactory == empty) {
                rememberedFactory = new m0(24, mapView);
                impl.k0(rememberedFactory);
            }
            bo2.a((Function1) rememberedFactory, fillModifier, null, impl, 0, 4);
        } else {
            impl.U();
            resultModifier = modifier;
        }
        km5 scope = impl.s();
        if (scope != null) {
            scope.d = new rb2(resultModifier, primaryValue, secondaryValue, onMapReady, changed);
        }
    }

    /**
     * Lays out a kf0.d(iy1.e, false) box from the given modifier and places v29.a inside it with
     * the f42.d factory and a z lambda that binds player and update. Bit 2 of defaults replaces
     * update with a cached xe1(7), and the z lambda is rebuilt when player changes or update's
     * group holds exactly its upper flag.
     */
    public static final void PlayerSurface(Modifier modifier, ExoPlayer player, Function1 onUpdate, x01 composer,
            int changed, int defaults) {
        ml2 impl = (ml2) composer;
        impl.c0(-2099991774);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (impl.f(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= impl.h(player) ? 32 : 16;
        }
        int updateDefault = defaults & 4;
        Function1 update;
        if (updateDefault != 0) {
            dirty |= 0x180;
            update = onUpdate;
        } else if ((changed & 0x180) == 0) {
            update = onUpdate;
            dirty |= impl.h(onUpdate) ? 256 : 128;
        } else {
            update = onUpdate;
        }
        boolean noMatch = false;
        // 0x93 covers bit 0 and the lower flags 2, 16 and 128 of the three groups, which sum to
        // 146, so the second argument is false only when all three lower flags are set and bit 0
        // is clear.
        if (impl.R(dirty & 1, (dirty & 0x93) != 146)) {
            hmb empty = w01.a;
            if (updateDefault != 0) {
                Object remembered = impl.O();
                if (remembered == empty) {
                    remembered = new xe1(7);
                    impl.k0(remembered);
                }
                update = (Function1) remembered;
            }
            f64 measurePolicy = kf0.d(iy1.e, false);
            long compoundKey = impl.T;
            // Folds the 64-bit impl.T into an int by xoring its halves; 0x0000000100000002 gives
            // 3.
            int keyHash = (int) (compoundKey ^ compoundKey >>> 32);
            b55 locals = impl.l();
            Modifier materialized = ao2.A(impl, modifier);
            q01.c.getClass();
            c21 constructor = p01.b;
            impl.e0();
            if (impl.S) {
                impl.k(constructor);
            } else {
                impl.n0();
            }
            // The kya setters take the measure policy, locals, key hash, then the materialized
            // modifier with p01.f, p01.e, p01.g, p01.h and p01.d, and StepSliderContent repeats
            // this sequence for each of its boxes.
            kya.P(impl, measurePolicy, p01.f);
            kya.P(impl, locals, p01.e);
            kya.E(impl, keyHash, p01.g);
            kya.N(impl, p01.h);
            kya.P(impl, materialized, p01.d);
            Object rememberedFactory = impl.O();
            if (rememberedFactory == empty) {
                rememberedFactory = f42.d;
                impl.k0(rememberedFactory);
            }
            ok2 factory = (ok2) (af3) rememberedFactory;
            // noMatch is always false, so the ternary reduces to the group test itself.
            boolean inputsChanged = impl.h(player) | ((dirty & 0x380) == 256 ? true : noMatch);
            Object rememberedUpdate = impl.O();
            if (inputsChanged || rememberedUpdate == empty) {
                rememberedUpdate = new z(18, player, update);
                impl.k0(rememberedUpdate);
            }
            v29.a(factory, null, (Function1) rememberedUpdate, impl, 6);
            impl.p(true);
        } else {
            impl.U();
        }
        km5 scope = impl.s();
        if (scope != null) {
            scope.d = new zf0(modifier, player, update, changed, defaults, 1);
        }
    }

    /**
     * Resolves left-out arguments and hands off to StepSliderContent: bit 0 of defaults gives
     * bf4.a as modifier, bit 4 leaves enabled true, and bit 6 gives a cached ux5(10) as the finish
     * action; steps, value, range and onValueChange have no fallback.
     */
    public static final void StepSlider(Modifier modifier, int steps, float value, ft0 range, boolean enabled,
            Function1 onValueChange, Function0 onValueChangeFinished, x01 composer, int changed, int defaults) {
        ml2 impl = (ml2) composer;
        impl.c0(-935154648);
        int modifierDefault = defaults & 1;
        int dirtyModifier;
        Modifier actualModifier;
        if (modifierDefault != 0) {
            dirtyModifier = changed | 6;
            actualModifier = modifier;
        } else if ((changed & 6) == 0) {
            actualModifier = modifier;
            dirtyModifier = (impl.f(modifier) ? 4 : 2) | changed;
        } else {
            actualModifier = modifier;
            dirtyModifier = changed;
        }
        int dirtyValues = ((changed & 0x30) == 0 ? dirtyModifier | (impl.d(steps) ? 32 : 16) : dirtyModifier)
                | (impl.c(value) ? 256 : 128);
        if ((changed & 0xc00) == 0) {
            dirtyValues |= impl.f(range) ? 2048 : 1024;
        }
        int enabledDefault = defaults & 0x10;
        int dirtyEnabled;
        if (enabledDefault != 0) {
            dirtyEnabled = dirtyValues | 0x6000;
        } else {
            dirtyEnabled = dirtyValues | (impl.g(enabled) ? 16384 : 8192);
        }
        int dirtyChange = dirtyEnabled | (impl.h(onValueChange) ? 131072 : 65536);
        int finishedDefault = defaults & 0x40;
        int dirty;
        Function0 finishedAction;
        if (finishedDefault != 0) {
            dirty = dirtyChange | 0x180000;
            finishedAction = onValueChangeFinished;
        } else {
            finishedAction = onValueChangeFinished;
            dirty = dirtyChange | (impl.h(onValueChangeFinished) ? 1048576 : 524288);
        }
        boolean enabledValue = true;
        if (impl.R(dirty & 1, (0x92493 & dirty) != 599186)) {
            impl.W();
            // When bit 0 of changed is set and impl.A() is false, nothing is resolved: the
            // incoming modifier, enabled and finish action stand as passed.
            if ((changed & 1) != 0 && !impl.A()) {
                impl.U();
            } else {
                if (modifierDefault != 0) {
                    actualModifier = bf4.a;
                }
                if (enabledDefault == 0) {
                    enabledValue = enabled;
                }
                if (finishedDefault != 0) {
                    Object remembered = impl.O();
                    if (remembered == w01.a) {
                        remembered = new ux5(10);
                        impl.k0(remembered);
                    }
                    finishedAction = (Function0) remembered;
                    enabled = enabledValue;
                } else {
                    enabled = enabledValue;
                }
            }
            impl.q();
            // dirty & 0x3ffffe clears bit 0 and keeps the seven groups in bits 1-21; each group
            // already has a flag set, so every (changed & group) == 0 test in StepSliderContent
            // fails and its own checks are skipped.
            StepSliderContent(actualModifier, steps, value, range, enabled, onValueChange, finishedAction, impl,
                    dirty & 0x3ffffe);
        } else {
            impl.U();
        }
        km5 scope = impl.s();
        if (scope != null) {
            scope.d = new kl6(actualModifier, steps, value, range, enabled, onValueChange, finishedAction, changed,
                    defaults);
        }
    }

    /**
     * Draws a slider snapped to steps + 2 evenly spaced stops: an outer box holds a track box, a
     * tick box and a thumb area, each drawing through n33.b with a cached bg, ll6 or ml6 lambda.
     * When enabled, the thumb area gets a pl6 tap handler and a ql6 drag handler that share the
     * fractions, range, context, coroutine scope, fractionState and the two callback holders.
     */
    public static final void StepSliderContent(Modifier modifier, int steps, float value, ft0 range, boolean enabled,
            Function1 onValueChange, Function0 onValueChangeFinished, x01 composer, int changed) {
        ml2 impl = (ml2) composer;
        impl.c0(2065087720);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (impl.f(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= impl.d(steps) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= impl.c(value) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= impl.f(range) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= impl.g(enabled) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= impl.h(onValueChange) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= impl.h(onValueChangeFinished) ? 1048576 : 524288;
        }
        if (impl.R(dirty & 1, (0x92493 & dirty) != 599186)) {
            // Builds fractions i / segments for i from 0 to segments inclusive; steps = 3 gives
            // segments 4 and the five values 0, 0.25, 0.5, 0.75 and 1, matching tickCount = 5.
            int segments = steps + 1;
            int tickCount = steps + 2;
            kotlin.ranges.a indices = new IntRange(0, segments, 1);
            ArrayList fractions = new ArrayList<>(iu0.m(indices, 10));
            Iterator iterator = indices.iterator();
            while (((j73) iterator).i) {
                fractions.add(Float.valueOf((float) ((c73) iterator).nextInt() / segments));
            }
            float start = range.d;
            // value is normalized into the range and snapped: range 0 to 100 with value 60 gives
            // 0.6, which snaps to 0.5 (distance 0.1 against 0.15 for 0.75). If range.e equals
            // range.d the quotient is NaN or infinite, every distance compares equal, and the
            // first stop, 0, is kept.
            float initialFraction = closestValue(fractions, (value - start) / (range.e - start));
            Object rememberedFraction = impl.O();
            hmb empty = w01.a;
            // fractionState is created from initialFraction only on the first pass, so a later
            // value argument does not move it here.
            if (rememberedFraction == empty) {
                rememberedFraction = rga.C(initialFraction);
                impl.k0(rememberedFraction);
            }
            vj4 fractionState = (vj4) rememberedFraction;
            cl6 localColors = zs.b;
            long accentColor = ((zu0) impl.j(localColors)).c;
            long surfaceColor = ((zu0) impl.j(localColors)).e;
            Object rememberedScope = impl.O();
            if (rememberedScope == empty) {
                rememberedScope = hv5.R(kotlin.coroutines.g.d, impl);
                impl.k0(rememberedScope);
            }
            t91 coroutineScope = (t91) rememberedScope;
            // The callbacks are wrapped in vj4 holders by rga.G, and the handlers receive these
            // holders, not the raw callbacks.
            vj4 onChangeState = rga.G(onValueChange, impl);
            vj4 onFinishedState = rga.G(onValueChangeFinished, impl);
            Context context = (Context) impl.j(qf.b);
            // A new do5 with d = -1 is made on every pass and is handed only to the ql6 drag
            // handler.
            do5 lastStep = new do5();
            lastStep.d = -1.0F;
            // The track color takes factor 0.25 with accentColor when enabled and 0.1 when not;
            // the tick color uses 1 or 0.38 and is combined with surfaceColor by kya.t.
            long trackColor = pu0.b(enabled ? 0.25F : 0.1F, accentColor);
            float alpha;
            if (enabled) {
                impl.a0(983629334);
                impl.p(false);
                alpha = 1.0F;
            } else {
                impl.a0(274459088);
                long contentColor = ((pu0) impl.j(p61.a)).a;
                if (((pv0) impl.j(qv0.a)).e()) {
                    kya.I(contentColor);
                } else {
                    kya.I(contentColor);
                }
                impl.p(false);
                alpha = 0.38F;
            }
            long tickColor = kya.t(pu0.b(alpha, accentColor), surfaceColor);
            bf4 base = bf4.a;
            Modifier outerModifier = hv5.g0(base, 10.0F, 0.0F, 10.0F, 0.0F, 10).b(modifier);
            ka0 center = iy1.M;
            f64 outerPolicy = kf0.d(center, false);
            long outerKey = impl.T;
            b55 outerLocals = impl.l();
            Modifier outerMaterialized = ao2.A(impl, outerModifier);
            q01.c.getClass();
            // Same xor fold of impl.T as in PlayerSurface, here for the outer box.
            int outerHash = (int) (outerKey ^ outerKey >>> 32);
            c21 constructor = p01.b;
            impl.e0();
            if (impl.S) {
                impl.k(constructor);
            } else {
                impl.n0();
            }
            lk setMeasurePolicy = p01.f;
            kya.P(impl, outerPolicy, setMeasurePolicy);
            lk setLocals = p01.e;
            kya.P(impl, outerLocals, setLocals);
            Integer outerHashBoxed = outerHash;
            lk setKeyHash = p01.g;
            kya.E(impl, outerHashBoxed, setKeyHash);
            se updateNode = p01.h;
            kya.N(impl, updateNode);
            lk setModifier = p01.d;
            kya.P(impl, outerMaterialized, setModifier);
            // Track, tick marks and thumb are stacked in centered boxes.
            Modifier trackBoxModifier = ge6.e(base, 1.0F);
            f64 trackPolicy = kf0.d(center, false);
            long trackKey = impl.T;
            int trackHash = (int) (trackKey ^ trackKey >>> 32);
            b55 trackLocals = impl.l();
            Modifier trackMaterialized = ao2.A(impl, trackBoxModifier);
            impl.e0();
            if (impl.S) {
                impl.k(constructor);
            } else {
                impl.n0();
            }
            kya.P(impl, trackPolicy, setMeasurePolicy);
            kya.P(impl, trackLocals, setLocals);
            y00.r(trackHash, impl, setKeyHash, impl, updateNode);
            kya.P(impl, trackMaterialized, setModifier);
            Modifier trackCanvasModifier = ge6.c(base, 1.0F);
            boolean trackColorChanged = impl.e(trackColor);
            Object rememberedTrackDraw = impl.O();
            if (trackColorChanged || rememberedTrackDraw == empty) {
                rememberedTrackDraw = new bg(8, trackColor);
                impl.k0(rememberedTrackDraw);
            }
            n33.b(trackCanvasModifier, (Function1) rememberedTrackDraw, impl, 6);
            impl.p(true);
            Modifier ticksBoxModifier = ge6.e(base, 5.0F);
            f64 ticksPolicy = kf0.d(center, false);
            long ticksKey = impl.T;
            int ticksHash = (int) (ticksKey ^ ticksKey >>> 32);
            b55 ticksLocals = impl.l();
            Modifier ticksMaterialized = ao2.A(impl, ticksBoxModifier);
            impl.e0();
            if (impl.S) {
                impl.k(constructor);
            } else {
                impl.n0();
            }
            kya.P(impl, ticksPolicy, setMeasurePolicy);
            kya.P(impl, ticksLocals, setLocals);
            y00.r(ticksHash, impl, setKeyHash, impl, updateNode);
            kya.P(impl, ticksMaterialized, setModifier);
            Modifier ticksCanvasModifier = ge6.c(base, 1.0F);
            // The tick lambda is rebuilt when segments, tickCount or tickColor changes; the track
            // lambda depends only on trackColor, and the thumb lambda on tickColor and
            // surfaceColor plus the fractionState it captures.
            boolean ticksChanged = impl.d(segments) | impl.d(tickCount) | impl.e(tickColor);
            Object rememberedTicksDraw = impl.O();
            if (ticksChanged || rememberedTicksDraw == empty) {
                rememberedTicksDraw = new ll6(segments, tickCount, tickColor);
                impl.k0(rememberedTicksDraw);
            }
            n33.b(ticksCanvasModifier, (Function1) rememberedTicksDraw, impl, 6);
            impl.p(true);
            Modifier thumbAreaModifier = ge6.e(base, 20.0F);
            Modifier tapModifier;
            if (enabled) {
                impl.a0(1089236463);
                Unit unit = Unit.a;
                // pl6 is rebuilt when fractions, the range group (exactly its upper flag 2048 in
                // bits 10-12), context, either callback holder or the scope changes.
                boolean tapChanged = impl.h(fractions) | (dirty & 0x1c00) == 2048 | impl.h(context)
                        | impl.f(onChangeState) | impl.f(onFinishedState) | impl.h(coroutineScope);
                Object rememberedTap = impl.O();
                if (tapChanged || rememberedTap == empty) {
                    rememberedTap = new pl6(fractions, range, context, coroutineScope, fractionState, onChangeState,
                            onFinishedState);
                    impl.k0(rememberedTap);
                }
                tapModifier = bq6.a(base, unit, (PointerInputEventHandler) rememberedTap);
                impl.p(false);
            } else {
                impl.a0(1090275304);
                impl.p(false);
                tapModifier = base;
            }
            Modifier withTap = thumbAreaModifier.b(tapModifier);
            Modifier dragModifier;
            if (enabled) {
                // Unlike the tap handler, ql6 is created anew on each pass, so it always carries
                // that pass's fresh lastStep.
                dragModifier = bq6.a(base, Unit.a, new ql6(fractions, coroutineScope, fractionState, onFinishedState,
                        range, lastStep, context, onChangeState));
            } else {
                dragModifier = base;
            }
            Modifier thumbModifier = withTap.b(dragModifier);
            f64 thumbPolicy = kf0.d(center, false);
            long thumbKey = impl.T;
            int thumbHash = (int) (thumbKey ^ thumbKey >>> 32);
            b55 thumbLocals = impl.l();
            Modifier thumbMaterialized = ao2.A(impl, thumbModifier);
            impl.e0();
            if (impl.S) {
                impl.k(constructor);
            } else {
                impl.n0();
            }
            kya.P(impl, thumbPolicy, setMeasurePolicy);
            kya.P(impl, thumbLocals, setLocals);
            y00.r(thumbHash, impl, setKeyHash, impl, updateNode);
            kya.P(impl, thumbMaterialized, setModifier);
            Modifier thumbCanvasModifier = ge6.c(base, 1.0F);
            boolean thumbChanged = impl.e(tickColor) | impl.e(surfaceColor);
            Object rememberedThumbDraw = impl.O();
            if (thumbChanged || rememberedThumbDraw == empty) {
                rememberedThumbDraw = new ml6(tickColor, surfaceColor, fractionState);
                impl.k0(rememberedThumbDraw);
            }
            n33.b(thumbCanvasModifier, (Function1) rememberedThumbDraw, impl, 6);
            impl.p(true);
            impl.p(true);
        } else {
            impl.U();
        }
        km5 scope = impl.s();
        if (scope != null) {
            scope.d = new nl6(modifier, steps, value, range, enabled, onValueChange, onValueChangeFinished, changed);
        }
    }

    /**
     * Shows content either in a sheet through a34.c or in a wy5.a screen, chosen by whether
     * presentation equals fp7.a; both paths receive ay6 content built from the view model,
     * scrollable and onAction, plus a cc6 slot with onClose. onClose, onAction and presentation
     * are checked for null with getClass() first.
     */
    public static final void SheetScreen(gy6 viewModel, Function0 onClose, Function0 onAction, boolean scrollable,
            jp7 presentation, x01 composer, int changed, int defaults) {
        onClose.getClass();
        onAction.getClass();
        presentation.getClass();
        ml2 impl = (ml2) composer;
        impl.c0(1893688910);
        // changed | 2 sets the lower flag of viewModel's group up front, so viewModel is never
        // compared; onClose takes group 1, onAction 2, scrollable 3 and presentation 4.
        int dirtyBase = changed | 2;
        int dirtyLambdas = ((changed & 0x30) == 0 ? dirtyBase | (impl.h(onClose) ? 32 : 16) : dirtyBase)
                | (impl.h(onAction) ? 256 : 128);
        int scrollableDefault = defaults & 8;
        if (scrollableDefault != 0) {
            dirtyLambdas |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirtyLambdas |= impl.g(scrollable) ? 2048 : 1024;
        }
        int dirty = dirtyLambdas | (impl.f(presentation) ? 16384 : 8192);
        gy6 actualViewModel;
        // 0x2493 covers bit 0 and the lower flags of the five groups, and 9362 is 0x2492, so the
        // second argument is false only when all five lower flags are set and bit 0 is clear.
        if (impl.R(dirty & 1, (dirty & 0x2493) != 9362)) {
            impl.W();
            int dirtyResolved;
            if ((changed & 1) != 0 && !impl.A()) {
                impl.U();
                // ~0xe clears bits 1-3, viewModel's group, before dirtyResolved is passed on.
                dirtyResolved = dirty & ~0xe;
                actualViewModel = viewModel;
            } else {
                // Here the viewModel argument is replaced by a gy6 obtained through co2.G from the
                // context in qf.b, which is cast to qy0, so that context must be a qy0 or the cast
                // throws; scrollable becomes true when bit 3 of defaults is set.
                Object owner = impl.j(qf.b);
                owner.getClass();
                qy0 activity = (qy0) owner;
                iu2 scopeHolder = j84.n(activity, impl);
                xb1 defaultViewModelCreationExtras = activity.getDefaultViewModelCreationExtras();
                actualViewModel = (gy6) co2.G(ho5.a(gy6.class), activity, null, scopeHolder,
                        defaultViewModelCreationExtras, impl);
                dirtyResolved = dirty & ~0xe;
                if (scrollableDefault != 0) {
                    scrollable = true;
                }
            }
            impl.q();
            Modifier contentModifier = bf4.a;
            if (scrollable) {
                contentModifier = j59.K(contentModifier);
            }
            // dirtyResolved & 0x70 passes only onClose's group on to ba3.a.
            ba3.a(false, onClose, impl, dirtyResolved & 0x70, 1);
            of.a(impl, 0);
            if (presentation.equals(fp7.a)) {
                impl.a0(491361446);
                z53 sheetState = actualViewModel.e;
                // The shape from xv5.b(15f, 15f, 0f, 0f, 12) and the sheet state from the view
                // model's e field are used only on the fp7.a path.
                wv5 shape = xv5.b(15.0F, 15.0F, 0.0F, 0.0F, 12);
                cl6 localColors = zs.b;
                long containerColor = ((zu0) impl.j(localColors)).g;
                long surfaceColor = ((zu0) impl.j(localColors)).e;
                a34.c(ny7.A(1852103800, new ay6(actualViewModel, scrollable, onAction, 0), impl), null, sheetState,
                        ny7.A(-1005278043, new cc6(contentModifier, onClose, 1, (byte) 0), impl), null, 0, false,
                        shape, 5.0F, containerColor, 0L, 230.0F, surfaceColor, 0L,
                        ny7.A(675964911, new ae5(actualViewModel, 1), impl), impl, 805309446, 18674);
                impl.p(false);
            } else {
                impl.a0(492556155);
                long containerColor = ((zu0) impl.j(zs.b)).g;
                wy5.a(null, null, ny7.A(-2051819401, new cc6(contentModifier, onClose, 2, (byte) 0), impl), null,
                        null, null, 0, false, null, 0.0F, 0L, 0L, 0L, containerColor, 0L,
                        ny7.A(852992816, new ay6(actualViewModel, scrollable, onAction, 1), impl), impl, 384, 98299);
                impl.p(false);
            }
        } else {
            impl.U();
            actualViewModel = viewModel;
        }
        km5 scope = impl.s();
        if (scope != null) {
            scope.d = new by6(actualViewModel, onClose, onAction, scrollable, presentation, changed, defaults);
        }
    }

    /**
     * On API 31 and later the default vibrator comes from the "vibrator_manager" service through
     * ai6.k, earlier from the "vibrator" service; a missing service fails at getClass(). API 26
     * and later vibrate with the tt2.c() effect, older versions for 2 ms.
     */
    public static final void vibrateTick(Context context) {
        int sdkInt = Build.VERSION.SDK_INT;
        Vibrator defaultVibrator;
        if (sdkInt >= 31) {
            Object systemService = context.getSystemService("vibrator_manager");
            systemService.getClass();
            defaultVibrator = ai6.k(systemService).getDefaultVibrator();
        } else {
            Object systemService = context.getSystemService("vibrator");
            systemService.getClass();
            defaultVibrator = (Vibrator) systemService;
        }
        defaultVibrator.getClass();
        if (sdkInt >= 26) {
            defaultVibrator.vibrate(tt2.c());
            return;
        }
        defaultVibrator.vibrate(2L);
    }

    /**
     * Both bounds are inclusive: value 3 with [0, 3] passes, while 5 fails with "x is out of range
     * of [0, 3] (too high)" when name is "x". Lower is tested first, so when lower exceeds upper a
     * value below lower reports "too low".
     */
    public static void checkInRange(int value, int lower, int upper, String name) {
        if (value < lower) {
            Locale locale = Locale.US;
            String message = name + " is out of range of [" + lower + ", " + upper + "] (too low)";
            throw new IllegalArgumentException(message);
        }
        if (value > upper) {
            Locale locale = Locale.US;
            String message = name + " is out of range of [" + lower + ", " + upper + "] (too high)";
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * Zero and positive values return at once; only a negative value reaches al5.o().
     */
    public static void checkNonNegative(int value) {
        if (value >= 0) {
            return;
        }
        al5.o();
    }

    /**
     * Ties keep the earlier element, because only a strictly smaller distance replaces closest:
     * with [0, 0.5, 1] and target 0.25, both 0 and 0.5 are 0.25 away and 0 is returned. An empty
     * list gives 0f, and elements must be Float for the final cast even though distances are read
     * through Number.
     */
    public static final float closestValue(ArrayList values, float target) {
        Iterator iterator = values.iterator();
        Object closest;
        if (!iterator.hasNext()) {
            closest = null;
        } else {
            closest = iterator.next();
            if (iterator.hasNext()) {
                float bestDistance = Math.abs(((Number) closest).floatValue() - target);
                do {
                    Object candidate = iterator.next();
                    float distance = Math.abs(((Number) candidate).floatValue() - target);
                    if (Float.compare(bestDistance, distance) > 0) {
                        closest = candidate;
                        bestDistance = distance;
                    }
                } while (iterator.hasNext());
            }
        }
        Float result = (Float) closest;
        if (result != null) {
            return result;
        }
        return 0.0F;
    }

    // Picks the smallest array type that can hold indices for a table of the given size.
    public static Object createTable(int buckets) {
        // Accepts only powers of two from 2 to 2^30: 256 buckets get a byte[256], 512 a short[512]
        // and 131072 an int[131072]. Any other size, such as 100, goes to qj0.l with a message
        // built from the count, and null is returned if that call comes back.
        if (buckets >= 2 && buckets <= 1073741824 && Integer.highestOneBit(buckets) == buckets) {
            if (buckets <= 256) {
                return new byte[buckets];
            }
            if (buckets <= 65536) {
                return new short[buckets];
            }
            return new int[buckets];
        }
        qj0.l(eb5.p(buckets, "must be power of 2 between 2^1 and 2^30: "));
        return null;
    }

    /**
     * Compares raw bits, so packed halves of 0.0 and -0.0 differ, while two identical NaN bit
     * patterns are equal.
     */
    public static final boolean packedEquals(long first, long second) {
        return first == second;
    }

    public static AudioManager getAudioManager(Context context) {
        AudioManager cached;
        // Runs under the class lock. On a thread whose looper exists and is not the main looper,
        // an s3 task with the application context goes to r60.n() and the thread waits on
        // condition.b() while still holding the lock, so other callers block until it returns; the
        // result is then read from audioManager. Threads with no looper, and the main thread, call
        // getSystemService("audio") directly.
        synchronized (AppHelpers2.class) {
            Context applicationContext = context.getApplicationContext();
            if (applicationContext != null) {
                audioManager = null;
            }
            cached = audioManager;
            if (cached == null) {
                Looper looper = Looper.myLooper();
                if (looper != null && looper != Looper.getMainLooper()) {
                    v21 condition = new v21();
                    r60.n().execute(new s3(5, applicationContext, condition));
                    condition.b();
                    AudioManager created = audioManager;
                    created.getClass();
                    return created;
                }
                AudioManager systemService = (AudioManager) applicationContext.getSystemService("audio");
                audioManager = systemService;
                systemService.getClass();
                return systemService;
            }
        }
        return cached;
    }

    /**
     * Uses a j66 built from owner, the vl4.a factory and vb1.b extras, keyed by
     * "androidx.lifecycle.ViewModelProvider.DefaultKey:" plus the qualified class name, so every
     * call for the same owner asks j66 for the same key. Local and anonymous classes have no
     * qualified name and go to qj0.l instead.
     */
    public static ul4 obtainViewModel(li7 owner) {
        e7 factory = vl4.a;
        vb1 extras = vb1.b;
        factory.getClass();
        extras.getClass();
        j66 provider = new j66(owner, factory, extras);
        xq0 modelClass = ho5.a(ul4.class);
        String qualifiedName = modelClass.b();
        if (qualifiedName != null) {
            return (ul4) provider.y(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
        }
        qj0.l("Local and anonymous classes can not be ViewModels");
        return null;
    }

    /**
     * From API 34 the typed u4.b lookup is used; earlier the untyped value is fetched and returned
     * only when clazz.isInstance accepts it, so a missing key or a wrong type gives null.
     */
    public static Object getParcelableCompat(Bundle bundle, String key, Class clazz) {
        if (Build.VERSION.SDK_INT >= 34) {
            return u4.b(bundle, key, clazz);
        }
        Parcelable parcelable = bundle.getParcelable(key);
        if (clazz.isInstance(parcelable)) {
            return parcelable;
        }
        return null;
    }

    /**
     * Index 15 takes the rate from bitArray.g(24) instead of the table, after checking that
     * bitArray.b() is at least 24; 13 and 14 throw, and 0 to 12 look up SAMPLE_RATES, so 4 gives
     * 44100. Any throwable leaves through rethrowUnchecked.
     */
    public static int readSamplingFrequency(xm0 bitArray) {
        try {
            int frequencyIndex = bitArray.g(4);
            if (frequencyIndex == 15) {
                if (bitArray.b() < 24) {
                    throw b35.a(null, "AAC header insufficient data");
                }
                return bitArray.g(24);
            }
            if (frequencyIndex >= 13) {
                throw b35.a(null, "AAC header wrong Sampling Frequency Index");
            }
            return SAMPLE_RATES[frequencyIndex];
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Picks layoutResult.a(offset) when the text is non-empty and paragraphs.d gives offset the
     * same result as offset - 1 or offset + 1, and layoutResult.g(offset) otherwise. For "ab",
     * where d gives 0 for every offset, offset 0 matches offset + 1 and takes the first call;
     * empty text, or an offset whose neighbours both differ, takes the second.
     */
    public static final nr5 getOffsetBox(rw6 layoutResult, int offset) {
        qw6 input = layoutResult.a;
        rh4 paragraphs = layoutResult.b;
        if (input.a.e.length() != 0) {
            int line = paragraphs.d(offset);
            if (offset != 0 && line == paragraphs.d(offset - 1)
                    || offset != input.a.e.length() && line == paragraphs.d(offset + 1)) {
                return layoutResult.a(offset);
            }
        }
        return layoutResult.g(offset);
    }

    /**
     * Keeps prefix's bits outside mask and suffix's inside it: mask 7, prefix 0x2D and suffix 3
     * give 0x28 | 3 = 0x2B, which is how compactRemove swaps a link while keeping the hash prefix.
     */
    public static int maskCombine(int prefix, int suffix, int mask) {
        return prefix & ~mask | suffix & mask;
    }

    /**
     * Runs only when the old database file exists, then moves it and each companion file named by
     * a suffix from es7.b to the same name under getNoBackupFilesDir(). The map keeps insertion
     * order, so suffix files are renamed before the main file; a missing source is skipped, an
     * existing destination only triggers a warning before renameTo, and a failed rename is only
     * logged.
     */
    public static final void migrateWorkDatabase(Context context) {
        context.getClass();
        File databasePath = context.getDatabasePath("androidx.work.workdb");
        databasePath.getClass();
        if (databasePath.exists()) {
            pv3.h().a(es7.a, "Migrating WorkDatabase to the no-backup directory");
            File defaultDatabasePath = context.getDatabasePath("androidx.work.workdb");
            defaultDatabasePath.getClass();
            File noBackupFilesDir = context.getNoBackupFilesDir();
            noBackupFilesDir.getClass();
            File noBackupDatabasePath = new File(noBackupFilesDir, "androidx.work.workdb");
            String[] suffixes = es7.b;
            int expectedSize = c34.a(suffixes.length);
            // Sizes the map from c34.a(suffix count), with a floor of 16.
            int capacity = expectedSize < 16 ? 16 : expectedSize;
            Map paths = new LinkedHashMap<>(capacity);
            for (String suffix : suffixes) {
                paths.put(new File(defaultDatabasePath.getPath() + suffix), new File(noBackupDatabasePath.getPath() + suffix));
            }
            Pair pair = new Pair<>(defaultDatabasePath, noBackupDatabasePath);
            Map migrationPaths;
            // With no suffixes the single pair goes through c34.b instead of being added to a
            // copy.
            if (paths.isEmpty()) {
                migrationPaths = c34.b(pair);
            } else {
                LinkedHashMap merged = new LinkedHashMap<>(paths);
                merged.put(defaultDatabasePath, noBackupDatabasePath);
                migrationPaths = merged;
            }
            for (Map.Entry entry : (Set<Map.Entry>) migrationPaths.entrySet()) {
                File source = (File) entry.getKey();
                File destination = (File) entry.getValue();
                if (source.exists()) {
                    if (destination.exists()) {
                        pv3.h().k(es7.a, "Over-writing contents of " + destination);
                    }
                    String message = source.renameTo(destination) ? "Migrated " + source + "to " + destination
                            : "Renaming " + source + " to " + destination + " failed";
                    pv3.h().a(es7.a, message);
                }
            }
        }
    }

    /**
     * Reads an audio object type, sampling frequency and channel configuration, follows an
     * extension for types 5 and 29, optionally validates and skips the remaining fields, and
     * returns a g built from sampleRate, the CHANNEL_CONFIGS count and codecs. Checked exceptions
     * leave through rethrowUnchecked.
     */
    public static g parseAudioSpecificConfig(xm0 bitArray, boolean forceReadToEnd) {
        try {
            int audioObjectType = bitArray.g(5);
            // Value 31 escapes to bitArray.g(6) + 32, so an escaped 0 gives type 32.
            if (audioObjectType == 31) {
                audioObjectType = bitArray.g(6) + 32;
            }
            int sampleRate = readSamplingFrequency(bitArray);
            int channelConfiguration = bitArray.g(4);
            // codecs is built from the first type, before an extension replaces audioObjectType,
            // so a stream of type 5 keeps 5 in codecs while the later checks use the extension
            // type.
            String codecs = eb5.p(audioObjectType, "mp4a.40.");
            // For 5 and 29 the second readSamplingFrequency result replaces sampleRate, and
            // channelConfiguration is read again only when the extension type is 22.
            if (audioObjectType == 5 || audioObjectType == 29) {
                sampleRate = readSamplingFrequency(bitArray);
                int extensionType = bitArray.g(5);
                audioObjectType = extensionType == 31 ? bitArray.g(6) + 32 : extensionType;
                if (audioObjectType == 22) {
                    channelConfiguration = bitArray.g(4);
                }
            }
            if (forceReadToEnd) {
                // Accepted types are 1 to 4, 6, 7, 17 and 19 to 23; any other type throws
                // "Unsupported audio object type".
                if (audioObjectType != 1 && audioObjectType != 2 && audioObjectType != 3 && audioObjectType != 4
                        && audioObjectType != 6) {
                    int shifted = 5 << 7;
                    if (audioObjectType != 7 && audioObjectType != 17) {
                        switch (audioObjectType) {
                            case 19:
                            case 20:
                            case 21:
                            case 22:
                            case 23:
                                break;
                            default:
                                throw b35.c("Unsupported audio object type: " + audioObjectType);
                        }
                    }
                }
                if (bitArray.f()) {
                    zn2.H("AacUtil", "Unexpected frameLengthFlag = 1");
                }
                if (bitArray.f()) {
                    bitArray.o(14);
                }
                boolean extensionFlag = bitArray.f();
                // With forceReadToEnd a channelConfiguration of 0 calls al5.c() and returns null;
                // without it, 0 reaches CHANNEL_CONFIGS and yields a g with 0 channels.
                if (channelConfiguration == 0) {
                    al5.c();
                    return null;
                }
                if (audioObjectType == 6 || audioObjectType == 20) {
                    bitArray.o(3);
                }
                if (extensionFlag) {
                    if (audioObjectType == 22) {
                        bitArray.o(16);
                    }
                    if (audioObjectType == 17 || audioObjectType == 19 || audioObjectType == 20
                            || audioObjectType == 23) {
                        bitArray.o(3);
                    }
                    bitArray.o(1);
                }
                // Types 17 and 19 to 23 carry an epConfig from bitArray.g(2), and values 2 and 3
                // throw.
                switch (audioObjectType) {
                    case 17:
                    case 19:
                    case 20:
                    case 21:
                    case 22:
                    case 23:
                        {
                            int epConfig = bitArray.g(2);
                            if (epConfig == 2 || epConfig == 3) {
                                throw b35.c("Unsupported epConfig: " + epConfig);
                            }
                            break;
                        }
                    default:
                        break;
                }
            }
            // Entries of -1 (configurations 8, 9, 10, 13 and 15) throw; configuration 2 with
            // frequency index 4 gives 44100 and 2 channels.
            int channelCount = CHANNEL_CONFIGS[channelConfiguration];
            if (channelCount == -1) {
                throw b35.a(null, null);
            }
            return new g(sampleRate, channelCount, codecs);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Posts a co holding reason and this to a Handler on the main looper and returns at once, so
     * the work in co runs later on the main thread, whatever thread calls this.
     */
    public void postRetrievalFailed(int reason) {
        new Handler(Looper.getMainLooper()).post(new co(reason, 5, this));
    }

    public abstract void onRetrievalFailed(int reason);

    public abstract void onRetrieved(Typeface typeface);
}
