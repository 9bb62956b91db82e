/*
 * Static helpers used across the app. They cover lazy lookups of the main thread, a main-looper
 * Handler and a class loader taken from a named background thread, plus MediaFormat, Bundle and
 * stream utilities and a UTF-8 byte counter. They also hold Compose UI functions for a
 * subscription header, a plan switch and a typography list, canvas drawing for vertical bars, and
 * layout and slot-table operations for the UI runtime. The cached statics are filled on first use
 * and then reused, and the Handler and class loader are created under locks. Each Compose function
 * opens a restart group, emits or skips its nodes, and installs a restart block holding its
 * arguments so it can be run again.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextPaint;
import android.util.Log;

import androidx.compose.ui.Modifier;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NavigableSet;
import java.util.Set;
import java.util.TreeMap;

import kotlin.Pair;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import widget.dd.com.overdrop.free.R;

public abstract class AppUiHelpers {
    /**
     * Cache for getDynamiteClassLoader, written there under the class lock; a lookup that finds no
     * loader leaves it null, so the next call searches again.
     */
    public static ClassLoader dynamiteClassLoader;
    /**
     * Thread whose context class loader is returned; once found or created it is reused and the
     * thread groups are not searched again.
     */
    public static Thread dynamiteThread;
    /**
     * Filled lazily by isMainThread; concurrent first calls may each store it, but they store the
     * same thread object.
     */
    public static Thread mainThread;
    /**
     * volatile so the unlocked null check in getMainHandler sees a fully built Handler published
     * by another thread.
     */
    public static volatile Handler mainHandler;
    public static final int DEFAULT_MODE;
    public static final int DEFAULT_FLAGS = 0;
    public static final ComposableLambdaImpl composableContent;
    public static final IntCounter indexTracker;
    public static final StackTraceElement[] EMPTY_STACK_TRACE;
    public static final IntFlag offsetTracker;
    public static final SizedCache sizedPool;
    /**
     * Guards only the creation of mainHandler, so taking it does not contend with the class-level
     * lock used by getDynamiteClassLoader.
     */
    public static final Object handlerLock;

    static {
        DEFAULT_MODE = 0;
        CardBorder border = new CardBorder(14);
        composableContent = new ComposableLambdaImpl(border, false, -1780985819);
        indexTracker = new IntCounter(0);
        // A zero-length array has no elements to change, so one instance can be shared by every
        // caller.
        EMPTY_STACK_TRACE = new StackTraceElement[0];
        offsetTracker = new IntFlag(0);
        sizedPool = new SizedCache(16);
        handlerLock = new Object();
    }

    /**
     * Returns the context class loader of a thread named "GmsDynamite" inside a thread group named
     * "dynamiteLoader", creating the group and thread if they are absent. The whole method holds
     * the class lock, so concurrent callers run the lookup one at a time. The result is cached,
     * and a null result is not treated as final.
     */
    public static ClassLoader getDynamiteClassLoader() {
        ClassLoader result;
        synchronized (AppUiHelpers.class) {
            if (dynamiteClassLoader == null) {
                Thread thread = dynamiteThread;
                ClassLoader loader = null;
                if (thread == null) {
                    // Rooting the search at the main looper thread's group means every caller in
                    // the process looks in the same place for the existing group.
                    ThreadGroup threadGroup = Looper.getMainLooper().getThread().getThreadGroup();
                    if (threadGroup != null) {
                        // This second lock orders the find-or-create step against any other code
                        // that locks Void.class, not just callers of this method.
                        synchronized (Void.class) {
                            try {
                                // Find or create the "dynamiteLoader" group and its "GmsDynamite" thread.
                                int activeGroupCount = threadGroup.activeGroupCount();
                                // The array is sized from the active count, and enumerate fills at
                                // most that many entries.
                                ThreadGroup[] groups = new ThreadGroup[activeGroupCount];
                                threadGroup.enumerate(groups);
                                ThreadGroup group = null;
                                for (int i = 0; i < activeGroupCount; i++) {
                                    if ("dynamiteLoader".equals(groups[i].getName())) {
                                        group = groups[i];
                                        break;
                                    }
                                }
                                if (group == null) {
                                    // Created only when no group with that name was found, so
                                    // repeated calls reuse one group.
                                    group = new ThreadGroup(threadGroup, "dynamiteLoader");
                                }
                                int activeCount = group.activeCount();
                                Thread[] threads = new Thread[activeCount];
                                group.enumerate(threads);
                                for (int i = 0; i < activeCount; i++) {
                                    if ("GmsDynamite".equals(threads[i].getName())) {
                                        thread = threads[i];
                                        break;
                                    }
                                }
                                if (thread == null) {
                                    thread = new DynamiteThread(group, "GmsDynamite");
                                    // The context loader is cleared before the thread starts; the
                                    // later read returns whatever has been set on that thread by
                                    // then, which may be null.
                                    thread.setContextClassLoader(null);
                                    thread.start();
                                }
                            } catch (SecurityException e) {
                                String message = e.getMessage();
                                // 39 is the length of the fixed prefix, so the builder is sized
                                // exactly; String.valueOf turns a null message into "null" rather
                                // than failing.
                                int capacity = String.valueOf(message).length() + 39;
                                Log.w("DynamiteLoaderV2CL",
                                        new StringBuilder(capacity).append("Failed to enumerate thread/threadgroup ")
                                        .append(message).toString());
                            }
                        }
                    }
                    // Stored even when still null, for example after enumeration was denied, so
                    // the next call repeats the search.
                    dynamiteThread = thread;
                }
                if (thread != null) {
                    synchronized (thread) {
                        try {
                            // Read while holding the thread's own monitor, which orders this read
                            // with any code that sets the loader under the same monitor.
                            loader = dynamiteThread.getContextClassLoader();
                        } catch (SecurityException e) {
                            String message = e.getMessage();
                            int capacity = String.valueOf(message).length() + 41;
                            Log.w("DynamiteLoaderV2CL",
                                    new StringBuilder(capacity).append("Failed to get thread context classloader ")
                                    .append(message).toString());
                        }
                    }
                }
                // A null loader leaves the cache empty, so the next call retries the lookup.
                dynamiteClassLoader = loader;
            }
            result = dynamiteClassLoader;
        }
        return result;
    }

    /**
     * Stores each byte array under "csd-0", "csd-1" and so on in list order. ByteBuffer.wrap
     * shares the array instead of copying it. Each element must be a byte[], or the cast throws
     * ClassCastException.
     */
    public static void setCodecSpecificData(MediaFormat mediaFormat, List list) {
        for (int i = 0; i < list.size(); i++) {
            // The digit count of i plus 4 for "csd-" sizes the builder exactly; for example i=12
            // gives 2+4=6 characters for "csd-12".
            int length = String.valueOf(i).length();
            mediaFormat.setByteBuffer(TextUtil.appendIndex(new StringBuilder(length + 4), "csd-", i),
                    ByteBuffer.wrap((byte[]) list.get(i)));
        }
    }

    /**
     * Checks only the first count elements. A count larger than the array length throws
     * ArrayIndexOutOfBoundsException, and a null element is reported with its index through
     * checkElementAt.
     */
    public static void checkNonNullElements(Object[] objArr, int count) {
        for (int i = 0; i < count; i++) {
            checkElementAt(i, objArr[i]);
        }
    }

    /**
     * Identity comparison with the main looper's thread; any other thread, including null, gives
     * false.
     */
    public static boolean isMainThread(Thread thread) {
        if (mainThread == null) {
            mainThread = Looper.getMainLooper().getThread();
        }
        return thread == mainThread;
    }

    /**
     * Counts the bytes the string takes in UTF-8 without encoding it. The count starts from the
     * char count and adds the extra bytes each char needs. For example "héllo" is 5 chars plus 1
     * for 'é', giving 6. A lone surrogate makes it fall back to real encoding.
     */
    public static int utf8Length(String s) {
        int length = s.length();
        int extra = 0;
        int index;
        // Skip the leading ASCII run.
        for (index = 0; index < length && s.charAt(index) < '\u0080'; index++) {}
        // Every char takes at least one byte, so the char count is the starting total and only
        // extra bytes are added after it.
        int result = length;
        while (index < length) {
            char c = s.charAt(index);
            if (c < '\u0800') {
                // (127 - c) >>> 31 is 1 exactly when c is above 127, because the difference is
                // then negative and its sign bit is set. So U+0080 to U+07FF add one byte: 'é'
                // (0xE9) gives 127-233 = -106, which adds 1.
                result += (127 - c) >>> 31;
                index++;
                continue;
            }
            // From the first char at or above U+0800, this inner loop counts the rest of the
            // string into extra, and the outer loop then ends with break.
            try {
                int encoderMode = Utf8Support.mode;
                int total = s.length();
                for (; index < total; index++) {
                    char ch = s.charAt(index);
                    if (ch < '\u0800') {
                        extra += (127 - ch) >>> 31;
                    } else {
                        // Three-byte chars add 2. For a surrogate pair the high char adds 2 and
                        // index++ skips the low char, so the pair's two chars plus 2 give 4 bytes.
                        extra += 2;
                        if (ch >= '\ud800' && ch <= '\udfff') {
                            // codePointAt returns a value of 65536 or more only for a valid
                            // high-low pair; a lone or reversed surrogate returns itself, which is
                            // below 65536.
                            if (Character.codePointAt(s, index) < 65536) {
                                int capacity = String.valueOf(index).length() + 32 + String.valueOf(total).length();
                                String message = new StringBuilder(capacity).append("Unpaired surrogate at index ")
                                        .append(index).append(" of ").append(total).toString();
                                throw new UnpairedSurrogateException(message);
                            }
                            index++;
                        }
                    }
                }
            } catch (UnpairedSurrogateException e) {
                // String.getBytes replaces an unpaired surrogate with the charset's replacement
                // bytes instead of throwing, so this returns the length that encoding would
                // actually produce.
                return s.getBytes(StandardCharsets.UTF_8).length;
            }
            result += extra;
            break;
        }
        // A total smaller than the char count means the int sum wrapped past Integer.MAX_VALUE.
        // Adding 2^32 recovers the true total for the message; for example a wrapped value of -100
        // is reported as 4294967196.
        if (result < length) {
            long overflow = result + 4294967296L;
            int capacity = String.valueOf(overflow).length() + 34;
            String message = new StringBuilder(capacity).append("UTF-8 length does not fit in int: ").append(overflow)
                    .toString();
            throw new IllegalArgumentException(message);
        }
        return result;
    }

    /**
     * Double-checked locking: the common path reads the volatile field without locking, and the
     * second check inside the lock stops two threads from each creating a Handler.
     */
    public static Handler getMainHandler() {
        if (mainHandler == null) {
            synchronized (handlerLock) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return mainHandler;
    }

    /**
     * Maps the priority codes 100, 102, 104 and 105 to names. Any other code goes to
     * Assertions.unreachable, and to null if that call returns.
     */
    public static String accuracyName(int priority) {
        if (priority != 100) {
            if (priority != 102) {
                if (priority != 104) {
                    if (priority == 105) {
                        return "PASSIVE";
                    }
                    Assertions.unreachable();
                    return null;
                }
                return "LOW_POWER";
            }
            return "BALANCED_POWER_ACCURACY";
        }
        return "HIGH_ACCURACY";
    }

    /**
     * Returns at once for a non-null element. For null it builds "at index N", sized as the digit
     * count plus 9 for the prefix, and passes it to NullChecks.fail.
     */
    public static void checkElementAt(int i, Object obj) {
        if (obj != null) {
            return;
        }
        int length = String.valueOf(i).length();
        NullChecks.fail(TextUtil.appendIndex(new StringBuilder(length + 9), "at index ", i));
    }

    /**
     * -1 means "not set", so the key stays absent; every other value, including 0, is stored.
     */
    public static void setIntegerIfSet(MediaFormat mediaFormat, String key, int value) {
        if (value != -1) {
            mediaFormat.setInteger(key, value);
        }
    }

    /**
     * Emits a horizontally centred column holding a box. In the box a background image spans 75%
     * of the width, and over it sits an inner column with a 78x78 image and a headline string in
     * h5 style and the highlight colour. When the composer allows skipping and the modifier is
     * unchanged, the whole group is skipped.
     */
    public static final void SubscriptionHeader(Modifier modifier, ComposerBox composerBox, int i) {
        Composer composer = (Composer) composerBox;
        composer.startRestartGroup(270427804);
        // Bit 0 of i forces the body to run. Otherwise it runs unless the low two bits are exactly
        // 2, the value used for an unchanged parameter.
        if (composer.shouldExecute(i & 1, (i & 3) != 2)) {
            HorizontalBiasAlignment alignment = Alignment.horizontalCenter;
            ColumnMeasurePolicy columnPolicy = ColumnMeasurePolicies.columnPolicy(Arrangements.top, alignment, composer, 48);
            long keyHash = composer.compoundKeyHash;
            // Folds the 64-bit compound key hash into an int by XORing its high and low halves;
            // this becomes the node's key hash.
            int hash = (int) (keyHash ^ keyHash >>> 32);
            LocalValueMap localMap = composer.currentLocalMap();
            Modifier columnModifier = ComposedModifiers.materialize(composer, modifier);
            ComposeNodeFactory.companion.getClass();
            ComposeNodeUpdater nodeFactory = ComposeNodeAppliers.nodeFactory;
            // On the first composition (inserting) a new node is created; on recomposition the
            // existing node is reused. The setters below then apply policy, locals, key hash and
            // modifier to whichever node is current.
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdate setMeasurePolicy = ComposeNodeAppliers.setMeasurePolicy;
            ComposeNodeSetters.set(composer, columnPolicy, setMeasurePolicy);
            NodeUpdate setLocalMap = ComposeNodeAppliers.setLocalMap;
            ComposeNodeSetters.set(composer, localMap, setLocalMap);
            Integer hashValue = hash;
            NodeUpdate setKeyHash = ComposeNodeAppliers.setKeyHash;
            ComposeNodeSetters.setKeyHash(composer, hashValue, setKeyHash);
            KeyHashUpdate applyKeyHash = ComposeNodeAppliers.applyKeyHash;
            ComposeNodeSetters.applyKeyHash(composer, applyKeyHash);
            NodeUpdate setModifier = ComposeNodeAppliers.setModifier;
            ComposeNodeSetters.set(composer, columnModifier, setModifier);
            // The box stacks the background image and the inner column on top of each other.
            BoxMeasurePolicy boxPolicy = BoxMeasurePolicies.boxPolicy(Alignment.headerAlignment, false);
            long boxKeyHash = composer.compoundKeyHash;
            int boxHash = (int) (boxKeyHash ^ boxKeyHash >>> 32);
            LocalValueMap boxLocalMap = composer.currentLocalMap();
            EmptyModifier empty = EmptyModifier.INSTANCE;
            Modifier boxModifier = ComposedModifiers.materialize(composer, empty);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeNodeSetters.set(composer, boxPolicy, setMeasurePolicy);
            ComposeNodeSetters.set(composer, boxLocalMap, setLocalMap);
            FontLoader.setKeyHashAndApply(boxHash, composer, setKeyHash, composer, applyKeyHash);
            ComposeNodeSetters.set(composer, boxModifier, setModifier);
            Modifier backgroundModifier = ModifierDefaults.fillMaxWidth(empty, 0.75F);
            Images.image(CollectionPreconditions.painterResource(R.drawable.subscription_header_background, composer, 0),
                    "Header background", backgroundModifier, null, null, 0.0F, null, composer, 440, 120);
            ColumnMeasurePolicy innerPolicy = ColumnMeasurePolicies.columnPolicy(
                    new CardShape(16.0F, true, new CardBorder(0)), alignment, composer, 54);
            long innerKeyHash = composer.compoundKeyHash;
            int innerHash = (int) (innerKeyHash ^ innerKeyHash >>> 32);
            LocalValueMap innerLocalMap = composer.currentLocalMap();
            Modifier innerModifier = ComposedModifiers.materialize(composer, empty);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeNodeSetters.set(composer, innerPolicy, setMeasurePolicy);
            ComposeNodeSetters.set(composer, innerLocalMap, setLocalMap);
            FontLoader.setKeyHashAndApply(innerHash, composer, setKeyHash, composer, applyKeyHash);
            ComposeNodeSetters.set(composer, innerModifier, setModifier);
            Modifier iconModifier = ModifierDefaults.size(empty, 78.0F, 78.0F);
            Images.image(CollectionPreconditions.painterResource(R.drawable.overdrop_gold, composer, 0), null,
                    iconModifier, null, null, 0.0F, null, composer, 440, 120);
            TextStyleSpec h5 = ((StyleSet) composer.consume(Uri.typography)).h5;
            long textColor = ColorValue.highlight;
            TextViews.text(Delay.getStringRes(composer, R.string.get_the_full_experience), null, textColor, 0L, null,
                    null, 0L, null, new TextAlignment(3), 0L, 0, false, 0, 0, h5, composer, 384, 0, 65018);
            MiscUtils.writeBooleans(composer, true, true, true);
        } else {
            composer.skipToGroupEnd();
        }
        // When a scope is returned, the block keeps modifier and i so the scope can rerun this
        // function with the same arguments.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new HeaderRestartBlock(modifier, i, 2);
        }
    }

    /**
     * Emits a clickable column with an icon-sized box and a label. The box holds a toggle drawn
     * from the type's icon and, for a premium type in the light theme, a small offset badge image.
     * The column click and the toggle each run a remembered action built from the context, an
     * enabled flag and the two callbacks.
     */
    public static final void PlanSwitch(Modifier modifier, ProductType type, boolean checked, Function0 shouldNotify,
            Function0 onToggle, ComposerBox composerBox, int i) {
        boolean premium = type.premium;
        Composer composer = (Composer) composerBox;
        composer.startRestartGroup(-898234140);
        // Change bits are packed above the caller's flags, three bits per parameter with the
        // "same" value first: modifier 2/4, type 16/32, checked 128/256, shouldNotify 1024/2048,
        // onToggle 8192/16384.
        int changed = i | (composer.changed(modifier) ? 4 : 2) | (composer.changedInt(type.ordinal()) ? 32 : 16)
                | (composer.changedBoolean(checked) ? 256 : 128) | (composer.changedInstance(shouldNotify) ? 2048 : 1024)
                | (composer.changedInstance(onToggle) ? 16384 : 8192);
        // The mask keeps the force bit and each parameter's "same" bit. For example, all five
        // unchanged gives 2|16|128|1024|8192 = 9362, so the body is skipped unless forced.
        if (composer.shouldExecute(changed & 1, (changed & 0x2493) != 9362)) {
            boolean darkTheme = (Boolean) composer.consume(ThemeLocals.darkTheme);
            boolean enabled;
            // The condition reduces to !premium || darkTheme, so enabled is false only for a
            // premium type while the light theme is active.
            if (premium && darkTheme || !premium && !darkTheme || !premium) {
                enabled = true;
            } else {
                enabled = false;
            }
            Context context = (Context) composer.consume(AndroidLocals.context);
            // An EMPTY slot marks the first composition, so a new interaction source is built;
            // later runs take the one kept in this slot.
            Object remembered = composer.rememberedValue();
            EmptySlot emptySlot = ComposeCacheKeys.EMPTY;
            InteractionSource interactionSource = (InteractionSource) (remembered == emptySlot
                    ? FontLoader.rememberInteractionSource(composer) : remembered);
            boolean inputsChanged = composer.changedInstance(context) | composer.changedBoolean(enabled);
            int notifyBits = changed & 0x1c00;
            int toggleBits = changed & 0xe000;
            // notifyBits equals 2048 and toggleBits equals 16384 only when that callback was
            // reported changed. A change in those, in context or in enabled, or a first run,
            // rebuilds the action.
            boolean invalid = inputsChanged | notifyBits == 2048 | toggleBits == 16384;
            Object clickAction = composer.rememberedValue();
            if (invalid || clickAction == emptySlot) {
                // The final argument tells the two actions apart: 0 for the column click and 1 for
                // the toggle.
                clickAction = new PlanSwitchAction(context, enabled, shouldNotify, onToggle, 0);
                composer.updateRememberedValue(clickAction);
            }
            Function0 onClick = (Function0) clickAction;
            EmptyModifier empty = EmptyModifier.INSTANCE;
            // The click handling comes first and the caller's modifier is chained after it.
            Modifier clickableModifier = ClickableModifiers.clickable(empty, interactionSource, null, false, onClick, 28)
                    .then(modifier);
            HorizontalBiasAlignment alignment = Alignment.horizontalCenter;
            ColumnMeasurePolicy columnPolicy = ColumnMeasurePolicies.columnPolicy(
                    new CardShape(5.0F, true, new CardBorder(0)), alignment, composer, 54);
            long keyHash = composer.compoundKeyHash;
            int hash = (int) (keyHash ^ keyHash >>> 32);
            LocalValueMap localMap = composer.currentLocalMap();
            Modifier columnModifier = ComposedModifiers.materialize(composer, clickableModifier);
            ComposeNodeFactory.companion.getClass();
            ComposeNodeUpdater nodeFactory = ComposeNodeAppliers.nodeFactory;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdate setMeasurePolicy = ComposeNodeAppliers.setMeasurePolicy;
            ComposeNodeSetters.set(composer, columnPolicy, setMeasurePolicy);
            NodeUpdate setLocalMap = ComposeNodeAppliers.setLocalMap;
            ComposeNodeSetters.set(composer, localMap, setLocalMap);
            Integer hashValue = hash;
            NodeUpdate setKeyHash = ComposeNodeAppliers.setKeyHash;
            ComposeNodeSetters.setKeyHash(composer, hashValue, setKeyHash);
            KeyHashUpdate applyKeyHash = ComposeNodeAppliers.applyKeyHash;
            ComposeNodeSetters.applyKeyHash(composer, applyKeyHash);
            NodeUpdate setModifier = ComposeNodeAppliers.setModifier;
            ComposeNodeSetters.set(composer, columnModifier, setModifier);
            BoxMeasurePolicy boxPolicy = BoxMeasurePolicies.boxPolicy(Alignment.iconAlignment, false);
            long boxKeyHash = composer.compoundKeyHash;
            int boxHash = (int) (boxKeyHash ^ boxKeyHash >>> 32);
            LocalValueMap boxLocalMap = composer.currentLocalMap();
            Modifier boxModifier = ComposedModifiers.materialize(composer, empty);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeNodeSetters.set(composer, boxPolicy, setMeasurePolicy);
            ComposeNodeSetters.set(composer, boxLocalMap, setLocalMap);
            FontLoader.setKeyHashAndApply(boxHash, composer, setKeyHash, composer, applyKeyHash);
            ComposeNodeSetters.set(composer, boxModifier, setModifier);
            ImagePainter icon = CollectionPreconditions.painterResource(type.iconRes, composer, 0);
            // The same conditions are checked for the second remembered slot. The slots are read
            // in a fixed order, so the order of the rememberedValue calls must not change.
            boolean toggleInvalid = composer.changedInstance(context) | composer.changedBoolean(enabled)
                    | notifyBits == 2048 | toggleBits == 16384;
            Object toggleAction = composer.rememberedValue();
            if (toggleInvalid || toggleAction == emptySlot) {
                PlanSwitchAction action = new PlanSwitchAction(context, enabled, shouldNotify, onToggle, 1);
                composer.updateRememberedValue(action);
                toggleAction = action;
            }
            // checked is the third argument here, as in PlanSwitch, so masking with 0x380 passes
            // its change bits at the same position.
            PlanToggle.toggle(null, icon, checked, (Function0) toggleAction, composer, 0x40 | changed & 0x380);
            if (premium && !darkTheme) {
                // The two branches use different group keys, so the badge's slots are kept apart
                // from the empty branch when the condition flips.
                composer.startReplaceGroup(2034656262);
                Images.image(CollectionPreconditions.painterResource(R.drawable.overdrop_gold, composer, 0), null,
                        CollectionPreconditions.offset(ModifierDefaults.sizeSquare(empty, 24.0F), 2.0F, -5.0F), null,
                        null, 0.0F, null, composer, 440, 120);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(2034959938);
                composer.endGroup(false);
            }
            // Closes the box node; the later endGroup(true) closes the column, matching the two
            // startNode calls.
            composer.endGroup(true);
            String label = Delay.getStringRes(composer, type.labelRes);
            TextStyleSpec body1 = ((StyleSet) composer.consume(Uri.typography)).body1;
            TextViews.text(label, empty, ((ColorScheme) composer.consume(Uri.colors)).content, 0L, null, null, 0L, null,
                    new TextAlignment(3), 0L, 0, false, 0, 0, body1, composer, 48, 0, 65016);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new PlanSwitchRestartBlock(modifier, type, checked, shouldNotify, onToggle, i);
        }
    }

    /**
     * Shows every typography style of the current theme paired with its name, from h1 through
     * overline, in a full-width lazy column. The column is padded for the status and navigation
     * bars and by 20 on each side.
     */
    public static final void FeatureList(ComposerBox composerBox, int i) {
        Composer composer = (Composer) composerBox;
        composer.startRestartGroup(2074122098);
        // With no parameters, skipping is allowed only when i is 0; any nonzero flag makes the
        // body run.
        if (composer.shouldExecute(i & 1, i != 0)) {
            StyleSet styleSet = (StyleSet) composer.consume(Uri.typography);
            List styles = ListUtils.listOf(new Pair[]{new Pair<>(styleSet.h1, "h1"), new Pair<>(styleSet.h2, "h2"),
                    new Pair<>(styleSet.h3, "h3"), new Pair<>(styleSet.h4, "h4"), new Pair<>(styleSet.h5, "h5"),
                    new Pair<>(styleSet.h6, "h6"), new Pair<>(styleSet.subtitle1, "subtitle1"),
                    new Pair<>(styleSet.subtitle2, "subtitle2"), new Pair<>(styleSet.body1, "body1"),
                    new Pair<>(styleSet.body2, "body2"), new Pair<>(styleSet.button, "button"),
                    new Pair<>(styleSet.caption, "caption"), new Pair<>(styleSet.overline, "overline")});
            Padding padding = new Padding(20.0F, 20.0F, 20.0F, 20.0F);
            CardShape shape = new CardShape(20.0F, true, new CardBorder(0));
            Modifier modifier = BaseEmitter.navigationBarsPadding(
                    BaseEmitter.statusBarsPadding(ModifierDefaults.fillMaxWidth(EmptyModifier.INSTANCE, 1.0F)));
            boolean stylesChanged = composer.changedInstance(styles);
            Object content = composer.rememberedValue();
            // The item content is rebuilt when the styles list instance reports a change or on the
            // first run; otherwise the remembered one is passed on.
            if (stylesChanged || content == ComposeCacheKeys.EMPTY) {
                content = new StyleListContent(1, styles);
                composer.updateRememberedValue(content);
            }
            LazyLists.lazyColumn(modifier, null, padding, shape, null, null, false, null, (Function1) content, composer,
                    24960, 490);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new FeatureListRestartBlock(i);
        }
    }

    /**
     * Returns the alignment line's position in this coordinator. A value already in the measure
     * result is returned directly. Otherwise the child's position for the line is offset by the
     * child's placement, and Integer.MIN_VALUE means the line is not provided.
     */
    public static final int getAlignmentLine(NodeCoordinator nodeCoordinator, AlignmentLine alignmentLine) {
        NodeCoordinator child = nodeCoordinator.getChild();
        if (child == null) {
            // A missing child is reported through InternalErrors.illegalState.
            InternalErrors.illegalState("Child of " + nodeCoordinator + " cannot be null when calculating alignment line");
        }
        if (nodeCoordinator.getMeasureResult().getAlignmentLines().containsKey(alignmentLine)) {
            Integer value = (Integer) nodeCoordinator.getMeasureResult().getAlignmentLines().get(alignmentLine);
            // A key mapped to null falls through to Integer.MIN_VALUE instead of asking the child.
            if (value != null) {
                return value;
            }
        } else {
            int position = child.alignmentLinePosition(alignmentLine);
            if (position != Integer.MIN_VALUE) {
                // Both flags are set only around replace(), so this placement pass is marked as
                // placing for alignment and then cleared.
                child.shallowPlacing = true;
                nodeCoordinator.placingForAlignment = true;
                nodeCoordinator.replace();
                child.shallowPlacing = false;
                nodeCoordinator.placingForAlignment = false;
                // The child position packs two coordinates in one long. Horizontal lines add the
                // low 32 bits and other lines the high 32 bits; for example a line at 30 in a
                // child at packed (5<<32)|12 gives 42 for a horizontal line.
                return position + (int) (alignmentLine instanceof HorizontalAlignmentLine
                        ? child.getPosition() & 0xffffffffL : child.getPosition() >> 32);
            }
        }
        return Integer.MIN_VALUE;
    }

    public static final ScaledDensity provideDensity(BaseRating baseRating, ComposerBox composerBox) {
        LocalKey densityKey = UiLocals.density;
        DensityValues density = (DensityValues) ((Composer) composerBox).consume(densityKey);
        return new ScaledDensity(baseRating, density);
    }

    /**
     * Null is ignored and an IOException from close is swallowed; other exceptions still
     * propagate.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException unused) {
            }
        }
    }

    /**
     * Collects text filters and predicates from the descendants of node, then cleans the sequence.
     * Leading separators are dropped, runs of separators collapse to one, non-separator filters
     * that fail any predicate are removed, and a trailing separator is cut. The result is wrapped
     * in a FilterChain over a cached list view.
     */
    public static final FilterChain collectFilters(NodeRef node) {
        FilterCollection collection = new FilterCollection();
        BoundMethodReference addFilter = new BoundMethodReference(1, collection, FilterCollection.class, "addFilter",
                "addFilter$foundation(Lkotlin/jvm/functions/Function1;)V", 0, 20);
        FilterVisitor collector = new FilterVisitor(21, collection);
        FilterVisitor visitor = new FilterVisitor(22, collector, addFilter);
        // The visitor is built around collection, and collection.filters and collection.predicates
        // are read only after the traversal.
        NodeTraversal.traverseDescendants(node, InputTransformationKey.INSTANCE, visitor);
        ObjectList result = new ObjectList();
        ObjectList filters = collection.filters;
        Object[] content = filters.content;
        int size = filters.size;
        int index = 0;
        boolean leading = true;
        TextFilter previous = null;
        FilterSeparator separator;
        while (true) {
            separator = FilterSeparator.INSTANCE;
            if (index >= size) {
                break;
            }
            TextFilter filter = (TextFilter) content[index];
            // Leading and repeated separators are dropped; other filters must pass every predicate.
            if (!leading || filter != separator) {
                // A separator is kept only if the last kept entry is not one. For example [A, sep,
                // B failing a predicate, sep] keeps A and the first separator and drops the
                // second, because previous is still that separator.
                boolean accepted = filter != separator || previous != separator;
                if (accepted && filter != separator) {
                    ObjectList predicates = collection.predicates;
                    Object[] predicateContent = predicates.content;
                    int predicateCount = predicates.size;
                    for (int i = 0; i < predicateCount; i++) {
                        if (!(Boolean) ((Function1) predicateContent[i]).invoke(filter)) {
                            accepted = false;
                            break;
                        }
                    }
                }
                if (accepted) {
                    result.add(filter);
                    previous = filter;
                }
                leading = false;
            }
            index++;
        }
        // A separator left at the end has nothing after it, so it is removed; in the example above
        // the result becomes [A].
        if ((TextFilter) (!result.isEmpty() ? result.content[result.size - 1] : null) == separator) {
            result.removeAt(result.size - 1);
        }
        ObjectListView view = result.listView;
        // The view is created once and stored on the list, so later reads reuse it.
        if (view == null) {
            view = new ObjectListView(0, result);
            result.listView = view;
        }
        return new FilterChain(view);
    }

    public static final boolean containsKey(String key, Bundle bundle) {
        return bundle.containsKey(key);
    }

    /**
     * Copies the input to the output in 1024-byte chunks until read returns -1, and returns the
     * number of bytes copied. With closeStreams, both streams are closed in the finally block, on
     * success or failure.
     */
    public static long copyStream(InputStream inputStream, OutputStream outputStream, boolean closeStreams) {
        try {
            byte[] buffer = new byte[1024];
            long total = 0L;
            try {
                while (true) {
                    int read = inputStream.read(buffer, 0, 1024);
                    if (read == -1) {
                        return total;
                    }
                    total += (long) read;
                    outputStream.write(buffer, 0, read);
                }
            } finally {
                if (closeStreams) {
                    closeQuietly(inputStream);
                    closeQuietly(outputStream);
                }
            }
        } catch (Throwable thrown) {
            // Any failure, checked IOException included, is rethrown unchanged without being
            // declared or wrapped.
            throw sneakyThrow(thrown);
        }
    }

    public static final PlatformComponents buildPlatformComponents(Context context) {
        AppContextHolder appContextHolder = new AppContextHolder(context, 0);
        // The font weight adjustment is read only on API 31 and above; older versions use 0.
        int weightAdjustment = Build.VERSION.SDK_INT >= 31 ? Api31Fonts.INSTANCE.fontWeightAdjustment(context) : 0;
        FontWeightAdjust fontWeightAdjust = new FontWeightAdjust(weightAdjustment);
        return new PlatformComponents(appContextHolder, fontWeightAdjust);
    }

    /**
     * Draws a vertical bar filled from the bottom in proportion to value between min and max, with
     * a fill and a 2-pixel stroke, and optionally an outline of the full rect first. A fill
     * shorter than the rect's width is drawn as a circle. Progress is not clamped, so a value
     * outside the range gives a fill taller than the rect or a negative height.
     */
    public static final void drawProgressIndicator(WidgetBase widgetBase, float value, float min, float max,
            RectF rectF, BarStyle style, BarColors bar, BarColors background, float radius) {
        int fillColor = style.fillColor;
        int strokeColor = bar.strokeColor;
        // When max equals min the denominator becomes 1 instead of 0. For example value 30 in
        // 0..60 gives 0.5, so a rect 100 tall fills 50.
        float progress = (value - min) / ((max == min ? max + 1.0F : max) - min);
        float width = rectF.width();
        float filledHeight = (rectF.bottom - rectF.top) * progress;
        if (background != null) {
            widgetBase.drawRoundRect(rectF, radius, radius, WidgetBase.strokePaint(2.0F, background.strokeColor));
        }
        // A bar shorter than its width is drawn as a circle at the bottom.
        if (filledHeight < width) {
            float halfWidth = width / 2.0F;
            // For example width 15 and fill 10 draw a circle of radius 7.5 whose bottom touches
            // the rect's bottom; a negative fill also lands here.
            widgetBase.drawCircle(rectF.centerX(), rectF.bottom - halfWidth, halfWidth, WidgetBase.fillPaint(fillColor, -1));
            widgetBase.drawCircle(rectF.centerX(), rectF.bottom - halfWidth, halfWidth,
                    WidgetBase.strokePaint(2.0F, strokeColor));
            return;
        }
        RectF filled = new RectF(rectF.left, rectF.bottom - filledHeight, rectF.right, rectF.bottom);
        widgetBase.drawRoundRect(filled, radius, radius, WidgetBase.fillPaint(fillColor, -1));
        widgetBase.drawRoundRect(filled, radius, radius, WidgetBase.strokePaint(2.0F, strokeColor));
    }

    /**
     * Splits rectF into equal slots, one per BarEntry. Each slot gets a label at its top and
     * bottom and a 15-pixel-wide bar between them. An empty list draws nothing, and elements must
     * be BarEntry or the cast throws.
     */
    public static void drawLabelledBars(WidgetBase widgetBase, RectF rectF, ArrayList list) {
        if (!list.isEmpty()) {
            float slotWidth = rectF.width() / list.size();
            ArrayList slots = new ArrayList<>();
            float left = rectF.left;
            int size = list.size();
            for (int i = 0; i < size; i++) {
                RectF slot = new RectF(left, rectF.top, left + slotWidth, rectF.bottom);
                // Slots keep the fractional width but step by its whole part. For example width
                // 100 and 3 entries give slots 33.33 wide starting at 0, 33 and 66.
                left += (float) (int) slotWidth;
                slots.add(slot);
            }
            int count = list.size();
            float barTop = -1.0F;
            float barBottom = -1.0F;
            for (int i = 0; i < count; i++) {
                RectF slot = (RectF) slots.get(i);
                BarEntry entry = (BarEntry) list.get(i);
                String topLabel = entry.topLabel;
                TextPaint bottomPaint = entry.bottomPaint;
                String bottomLabel = entry.bottomLabel;
                TextPaint topPaint = entry.topPaint;
                widgetBase.drawAlignedText(topLabel, 8, false, slot.centerX(), slot.top, topPaint);
                Paint paint = topPaint;
                widgetBase.drawAlignedText(bottomLabel, 9, false, slot.centerX(), slot.bottom, bottomPaint);
                Paint paint1 = bottomPaint;
                // The bar bounds are measured once from the first entry's labels.
                if (barTop == -1.0F && barBottom == -1.0F) {
                    Rect rect = new Rect();
                    String label = entry.topLabel;
                    paint.getTextBounds(label, 0, label.length(), rect);
                    // Later entries reuse these bounds, so their labels do not move the bars. Each
                    // bound keeps a 5-pixel gap from its label.
                    barTop = slot.top + rect.height() + 5.0F;
                    paint1.getTextBounds(bottomLabel, 0, bottomLabel.length(), rect);
                    barBottom = slot.bottom - rect.height() - 5.0F;
                }
                // The bar is 15 pixels wide and centred on the slot.
                RectF bar = new RectF(slot.centerX() - 7.5F, barTop, slot.centerX() + 7.5F, barBottom);
                drawProgressIndicator(widgetBase, entry.value, entry.min, entry.max, bar, entry.style, entry.colors, null,
                        23.0F);
            }
        }
    }

    /**
     * Null-safe equality: two nulls are equal, and a null on the left never calls equals.
     */
    public static boolean objectsEqual(Object obj, Object obj2) {
        return obj == obj2 || obj != null && obj.equals(obj2);
    }

    /**
     * Walks from one bucket to the next toward the target and collects the value of each hop,
     * always taking the farthest key that does not pass the target. It returns an empty list when
     * from equals to, and null when a bucket is missing or has no usable key. For example, buckets
     * {1:{3:a,5:b}, 5:{7:c}} from 1 to 7 give [b, c].
     */
    public static final List collectRange(RangeIndex rangeIndex, int from, int to) {
        if (from == to) {
            return EmptyList.INSTANCE;
        }
        boolean ascending;
        if (to > from) {
            ascending = true;
        } else {
            ascending = false;
        }
        ArrayList list = new ArrayList<>();
        while (ascending ? from < to : from > to) {
            LinkedHashMap buckets = rangeIndex.buckets;
            Pair pair;
            if (ascending) {
                TreeMap map = (TreeMap) buckets.get(from);
                if (map != null) {
                    // Descending order makes the first accepted key the largest one, so each
                    // ascending hop goes as far as possible.
                    NavigableSet set = map.descendingKeySet();
                    pair = new Pair<>(map, set);
                } else {
                    pair = null;
                }
            } else {
                TreeMap map = (TreeMap) buckets.get(from);
                if (map != null) {
                    // Ascending order makes the first accepted key the smallest one, which is the
                    // farthest hop when moving down.
                    Set set = map.keySet();
                    pair = new Pair<>(map, set);
                } else {
                    pair = null;
                }
            }
            if (pair == null) {
                return null;
            }
            Map values = (Map) pair.getFirst();
            Iterator iterator = ((Iterable) pair.getSecond()).iterator();
            boolean found;
            while (true) {
                if (!iterator.hasNext()) {
                    found = false;
                    break;
                }
                int key = ((Number) iterator.next()).intValue();
                // Ascending accepts from < key <= to; descending accepts to <= key < from. Other
                // keys are skipped.
                if (ascending ? from + 1 > key || key > to : to > key || key >= from) {
                    continue;
                }
                Object value = values.get(key);
                // A null value throws NullPointerException here instead of being added to the
                // list.
                value.getClass();
                list.add(value);
                found = true;
                from = key;
                break;
            }
            if (!found) {
                return null;
            }
        }
        return list;
    }

    public static final int getRequiredInt(String key, Bundle bundle) {
        int value = bundle.getInt(key, Integer.MIN_VALUE);
        // MIN_VALUE may be a stored value; a second read with another default tells it from a missing key.
        if (value == Integer.MIN_VALUE && bundle.getInt(key, Integer.MAX_VALUE) == Integer.MAX_VALUE) {
            SharedHelpers.throwMissingSavedState(key);
            // Only reached if the helper returns; throwing null then raises NullPointerException,
            // and the statement also ends the branch for the compiler.
            throw null;
        }
        return value;
    }

    /**
     * Returns the SHA-1 digest of the package's signing certificate, which is 20 bytes. It returns
     * null when the package has no signatures or more than one, or when no SHA-1 digest could be
     * obtained. An unknown package throws NameNotFoundException.
     */
    public static byte[] getSignatureSha1(Context context, String packageName)
            throws PackageManager.NameNotFoundException {
        // 64 is the value of PackageManager.GET_SIGNATURES, which asks for the signatures array to
        // be filled.
        PackageInfo info = PackageManagers.of(context).getPackageInfo(64, packageName);
        Signature[] signatures = info.signatures;
        if (signatures != null && signatures.length == 1) {
            MessageDigest messageDigest = null;
            // Tries to get a digest instance at most twice, stopping at the first success.
            for (int attempt = 0; attempt < 2; attempt++) {
                try {
                    messageDigest = MessageDigest.getInstance("SHA1");
                    if (messageDigest != null) {
                        break;
                    }
                } catch (NoSuchAlgorithmException unused) {
                }
            }
            if (messageDigest == null) {
                return null;
            }
            return messageDigest.digest(info.signatures[0].toByteArray());
        }
        return null;
    }

    /**
     * A missing key or a value that is not a Bundle gives null from getBundle, and that is
     * reported as missing saved state.
     */
    public static final Bundle getRequiredBundle(String key, Bundle bundle) {
        Bundle value = bundle.getBundle(key);
        if (value == null) {
            SharedHelpers.throwMissingSavedState(key);
            throw null;
        }
        return value;
    }

    public static final ArrayList getRequiredParcelableList(String key, Bundle bundle) {
        Class elementClass = CollectionPreconditions.javaClass(KClasses.of(Bundle.class));
        ArrayList list;
        // API 34 and above use the typed read with an element class; older versions use the
        // untyped getter.
        if (Build.VERSION.SDK_INT >= 34) {
            list = BundleApi34.getParcelableArrayList(bundle, key, elementClass);
        } else {
            list = bundle.getParcelableArrayList(key);
        }
        if (list == null) {
            SharedHelpers.throwMissingSavedState(key);
            throw null;
        }
        return list;
    }

    /**
     * Unwraps a CoroutineException to the exception it carries, then passes it to the handler in
     * the context, if there is one. When the handler itself throws a different exception, that
     * failure is wrapped with the original added as suppressed and sent to the fallback. With no
     * handler, the original goes to the fallback directly.
     */
    public static final void handleCoroutineException(Throwable originalException, CoroutineContext coroutineContext) {
        if (originalException instanceof CoroutineException) {
            originalException = ((CoroutineException) originalException).original;
        }
        try {
            ExceptionHandler handler = (ExceptionHandler) coroutineContext.get(ExceptionHandlerKey.INSTANCE);
            if (handler != null) {
                handler.handleException(originalException, coroutineContext);
                return;
            }
        } catch (Throwable th) {
            // If the handler rethrows the same exception, it is passed on as is, so it is not
            // added as suppressed to itself.
            if (originalException != th) {
                RuntimeException runtimeException = new RuntimeException(
                        "Exception while trying to handle coroutine exception", th);
                ThrowableUtils.addSuppressed(runtimeException, originalException);
                originalException = runtimeException;
            }
            MediaUtils.handleCoroutineException(originalException, coroutineContext);
            return;
        }
        MediaUtils.handleCoroutineException(originalException, coroutineContext);
    }

    /**
     * True only when the key is present and maps to null; for example an absent key gives false
     * even though get would return null.
     */
    public static final boolean containsNullValue(String key, Bundle bundle) {
        return containsKey(key, bundle) && bundle.get(key) == null;
    }

    /**
     * Moves the group at index, with all its children and slots, from one writer to the current
     * position of another. Each group takes 5 ints, with flags at +1, parent at +2 and data anchor
     * at +4. Parents, data anchors and anchor locations are rebased to the target. The source copy
     * is optionally removed, and the anchors that moved are returned.
     */
    public static List moveGroup(GroupWriter from, int index, GroupWriter to, boolean byGroup, boolean updateLocation,
            boolean removeSource) {
        int groupSize = from.groupSize(index);
        int end = index + groupSize;
        int dataStart = from.dataIndex(index);
        int dataEnd = from.dataIndex(end);
        int dataLength = dataEnd - dataStart;
        // The bits under 0xc000000 mark a group, or its descendants, as marked; when set, the new
        // parent is marked after the move.
        boolean hasMarks = index >= 0 && (from.groups[from.groupIndexToAddress(index) * 5 + 1] & 0xc000000) != 0;
        // Room is made in the target before copying, so the copy below writes into the gap at the
        // current group and slot.
        to.insertGroups(groupSize);
        to.insertSlots(dataLength, to.currentGroup);
        // Moving the source gaps past the group's end makes its groups and slots contiguous, so
        // each can be copied in one block.
        if (from.groupGapStart < end) {
            from.moveGroupGapTo(end);
        }
        if (from.slotsGapStart < dataEnd) {
            from.moveSlotGapTo(dataEnd, end);
        }
        int[] groups = to.groups;
        int current = to.currentGroup;
        int[] sourceGroups = from.groups;
        int address = current * 5;
        IntArrays.copyInto(address, index * 5, end * 5, sourceGroups, groups);
        Object[] slots = to.slots;
        int currentSlot = to.currentSlot;
        System.arraycopy(from.slots, dataStart, slots, currentSlot, dataLength);
        int parent = to.parent;
        // Only the moved root gets the target's parent; its descendants are shifted by parentDelta
        // below.
        groups[address + 2] = parent;
        int parentDelta = current - index;
        int moveEnd = current + groupSize;
        // dataDelta shifts the copied data positions so the root's data starts at the target's
        // current slot.
        int dataDelta = currentSlot - to.dataIndexOf(groups, current);
        int slotsGapOwner = to.slotsGapOwner;
        int slotsGapLen = to.slotsGapLen;
        int capacity = slots.length;
        // Rebase parent links and data anchors of the moved groups.
        for (int group = current; group < moveEnd; group++) {
            if (group != current) {
                // For example moving group 10 to position 3 gives a delta of -7, so a child whose
                // parent was 11 now points at 4.
                groups[group * 5 + 2] += parentDelta;
            }
            int newSlot = to.dataIndexOf(groups, group) + dataDelta;
            int gapStart;
            if (slotsGapOwner < group) {
                gapStart = 0;
            } else {
                gapStart = to.slotsGapStart;
            }
            // Each group's anchor is re-encoded against the slot gap. Groups past the gap owner
            // use a gap start of 0, and the owner advances while it matches the group being
            // processed.
            groups[group * 5 + 4] = GroupWriter.dataIndexToDataAnchor(newSlot, gapStart, slotsGapLen, capacity);
            if (group == slotsGapOwner) {
                slotsGapOwner++;
            }
        }
        to.slotsGapOwner = slotsGapOwner;
        int anchorStart = AnchorSearch.locationOf(from.anchors, index, from.effectiveSize());
        int anchorEnd = AnchorSearch.locationOf(from.anchors, end, from.effectiveSize());
        List moved;
        if (anchorStart < anchorEnd) {
            ArrayList sourceAnchors = from.anchors;
            ArrayList movedAnchors = new ArrayList<>(anchorEnd - anchorStart);
            moved = movedAnchors;
            for (int a = anchorStart; a < anchorEnd; a++) {
                Anchor anchor = (Anchor) sourceAnchors.get(a);
                // Anchors inside the moved range shift by the same delta as the groups, then go
                // into the target at the sorted position for its current group and are cut from
                // the source.
                anchor.location += parentDelta;
                movedAnchors.add(anchor);
            }
            int insertAt = AnchorSearch.locationOf(to.anchors, to.currentGroup, to.effectiveSize());
            to.anchors.addAll(insertAt, moved);
            sourceAnchors.subList(anchorStart, anchorEnd).clear();
        } else {
            moved = EmptyList.INSTANCE;
        }
        if (!moved.isEmpty()) {
            HashMap sourceInfo = from.sourceInformation;
            HashMap targetInfo = to.sourceInformation;
            if (sourceInfo != null && targetInfo != null) {
                int size = moved.size();
                for (int a = 0; a < size; a++) {
                    GroupSourceInfo info = (GroupSourceInfo) sourceInfo.get((Anchor) moved.get(a));
                }
            }
        }
        int previousParent = to.parent;
        to.updateParent(parent);
        int sourceParent = from.parentOf(from.groups, index);
        boolean anchorsRemoved;
        // Without removeSource the source is left unchanged, so the group exists in both writers.
        // byGroup removes it through group navigation, entering and leaving its parent; otherwise
        // groups and slots are removed directly.
        if (!removeSource) {
            anchorsRemoved = false;
        } else if (byGroup) {
            boolean hasParent = sourceParent >= 0;
            if (hasParent) {
                from.startGroup();
                from.advanceBy(sourceParent - from.currentGroup);
                from.startGroup();
            }
            from.advanceBy(index - from.currentGroup);
            anchorsRemoved = from.removeGroup();
            if (hasParent) {
                from.skipToGroupEnd();
                from.endGroup();
                from.skipToGroupEnd();
                from.endGroup();
            }
        } else {
            anchorsRemoved = from.removeGroups(index, groupSize);
            from.removeSlots(dataStart, dataLength, index - 1);
        }
        // The moved anchors were already taken out of the source, so finding any left for removal
        // means the tables disagree.
        if (anchorsRemoved) {
            RuntimeChecks.fail("Unexpectedly removed anchors");
        }
        int nodeCount = to.nodeCount;
        int flags = groups[address + 1];
        // A group flagged with 0x40000000 is itself a node and counts 1; otherwise its low 26 bits
        // hold the node count.
        to.nodeCount = nodeCount + ((0x40000000 & flags) != 0 ? 1 : flags & 0x3ffffff);
        // With updateLocation the target cursor moves past the inserted groups and slots, so the
        // next insert goes after them.
        if (updateLocation) {
            to.currentGroup = moveEnd;
            to.currentSlot = currentSlot + dataLength;
        }
        if (hasMarks) {
            to.markGroup(parent);
        }
        return moved;
    }

    /**
     * Always throws MissingFieldException naming each element whose bit is set in required but not
     * in seen. For example seen 0b101 and required 0b111 leave bit 1, so the exception lists
     * elementName(1).
     */
    public static final void throwForUnsupportedFlags(int seen, int required, SerialDescriptor serialDescriptor) {
        ArrayList missing = new ArrayList<>();
        int missingBits = ~seen & required;
        for (int i = 0; i < 32; i++) {
            if ((missingBits & 1) != 0) {
                missing.add(serialDescriptor.elementName(i));
            }
            missingBits >>>= 1;
        }
        throw new MissingFieldException(serialDescriptor.serialName(), missing);
    }

    public abstract void measure(MeasureInput measureInput, NodeHandle nodeHandle);

    public abstract void attach(NodeHandle nodeHandle);

    public abstract void update(Object obj);

    /**
     * Does nothing by default, so subclasses override it only when they have state to reset.
     */
    public void onReset() {
    }

    /**
     * Erasure removes the cast to T at run time, so the original throwable is thrown unchanged
     * without a checked declaration. The RuntimeException return type lets callers write throw
     * sneakyThrow(t), and the method never returns normally.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
