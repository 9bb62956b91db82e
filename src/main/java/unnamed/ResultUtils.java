/*
 * Collects unrelated static helpers: int codes converted to and from scheduling enums, a failure
 * wrapper and rethrow pair, notification posting, byte encodings for URI sets and network
 * requests, packed-float geometry, a Poly1305 MAC, preference counters, a blocking request wait,
 * Opus header and packet-duration math, navigation graph building, and several Jetpack Compose UI
 * functions. Each deserializer reads fields in exactly the order its serializer writes them, and
 * an empty byte array stands for the empty value on both sides. Checked exceptions in most helpers
 * are routed through sneakyThrow so they propagate without a throws clause. Every composable opens
 * a restart group, computes dirty bits, runs or skips its body, then stores a restart lambda that
 * can call it again.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.NetworkRequest;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import widget.dd.com.overdrop.free.R;

/**
 * Holds only static members; being abstract, it is used through the class name rather than through
 * an instance.
 */
public abstract class ResultUtils implements UtilityContract {

    // --- Constants ---

    public static final int DEFAULT_INDEX = 0;
    /**
     * DEFAULT_COUNT is final but assigned in the static block rather than by an initializer, so it
     * is not a compile-time constant: other classes read the field at run time instead of having 0
     * copied into them, unlike DEFAULT_INDEX and DEFAULT_MODE.
     */
    public static final int DEFAULT_COUNT;
    public static final int DEFAULT_MODE = 0;
    /**
     * A zero-length array has no elements to change, so this one instance can be handed out
     * wherever an empty ItemEntry[] is needed without a new allocation; EMPTY_LONGS works the same
     * way for long[].
     */
    public static final ItemEntry[] EMPTY_ENTRIES;
    public static final ComposableContent DEFAULT_CONTENT;
    public static final long[] EMPTY_LONGS;
    public static final AdFlag PAN_EXPERIMENT_ID;
    public static final IndexedAction DEFAULT_ACTION;

    static {
        DEFAULT_COUNT = 0;
        EMPTY_ENTRIES = new ItemEntry[0];
        StaticLambda staticLambda = new StaticLambda(23);
        // The StaticLambda built on the previous line is the body wrapped by DEFAULT_CONTENT; the
        // other two arguments are passed to ComposableContent as given.
        DEFAULT_CONTENT = new ComposableContent(staticLambda, false, -908297479);
        EMPTY_LONGS = new long[0];
        // The flag is keyed by a fixed string; the two leading ints and the trailing string are
        // handed to AdFlag unchanged.
        PAN_EXPERIMENT_ID = new AdFlag(4, 25, "gads:pan:experiment_id", "");
        DEFAULT_ACTION = new IndexedAction(9);
    }

    // --- Conversion helpers ---

    public static final NetworkType networkTypeOf(int value) {
        // Maps a stored int code to a NetworkType: 0 through 4 cover the values present on every
        // API level, and 5 is accepted only on API 30 or higher. Example: networkTypeOf(2) returns
        // UNMETERED.
        if (value == 0) return NetworkType.NOT_REQUIRED;
        if (value == 1) return NetworkType.CONNECTED;
        if (value == 2) return NetworkType.UNMETERED;
        if (value == 3) return NetworkType.NOT_ROAMING;
        if (value == 4) return NetworkType.METERED;
        // Below API 30, code 5 falls through to the error path just like an unknown code such as
        // 9, so a code 5 written on a newer device is not readable on an older one.
        if (value == 5) {
            if (Build.VERSION.SDK_INT >= 30) {
                return NetworkType.TEMPORARILY_UNMETERED;
            }
        }

        // Every unmatched code reaches Pool.throwIllegalArgument with a message that includes the
        // value; the null return after it is reached only if that call returns.
        Pool.throwIllegalArgument(TextJoiner.join("Could not convert ", value, " to NetworkType"));
        return null;
    }

    /**
     * Only 0 and 1 are valid; any other int, including a negative one, goes to the same error
     * helper.
     */
    public static final OutOfQuotaPolicy outOfQuotaPolicyOf(int value) {
        if (value == 0) return OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST;
        if (value == 1) return OutOfQuotaPolicy.DROP_WORK_REQUEST;

        Pool.throwIllegalArgument(TextJoiner.join("Could not convert ", value, " to OutOfQuotaPolicy"));
        return null;
    }

    /**
     * Codes 0 to 5 map to ENQUEUED, RUNNING, SUCCEEDED, FAILED, BLOCKED and CANCELLED in that
     * order; workStateToInt inverts this through the enum ordinal.
     */
    public static final WorkState workStateOf(int value) {
        if (value == 0) return WorkState.ENQUEUED;
        if (value == 1) return WorkState.RUNNING;
        if (value == 2) return WorkState.SUCCEEDED;
        if (value == 3) return WorkState.FAILED;
        if (value == 4) return WorkState.BLOCKED;
        if (value == 5) return WorkState.CANCELLED;

        Pool.throwIllegalArgument(TextJoiner.join("Could not convert ", value, " to State"));
        return null;
    }

    /**
     * Inverse of networkTypeOf. The switch returns each ordinal from 0 to 4 unchanged, so the
     * round trip holds only while NetworkType declares NOT_REQUIRED, CONNECTED, UNMETERED,
     * NOT_ROAMING and METERED first and in that order; reordering the enum would change the stored
     * codes.
     */
    public static final int networkTypeToInt(NetworkType networkType) {
        switch (networkType.ordinal()) {
            case 0:
                return 0;
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            case 4:
                return 4;
            default:
                // Ordinals above 4 land here: TEMPORARILY_UNMETERED is encoded as 5 only on API 30
                // or higher, matching the decoding side, and anything else goes to
                // Messages.failConversion.
                if (Build.VERSION.SDK_INT >= 30 && networkType == NetworkType.TEMPORARILY_UNMETERED) {
                    return 5;
                }
                Messages.failConversion(networkType, " to int", "Could not convert ");
                return 0;
        }
    }

    /**
     * Code 0 is EXPONENTIAL and 1 is LINEAR; every other code goes to the error helper.
     */
    public static final BackoffPolicy backoffPolicyOf(int value) {
        if (value == 0) return BackoffPolicy.EXPONENTIAL;
        if (value == 1) return BackoffPolicy.LINEAR;

        Pool.throwIllegalArgument(TextJoiner.join("Could not convert ", value, " to BackoffPolicy"));
        return null;
    }

    /**
     * The int written is the enum ordinal, so it agrees with workStateOf only while WorkState
     * keeps its six constants in the decoding order; an ordinal outside 0..5 goes to
     * ErrorReporter.noBranchMatched.
     */
    public static final int workStateToInt(WorkState state) {
        switch (state.ordinal()) {
            case 0:
                return 0;
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            case 4:
                return 4;
            case 5:
                return 5;
            default:
                ErrorReporter.noBranchMatched();
                return 0;
        }
    }

    public static final Modifier createModifier(ModifierState modifierState, SharedHolder sharedHolder, ModifierConfig modifierConfig) {
        // The three objects go straight to the ModifierImpl constructor; none is checked for null
        // here.
        return new ModifierImpl(modifierState, sharedHolder, modifierConfig);
    }

    // --- Result / Failure helpers ---

    public static final Object wrapIfFailure(Object obj) {
        // A FailureState becomes a ResultFailure carrying the same cause; any other object, null
        // included, is returned unchanged. Example: a FailureState whose cause is an IOException
        // turns into a ResultFailure holding that IOException, which throwIfFailure can later
        // rethrow.
        if (obj instanceof FailureState) {
            return ResultUtils.toFailure(((FailureState) obj).cause);
        }
        return obj;
    }

    public static final ResultFailure toFailure(Throwable throwable) {
        // Wraps the throwable without inspecting it; throwIfFailure is the matching unwrap.
        return new ResultFailure(throwable);
    }

    public static final void throwIfFailure(Object obj) {
        // A ResultFailure makes its stored cause be thrown; any other value returns normally. The
        // try/catch exists so a checked cause can leave through sneakyThrow without a throws
        // clause.
        try {
            if (obj instanceof ResultFailure) {
                throw ((ResultFailure) obj).cause;
            }
        } catch (Throwable throwable) {
            // sneakyThrow always throws; the leading throw only satisfies Java's rule that this
            // path must end, so nothing after it runs.
            throw sneakyThrow(throwable);
        }
    }

    // --- Notification helpers ---

    public static final void showNotification(NotificationSender notificationSender, Context context, int id, Notification notification) {
        // A result other than 0 (PERMISSION_GRANTED) for POST_NOTIFICATIONS makes the method
        // return silently, so the caller gets no signal that nothing was shown.
        if (PermissionChecker.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") != 0) {
            return;
        }
        BaseBundle extras = notification.extras;
        // Notifications whose extras set "android.support.useSideChannel" to true go through the
        // side channel instead of the notification manager; null extras take the normal path.
        if (extras != null && extras.getBoolean("android.support.useSideChannel")) {
            // The record carries the sender's package name, the id and the notification, the data
            // the side channel needs to deliver it.
            NotificationRecord notificationRecord = new NotificationRecord(notificationSender.context.getPackageName(), id, notification);
            // The static lock guards lazy creation of the one shared side channel, so concurrent
            // callers create it at most once and all records go through the same handler.
            synchronized (NotificationSender.sideChannelLock) {
                if (NotificationSender.sideChannel == null) {
                    // The shared channel outlives this call, so it is built from the application
                    // context, whose lifetime matches the process.
                    NotificationSender.sideChannel = new NotificationSideChannel(notificationSender.context.getApplicationContext());
                }
                // Message code 0 with the record as payload; sendToTarget queues it on the
                // channel's handler, so delivery happens later on that handler's thread, not
                // inside this call.
                NotificationSender.sideChannel.handler.obtainMessage(0, notificationRecord).sendToTarget();
            }
            // Any copy with the same id posted the regular way (null tag) is cancelled, so it does
            // not stay visible next to the side-channel one.
            notificationSender.notificationManager.cancel((String) null, id);
        } else {
            // Posts under a null tag; posting again with the same id replaces the existing
            // notification.
            notificationSender.notificationManager.notify((String) null, id, notification);
        }
    }

    // --- UriSet serialization ---

    public static final byte[] serializeUriSet(Set<TagData> set) {
        // Layout: an int entry count, then per entry its URI string via writeUTF and its
        // includeDescendants boolean. An empty set yields zero bytes with no stream header, which
        // deserializeUriSet relies on. writeUTF caps each string at 65535 encoded bytes; a longer
        // URI throws UTFDataFormatException, passed on through sneakyThrow.
        try {
            if (set.isEmpty()) {
                return new byte[0];
            }
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            try {
                ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
                try {
                    objectOutputStream.writeInt(set.size());
                    for (TagData tagData : set) {
                        objectOutputStream.writeUTF(tagData.uri.toString());
                        objectOutputStream.writeBoolean(tagData.includeDescendants);
                    }
                } catch (Throwable throwable) {
                    // closeFinally receives the original throwable and the same throwable is then
                    // rethrown, so the first error is the one that reaches the caller.
                    Closeables.closeFinally(objectOutputStream, throwable);
                    throw throwable;
                }
                // ObjectOutputStream buffers primitive writes in block-data mode; closing it here
                // flushes them into the byte stream before toByteArray reads it, otherwise the
                // tail of the data would be missing.
                objectOutputStream.close();
            } catch (Throwable throwable) {
                Closeables.closeFinally(byteArrayOutputStream, throwable);
                throw throwable;
            }
            // Closing a ByteArrayOutputStream has no effect on its contents, so toByteArray still
            // returns everything written.
            byteArrayOutputStream.close();
            return byteArrayOutputStream.toByteArray();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Reads the layout written by serializeUriSet: count, then URI string and boolean per entry.
     * Zero-length input returns an empty set without creating an ObjectInputStream, which would
     * otherwise fail on the missing header. The LinkedHashSet keeps entries in stream order.
     */
    public static final LinkedHashSet<TagData> deserializeUriSet(byte[] bytes) throws IOException {
        try {
            LinkedHashSet<TagData> linkedHashSet = new LinkedHashSet<>();
            if (bytes.length == 0) {
                return linkedHashSet;
            }
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bytes);
            try {
                try {
                    // The constructor already reads and checks the stream header, so a corrupt
                    // header fails here and is handled by the IOException catch below.
                    ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);
                    try {
                        // The count comes from the data; zero or a negative value skips the loop
                        // and yields an empty set.
                        int readInt = objectInputStream.readInt();
                        for (int i = 0; i < readInt; i++) {
                            Uri uri = Uri.parse(objectInputStream.readUTF());
                            boolean readBoolean = objectInputStream.readBoolean();
                            // TagData takes the boolean first and the URI second, the reverse of
                            // the stream order; requireNonNull throws if Uri.parse ever yields
                            // null.
                            linkedHashSet.add(new TagData(readBoolean, Objects.requireNonNull(uri)));
                        }
                    } catch (Throwable throwable) {
                        Closeables.closeFinally(objectInputStream, throwable);
                        throw throwable;
                    }
                    objectInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } catch (Throwable throwable) {
                Closeables.closeFinally(byteArrayInputStream, throwable);
                throw throwable;
            }
            byteArrayInputStream.close();
            return linkedHashSet;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // --- NetworkCapabilities serialization ---

    public static final byte[] serializeNetworkCapabilities(NetworkCapabilitiesHolder networkCapabilitiesHolder) {
        // Writes nothing below API 28 or when the holder has no request; otherwise writes the
        // transport list, then the capability list, each as an int count followed by that many
        // ints. Example: two transports and three capabilities give the count 2, two ints, the
        // count 3, three ints.
        try {
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt < 28) {
                return new byte[0];
            }
            // The holder's request must be a NetworkRequest or null; any other type throws
            // ClassCastException, passed on through sneakyThrow.
            NetworkRequest networkRequest = (NetworkRequest) networkCapabilitiesHolder.request;
            if (networkRequest == null) {
                return new byte[0];
            }
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            try {
                ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
                try {
                    int[] transports;
                    // From API 31 the request exposes its full arrays; below that it can only be
                    // asked about one id at a time, so a fixed candidate list is probed and
                    // matches are kept in candidate order.
                    if (sdkInt >= 31) {
                        transports = NetworkRequestCompat.transportTypes(networkRequest);
                    } else {
                        // On API 28 to 30 only ids in this list can be recorded; a transport set
                        // on the request but absent here is not written.
                        int[] candidateTransports = {2, 0, 3, 6, 10, 9, 8, 4, 1, 5};
                        ArrayList list = new ArrayList<>();
                        for (int i = 0; i < 10; i++) {
                            int transport = candidateTransports[i];
                            if (networkRequest.hasTransport(transport)) {
                                list.add(Integer.valueOf(transport));
                            }
                        }
                        transports = CollectionsKt.toIntArray(list);
                    }
                    int[] capabilities;
                    // Reads SDK_INT again instead of reusing sdkInt; both hold the same value for
                    // the life of the process.
                    if (Build.VERSION.SDK_INT >= 31) {
                        capabilities = NetworkRequestCompat.capabilities(networkRequest);
                    } else {
                        // Same probing over 30 capability ids through CapabilityChecker; a
                        // capability not in the list is not written on these API levels.
                        int[] candidateCapabilities = {17, 5, 2, 10, 29, 19, 3, 32, 7, 4, 12, 36, 23, 0, 33, 20, 11, 13, 18, 21, 15, 35,
                                34, 8, 1, 25, 14, 16, 6, 9};
                        ArrayList list = new ArrayList<>();
                        for (int i = 0; i < 30; i++) {
                            int capability = candidateCapabilities[i];
                            if (CapabilityChecker.hasCapability(networkRequest, capability)) {
                                list.add(Integer.valueOf(capability));
                            }
                        }
                        capabilities = CollectionsKt.toIntArray(list);
                    }
                    // Transports are written before capabilities and read back in that order, so
                    // swapping these two blocks would swap the two lists on read.
                    objectOutputStream.writeInt(transports.length);
                    for (int transport : transports) {
                        objectOutputStream.writeInt(transport);
                    }
                    objectOutputStream.writeInt(capabilities.length);
                    for (int capability : capabilities) {
                        objectOutputStream.writeInt(capability);
                    }
                } catch (Throwable throwable) {
                    Closeables.closeFinally(objectOutputStream, throwable);
                    throw throwable;
                }
                objectOutputStream.close();
            } catch (Throwable throwable) {
                Closeables.closeFinally(byteArrayOutputStream, throwable);
                throw throwable;
            }
            byteArrayOutputStream.close();
            return byteArrayOutputStream.toByteArray();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Mirrors serializeNetworkCapabilities: transport count and values, then capability count and
     * values. Below API 28, or for an empty array (what the serializer writes when there is no
     * request), it returns a holder with a null request without reading.
     */
    public static final NetworkCapabilitiesHolder deserializeNetworkCapabilities(byte[] bytes) throws IOException {
        try {
            if (Build.VERSION.SDK_INT >= 28 && bytes.length != 0) {
                ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bytes);
                NetworkCapabilitiesHolder networkCapabilitiesHolder;
                try {
                    ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);
                    try {
                        int transportCount = objectInputStream.readInt();
                        // Array sizes come from the stream: a negative count makes new int[] throw
                        // NegativeArraySizeException, and truncated data makes readInt throw
                        // EOFException; both leave through sneakyThrow.
                        int[] transports = new int[transportCount];
                        for (int i = 0; i < transportCount; i++) {
                            transports[i] = objectInputStream.readInt();
                        }
                        int capabilityCount = objectInputStream.readInt();
                        int[] capabilities = new int[capabilityCount];
                        for (int i = 0; i < capabilityCount; i++) {
                            capabilities[i] = objectInputStream.readInt();
                        }
                        // networkCapabilitiesOf takes capabilities first and transports second,
                        // the opposite of the order they were read in.
                        networkCapabilitiesHolder = ContentLayout.networkCapabilitiesOf(capabilities, transports);
                    } catch (Throwable throwable) {
                        Closeables.closeFinally(objectInputStream, throwable);
                        throw throwable;
                    }
                    objectInputStream.close();
                } catch (Throwable throwable) {
                    Closeables.closeFinally(byteArrayInputStream, throwable);
                    throw throwable;
                }
                byteArrayInputStream.close();
                return networkCapabilitiesHolder;
            }
            return new NetworkCapabilitiesHolder(null);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // --- Formatting helpers ---

    public static final long flipFloatBits(long packed) {
        // Each 32-bit half of packed is read as an int, converted numerically to a float, and that
        // float's bit pattern is stored in the same half. Example: high half 3 and low half 4
        // become 3.0f and 4.0f, i.e. 0x40400000 and 0x40800000 packed into one long.
        long high = Float.floatToRawIntBits((int) (packed >> 32));
        // The low half is masked with 0xffffffffL because widening a negative int to long sets all
        // upper 32 bits, which would overwrite the high half in the OR.
        return Float.floatToRawIntBits((int) (packed & 0xffffffffL)) & 0xffffffffL | high << 32;
    }

    public static final FloatRect transformRect(Movable movable) {
        // Only the top-left and bottom-right corners are mapped, and they become the new left/top
        // and right/bottom. Points use the packFloatPair layout: x float bits in the high 32, y in
        // the low 32.
        FloatRect bounds = LayoutBounds.boundsOf(movable, true);
        long topLeft = movable.mapPoint(bounds.topLeft());
        float right = bounds.right;
        float bottom = bounds.bottom;
        // Builds the bottom-right point inline in the same high-x, low-y layout before mapping it.
        long bottomRight = movable.mapPoint((long) Float.floatToRawIntBits(right) << 32 | Float.floatToRawIntBits(bottom) & 0xffffffffL);
        return new FloatRect(Float.intBitsToFloat((int) (topLeft >> 32)), Float.intBitsToFloat((int) (topLeft & 0xffffffffL)),
                Float.intBitsToFloat((int) (bottomRight >> 32)), Float.intBitsToFloat((int) (bottomRight & 0xffffffffL)));
    }

    public static final long packFloatPair(float first, float second) {
        // first goes to the high 32 bits and second to the low 32, both as raw float bits.
        // Example: (1.0f, 2.0f) gives 0x3F80000040000000; intBitsToFloat on each half returns the
        // inputs exactly, -0.0f included.
        long high = Float.floatToRawIntBits(first);
        return Float.floatToRawIntBits(second) & 0xffffffffL | high << 32;
    }

    // --- File helpers ---

    public static final File uriToFile(Uri uri) {
        // Accepts only URIs with scheme file, no query and no authority; a URI with scheme file,
        // empty authority and path /a/b becomes File("/a/b"), while one with a host part is
        // refused.
        try {
            // A URI without a scheme makes getScheme() return null, so this equals call throws
            // NullPointerException, passed on through sneakyThrow like the format errors below.
            if (!uri.getScheme().equals("file")) {
                throw new UriFormatException("Scheme must be 'file'");
            }
            if (!TextUtils.isEmpty(uri.getQuery())) {
                throw new UriFormatException("Did not expect uri to have query");
            }
            if (!TextUtils.isEmpty(uri.getAuthority())) {
                throw new UriFormatException("Did not expect uri to have authority");
            }
            // getPath returns the decoded path, so a percent-escape such as %20 becomes a space in
            // the File's path.
            return new File(uri.getPath());
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // --- MAC helpers ---

    /**
     * Poly1305 MAC computation.
     * Computes a 16-byte MAC from a 32-byte key and the given data.
     */
    public static byte[] computePoly1305(byte[] key, byte[] data) {
        // r = key[0:16] (clamped), split into 26-bit limbs
        long r0 = readLittleEndianLong(key, 0) & 0x3ffffffL;
        // Each limb reads four bytes from where its 26 bits begin and shifts off the bits
        // belonging to the previous limb; the masks both cut the limb to size and apply Poly1305
        // clamping. Example: 0x3ffff03 clears limb positions 2 to 7, which are the top four bits
        // of key byte 3 and the low two bits of byte 4.
        long r1 = readLittleEndianLong(key, 3) >> 2 & 0x3ffff03L;
        long r2 = readLittleEndianLong(key, 6) >> 4 & 0x3ffc0ffL;
        long r3 = readLittleEndianLong(key, 9) >> 6 & 0x3f03fffL;
        long r4 = readLittleEndianLong(key, 12) >> 8 & 0xfffffL;
        // 17 bytes: one 16-byte message block plus a byte for the appended 1, which for a full
        // block sits at bit 128, adding 2^128 to the block's value.
        byte[] block = new byte[17]; // 16 bytes + 1 for the padding bit

        // Accumulator
        long h2 = 0L;
        long h1 = 0L;
        long h3 = 0L;
        long h4 = 0L;
        long h0 = 0L;
        int offset = 0;
        // Consumes data 16 bytes at a time; empty data skips the loop, h stays 0, and the tag
        // works out to the second key half s alone.
        while (true) {
            int length = data.length;
            if (offset >= length) {
                break;
            }
            int remaining = Math.min(16, length - offset);
            System.arraycopy(data, offset, block, 0, remaining);
            // Appends the 1 right after the copied bytes. For a 5-byte final block, block[5] = 1
            // and bytes 6 to 16 are zeroed, so bytes left from the previous block do not leak in;
            // a full block leaves block[16] = 1.
            block[remaining] = 1;
            if (remaining != 16) {
                remaining++;
                Arrays.fill(block, remaining, 17, (byte) 0);
            }
            // Precomputes 5 times the high limbs of r: with p = 2^130 - 5, a product term reaching
            // 2^130 or above is equal mod p to the same term times 5 at 2^130 lower, so it folds
            // back into the low limbs.
            long s4 = r4 * 5L;
            long s3 = r3 * 5L;
            long s2 = r2 * 5L;

            // Add block to accumulator
            long a0 = h0 + (readLittleEndianLong(block, 0) & 0x3ffffffL);
            long a1 = h1 + (readLittleEndianLong(block, 3) >> 2 & 0x3ffffffL);
            long a2 = h2 + (readLittleEndianLong(block, 6) >> 4 & 0x3ffffffL);
            long a3 = h3 + (readLittleEndianLong(block, 9) >> 6 & 0x3ffffffL);
            // block[16] << 24 adds the appended bit at position 128 of the number, since limb 4
            // starts at bit 104 and 104 + 24 = 128; it is 1 only for full 16-byte blocks.
            long a4 = h4 + (readLittleEndianLong(block, 12) >> 8 & 0x3ffffffL | block[16] << 24);

            // Multiply by r with partial reduction
            long d0 = r1 * 5L * a4 + (a3 * s2 + (a2 * s3 + (a1 * s4 + a0 * r0)));
            // Schoolbook multiplication of h by r in radix 2^26, with terms beyond 2^130
            // multiplied by 5 (the s values and r1 * 5); each limb's excess above 26 bits is
            // carried into the next with >> 26. Each sum of five limb products stays below 2^63,
            // so the long arithmetic is exact.
            long d1 = s2 * a4 + (a3 * s3 + (a2 * s4 + (a0 * r1 + a1 * r0))) + (d0 >> 26);
            long d2 = s3 * a4 + (a3 * s4 + (a0 * r2 + a1 * r1 + a2 * r0)) + (d1 >> 26);
            long d3 = a4 * s4 + (a0 * r3 + a1 * r2 + a2 * r1 + a3 * r0) + (d2 >> 26);
            long d4 = a0 * r4 + a1 * r3 + a2 * r2 + a3 * r1 + a4 * r0 + (d3 >> 26);
            // The carry out of limb 4 counts multiples of 2^130, so it is multiplied by 5 and
            // added to limb 0; h1 may end up slightly over 26 bits, which the next round's
            // arithmetic absorbs.
            long carry = (d4 >> 26) * 5L + (d0 & 0x3ffffffL);
            h1 = (d1 & 0x3ffffffL) + (carry >> 26);
            offset += 16;
            h2 = d2 & 0x3ffffffL;
            h3 = d3 & 0x3ffffffL;
            h4 = d4 & 0x3ffffffL;
            h0 = carry & 0x3ffffffL;
        }

        // Final carry propagation
        long t2 = h2 + (h1 >> 26);
        // After the loop one more carry pass (with 5 times limb 4's overflow folded into limb 0)
        // brings every limb within 26 bits.
        long f2 = t2 & 0x3ffffffL;
        long t3 = h3 + (t2 >> 26);
        long f3 = t3 & 0x3ffffffL;
        long t4 = h4 + (t3 >> 26);
        long f4 = t4 & 0x3ffffffL;
        long t0 = (t4 >> 26) * 5L + h0;
        long f0 = t0 & 0x3ffffffL;

        // g = h + 5 - 2^130
        long g0 = f0 + 5L;
        // g = h + 5 - 2^130, i.e. h - p: 5 is added at limb 0 and 2^26 (the -67108864) is
        // subtracted from limb 4, which is 2^130 overall. If h is below p, g4 comes out negative.
        long f1 = (h1 & 0x3ffffffL) + (t0 >> 26);
        long g1 = f1 + (g0 >> 26);
        long g2 = f2 + (g1 >> 26);
        long g3 = f3 + (g2 >> 26);
        long g4 = f4 + (g3 >> 26) + -67108864L;

        // Select h when g is negative, g otherwise
        long mask = g4 >> 63;
        // g4 >> 63 is all ones when g is negative (h < p, keep h) and zero otherwise (use g = h -
        // p); the choice is made with masks, without a branch.
        long inverseMask = ~mask;
        long m1 = f1 & mask | g1 & 0x3ffffffL & inverseMask;
        long m2 = f2 & mask | g2 & 0x3ffffffL & inverseMask;
        long m3 = f3 & mask | g3 & 0x3ffffffL & inverseMask;

        // Add s (key[16:32])
        long w0 = readLittleEndianLong(key, 16) + ((g0 & 0x3ffffffL & inverseMask | f0 & mask | m1 << 26) & 0xffffffffL);
        // Limbs are regrouped into 32-bit words: word 1 takes limb 1's upper 20 bits (>> 6) and
        // limb 2's lower 12 bits (<< 20), and so on; each word gets the matching 32-bit part of s
        // from key bytes 16 to 31 added, and may carry past 32 bits.
        long w1 = readLittleEndianLong(key, 20) + ((m1 >> 6 | m2 << 20) & 0xffffffffL);
        long w2 = readLittleEndianLong(key, 24) + ((m3 << 14 | m2 >> 12) & 0xffffffffL);
        long w3 = readLittleEndianLong(key, 28) + ((m3 >> 18 | (f4 & mask | g4 & inverseMask) << 8) & 0xffffffffL);

        // Pack into output
        byte[] output = new byte[16];
        // Writes the tag as four little-endian 32-bit words, feeding each word's carry (>> 32)
        // into the next; the carry out of the last word is dropped, which reduces the sum modulo
        // 2^128.
        writeLittleEndianLong(output, w0 & 0xffffffffL, 0);
        long c1 = w1 + (w0 >> 32);
        writeLittleEndianLong(output, c1 & 0xffffffffL, 4);
        long c2 = w2 + (c1 >> 32);
        writeLittleEndianLong(output, c2 & 0xffffffffL, 8);
        writeLittleEndianLong(output, w3 + (c2 >> 32) & 0xffffffffL, 12);
        return output;
    }

    public static long readLittleEndianLong(byte[] buffer, int offset) {
        // Assembles four bytes from offset, least significant first, into an unsigned value in the
        // low 32 bits of a long; buffer must hold index offset + 3. Example: bytes 01 02 03 04
        // give 0x04030201. The & 0xFF stops negative bytes from sign-extending.
        return (long) (buffer[offset] & 0xFF)
                | ((long) (buffer[offset + 1] & 0xFF) << 8)
                | ((long) (buffer[offset + 2] & 0xFF) << 16)
                | ((long) (buffer[offset + 3] & 0xFF) << 24);
    }

    public static void writeLittleEndianLong(byte[] buffer, long value, int offset) {
        // Writes the low four bytes of value little-endian and ignores higher bits; e.g.
        // 0x100000005 writes 05 00 00 00.
        for (int i = 0; i < 4; i++) {
            buffer[offset + i] = (byte) (value & 0xFF);
            value >>= 8;
        }
    }

    // --- Ad preferences helpers ---

    public static void clearAdmobFlags(Context context) {
        // Mode 0 is MODE_PRIVATE; the null check covers a null return from getSharedPreferences.
        SharedPreferences sharedPreferences = context.getSharedPreferences("admob", 0);
        if (sharedPreferences == null) return;
        // Both counters are reset to 0 in one edit; commit writes synchronously on the calling
        // thread and its boolean result is ignored.
        sharedPreferences.edit()
                .putInt("init_without_write", 0)
                .putInt("crash_without_write", 0)
                .commit();
    }

    public static int readAdmobInt(Context context, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("admob", 0);
        // Missing keys give the default 0; a key holding another type makes getInt throw
        // ClassCastException, which also yields 0.
        if (sharedPreferences == null) return 0;
        try {
            return sharedPreferences.getInt(key, 0);
        } catch (ClassCastException unused) {
            return 0;
        }
    }

    public static RequestResult awaitResult(Context context, RequestParams params, String requestId, String requestType,
            RequestTracker tracker) {
        // The calling thread blocks up to 50 000 ms waiting for a RequestResult to appear in the
        // request's queue.
        BlockingRequest request = new BlockingRequest(context, params, requestId, requestType, tracker);
        RequestResult result;
        try {
            // poll returns null on timeout; the cast assumes the queue holds only RequestResult
            // objects.
            result = (RequestResult) ((LinkedBlockingQueue) request.queue).poll(50000L, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            // An interrupt is logged as event 2009 with the start time and the exception, then
            // handled as if no result arrived.
            request.logEvent(2009, request.startTime, e);
            result = null;
        }
        // Event 3004 is logged on every path: after a result, a timeout or an interrupt.
        request.logEvent(3004, request.startTime, null);
        // Only a received result updates the shared static RequestTracker.state: status 7 sets 3,
        // any other status sets 2; a timeout or interrupt leaves the previous state.
        if (result != null) {
            if (result.status == 7) {
                RequestTracker.state = 3;
            } else {
                RequestTracker.state = 2;
            }
        }
        // Callers never get null: a missing result becomes a default-constructed RequestResult.
        return result == null ? new RequestResult() : result;
    }

    public static final SpringSpec defaultSpring() {
        // Each call passes the same fixed arguments, 0.75 and 400 with a null third argument and
        // 4, to ComposeFlags.spring.
        return ComposeFlags.spring(0.75F, 400.0F, null, 4);
    }

    public static void addUsageAttribution(Context context, String attributionId) {
        try {
            // The PendingAttribution is built on every call but used only when no service is
            // registered yet and it goes to the pending list.
            PendingAttribution pendingAttribution = new PendingAttribution(context, attributionId);
            if (AttributionRegistry.service != null) {
                AttributionService service = AttributionRegistry.service;
                ContextBinder contextBinder = new ContextBinder(context);
                Parcel parcel = service.obtainData();
                // The binder wrapping context is written before the id string; the transaction
                // with code 12 carries them in that order.
                ParcelWriter.writeBinder(parcel, contextBinder);
                parcel.writeString(attributionId);
                service.transact(parcel, 12);
                return;
            }
            // Without a registered service the request is queued in AttributionRegistry.pending
            // instead of being sent.
            AttributionRegistry.pending.add(pendingAttribution);
        } catch (RemoteException e) {
            // A RemoteException from the transaction is logged under tag "df0" and not rethrown;
            // nothing is queued for another attempt.
            Log.e("df0", "Failed to add internal usage attribution id.", e);
        }
    }

    public static final void attachHandleIfNeeded(HostedViewModel viewModel, StateRegistry registry, LifecycleHolder lifecycle) {
        // Acts only when the view model holds a SavedStateController under this tag that is not
        // attached yet, so calls after the first attach do nothing.
        SavedStateController controller = (SavedStateController) viewModel.getCloseable("androidx.lifecycle.savedstate.vm.tag");
        if (controller != null && !controller.attached) {
            // Attaching first registers the controller with registry before recreation is
            // requested or scheduled.
            controller.attachTo(lifecycle, registry);
            LifecycleState state = ((LifecycleImpl) lifecycle).state;
            // A lifecycle past INITIALIZED that orders before STARTED defers recreation to an
            // observer; INITIALIZED or any state from STARTED on requests it now. The cast needs
            // lifecycle to be a LifecycleImpl at run time.
            if (state != LifecycleState.INITIALIZED && state.compareTo(LifecycleState.STARTED) < 0) {
                lifecycle.addObserver(new RecreateOnStartObserver(lifecycle, registry));
                return;
            }
            registry.requestRecreation();
        }
    }

    // Opus codec-specific data: header, pre-skip in nanoseconds, seek pre-roll in nanoseconds
    public static ArrayList buildOpusInitData(byte[] header) {
        // Header bytes 10 and 11 hold the pre-skip sample count, little-endian, at 48 kHz; it is
        // converted to nanoseconds. Example: 312 samples give 312 * 1 000 000 000 / 48 000 = 6 500
        // 000 ns. The header must be at least 12 bytes long.
        long preSkipNs = ((header[11] & 0xff) << 8 | header[10] & 0xff) * 1000000000L / 48000L;
        ArrayList list = new ArrayList<>(3);
        list.add(header);
        // Both longs are stored in the device's native byte order rather than ByteBuffer's
        // big-endian default, so whoever reads them must use native order too.
        list.add(ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(preSkipNs).array());
        // 80 000 000 ns is an 80 ms seek pre-roll.
        list.add(ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(80000000L).array());
        return list;
    }

    public static Object createProxy(Class type, InvocationHandler handler) {
        // A null handler returns null; otherwise the proxy implements exactly type and sends every
        // call to handler. Proxy.newProxyInstance throws IllegalArgumentException if type is not
        // an interface or not visible from this class's loader.
        if (handler == null) {
            return null;
        }
        return type.cast(Proxy.newProxyInstance(ResultUtils.class.getClassLoader(), new Class[]{type}, handler));
    }

    public static void addComposableDestination(GraphBuilder builder, String route, List arguments, List deepLinks,
            ComposableContent content, int defaults) {
        // Bits 2 and 4 of defaults mark arguments and deepLinks as not supplied; whatever was
        // passed for them is then replaced by the shared empty list.
        if ((defaults & 2) != 0) {
            arguments = EmptyListHolder.INSTANCE;
        }
        if ((defaults & 4) != 0) {
            deepLinks = EmptyListHolder.INSTANCE;
        }
        NavigatorRegistry provider = builder.provider;
        // The navigator is looked up in the builder's provider by its Kotlin class, so a
        // ComposeDestinationNavigator must already be registered there.
        ComposeDestinationNavigator navigator = (ComposeDestinationNavigator) provider.getNavigator(
                JvmClasses.kotlinClassOf(ComposeDestinationNavigator.class));
        ComposeDestinationBuilder destinationBuilder = new ComposeDestinationBuilder(navigator, route, content);
        // Arguments are stored by name in a LinkedHashMap: a repeated name replaces the earlier
        // spec but keeps the name's first position.
        for (NamedArgument argument : (List<NamedArgument>) arguments) {
            String name = argument.name;
            NavArgumentSpec spec = argument.argument;
            ((LinkedHashMap) destinationBuilder.arguments).put(name, spec);
        }
        for (DeepLinkSpec deepLink : (List<DeepLinkSpec>) deepLinks) {
            ((ArrayList) destinationBuilder.deepLinks).add(deepLink);
        }
        // The destination is built only after all arguments and deep links are copied in, then
        // appended to the graph.
        builder.destinations.add(destinationBuilder.build());
    }

    // Duration of an Opus packet in microseconds, from its TOC byte and frame count byte
    public static long opusPacketDurationUs(byte toc, byte frameCountByte) {
        // code is the low two bits of the TOC byte: 0 means one frame, 1 or 2 two frames, and 3
        // takes the count from the low six bits of the second byte. config holds the whole byte;
        // its top five bits, config >> 3, select the frame duration.
        int config = toc & 0xff;
        int code = toc & 3;
        int frames;
        if (code != 0) {
            frames = 2;
            if (code != 1 && code != 2) {
                frames = frameCountByte & 0x3f;
            }
        } else {
            frames = 1;
        }
        // Durations in microseconds: configs 16 to 31 use 2500 << (c & 3), i.e. 2.5, 5, 10 or 20
        // ms; 12 to 15 use 10 or 20 ms by the low bit; below 12, c & 3 of 3 means 60 ms, otherwise
        // 10, 20 or 40 ms. Example: TOC 0x78 is config 15, code 0, one 20 000 us frame.
        int configIndex = config >> 3;
        int sizeIndex = configIndex & 3;
        return (long) frames * (configIndex >= 16 ? 2500 << sizeIndex
                : configIndex >= 12 ? 10000 << (configIndex & 1) : sizeIndex == 3 ? 60000 : 10000 << sizeIndex);
    }

    // --- Composables ---

    public static final void ComposeTabRow(EnumKind tab, float iconSize, Pair onSelect, Pair onClose, Pair onFav, ComposerBox composer, int changed) {
        // Each composable here casts the ComposerBox it receives to Composer, so the object passed
        // in must be one.
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(125968236);
        // Each parameter owns a three-bit slot in dirty starting at bit 1; a changed argument sets
        // the higher value of its slot (4, 32, 256, 2048, 16384) and an unchanged one the lower
        // (2, 16, 128, 1024, 8192).
        int dirty = changed | (composerImpl.changedInt(tab.ordinal()) ? 4 : 2) | (composerImpl.changedFloat(iconSize) ? 32 : 16)
                | (composerImpl.changed(onSelect) ? 256 : 128)
                | (composerImpl.changed(onClose) ? 2048 : 1024) | (composerImpl.changed(onFav) ? 16384 : 8192);
        // dirty & 0x2493 keeps bit 0 and each slot's unchanged bit; it equals 0x2492 (9362)
        // exactly when bit 0 is clear and all five arguments are unchanged, which lets
        // shouldExecute skip, and the else branch jumps to the group end instead.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            // The border scales with the icon: iconSize 64 gives a 1-unit border, 32 gives 0.5.
            float borderWidth = 1.0F * iconSize / 64.0F;
            ModifierDefaults modifierDefaults = ModifierDefaults.INSTANCE;
            Modifier sized = SizeModifiers.size(modifierDefaults, iconSize);
            // The placement callback for onSelect is rebuilt only when its slot reports changed
            // ((dirty & 0x380) == 256) or on first composition, when the slot still holds the
            // EMPTY marker; otherwise the stored lambda is reused.
            boolean selectChanged = (dirty & 0x380) == 256;
            // Remembered values are read slot by slot in call order, so every
            // rememberedValue/updateRememberedValue pair must run in the same sequence on each
            // composition; moving or conditionally skipping one would hand later reads the wrong
            // stored object.
            Object cachedSelect = composerImpl.rememberedValue();
            CacheMarker empty = ComposeCacheKeys.EMPTY;
            if (selectChanged || cachedSelect == empty) {
                cachedSelect = new PairSelectorLambda(onSelect, 0);
                composerImpl.updateRememberedValue(cachedSelect);
            }
            Modifier placed = ContentLayout.onPlaced(sized, (Function1) cachedSelect);
            CornerShape shape = ColorTokens.cornerShape;
            Modifier clipped = ClipModifiers.clip(placed, shape);
            Object cachedSource = composerImpl.rememberedValue();
            InteractionSource interactionSource = (InteractionSource) (cachedSource == empty
                    ? ComposeShortcuts.newInteractionSource(composerImpl) : cachedSource);
            Object cachedClick = composerImpl.rememberedValue();
            // The click lambda has no key, so it is created once and kept for as long as this call
            // site stays in the composition.
            if (cachedClick == empty) {
                cachedClick = new ConstantValueProvider(5);
                composerImpl.updateRememberedValue(cachedClick);
            }
            Modifier bordered = ComposeFlags.border(ClickModifiers.clickable(clipped, interactionSource, null, false, (Function0) cachedClick, 28),
                    borderWidth, ((ColorScheme) composerImpl.consume(CompositionLocals.colors)).surface, shape);
            BoxMeasurePolicy measurePolicy = BoxLayouts.measurePolicy(Alignment.TOP_START, false);
            long keyHash = composerImpl.compoundKeyHash;
            // The 64-bit compound key is folded to an int by XOR of its halves; e.g.
            // 0x0000000100000002 becomes 3.
            int hash = (int) (keyHash ^ keyHash >>> 32);
            LocalValues localValues = composerImpl.currentLocals();
            Modifier materialized = JobInvoker.materialize(composerImpl, bordered);
            NodeFactory factory = ComposeNodeAppliers.constructor;
            // On first composition (inserting) a new layout node is created from the factory, on
            // later ones the existing node is reused; the measure policy, locals, key hash and
            // modifier are then written to it in that fixed order.
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeSetters.set(composerImpl, measurePolicy, ComposeNodeAppliers.setMeasurePolicy);
            ComposeNodeSetters.set(composerImpl, localValues, ComposeNodeAppliers.setLocalMap);
            ComposeNodeSetters.setKeyHash(composerImpl, hash, ComposeNodeAppliers.setCompositeKeyHash);
            ComposeNodeSetters.applyCheck(composerImpl, ComposeNodeAppliers.nodeCheck);
            ComposeNodeSetters.set(composerImpl, materialized, ComposeNodeAppliers.setModifier);
            Painter firstPainter = ContentLayout.painterResource(tab.firstIcon, composerImpl, 0);
            // Both icons are 1.5 times iconSize and use requiredSize, so with iconSize 64 they are
            // 96 units even though the surrounding box is 64.
            float iconHeight = 1.5F * iconSize;
            Modifier firstModifier = SizeModifiers.requiredSize(modifierDefaults, iconHeight);
            // The first image's placement callback wraps onClose and the second's wraps onFav;
            // each is rebuilt only when its own slot reports changed.
            boolean closeChanged = (dirty & 0x1c00) == 2048;
            Object cachedClose = composerImpl.rememberedValue();
            if (closeChanged || cachedClose == empty) {
                cachedClose = new PairSelectorLambda(onClose, 1);
                composerImpl.updateRememberedValue(cachedClose);
            }
            FlowBuilder.image(firstPainter, null, ContentLayout.onPlaced(firstModifier, (Function1) cachedClose), null, null, 0.0F, null,
                    composerImpl, 56, 120);
            Painter secondPainter = ContentLayout.painterResource(tab.secondIcon, composerImpl, 0);
            Modifier secondModifier = SizeModifiers.requiredSize(modifierDefaults, iconHeight);
            boolean favChanged = (dirty & 0xe000) == 16384;
            Object cachedFav = composerImpl.rememberedValue();
            if (favChanged || cachedFav == empty) {
                cachedFav = new PairSelectorLambda(onFav, 2);
                composerImpl.updateRememberedValue(cachedFav);
            }
            FlowBuilder.image(secondPainter, null, ContentLayout.onPlaced(secondModifier, (Function1) cachedFav), null, null, 0.0F, null,
                    composerImpl, 56, 120);
            // end(true) closes the node opened by startReusableNode.
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }

        // When endRestartGroup returns a scope, the block stored there calls this function again
        // with the same arguments and changed value on recomposition.
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new LayoutRenderer(tab, iconSize, onSelect, onClose, onFav, changed);
        }
    }

    /**
     * Keeps one coroutine scope, six animatables and two mutable states in remembered slots,
     * starts two checked-keyed effects, and hands everything to a remembered layout lambda inside
     * a full-size box.
     */
    public static final void ComposeToggleRow(boolean checked, EnumKind enumKind, Movable size, Animatable anim, boolean enabled,
            Function0 onTabSelect, Function0 onDoubleTap, Function1 onResponse, ComposerBox composer, int changed) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(-220625156);
        int dirty;
        // A slot is computed only when the caller left it zero; a non-zero slot in changed already
        // says whether that argument differs, so the composer is not asked again.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changedBoolean(checked) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changedInt(enumKind.ordinal()) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changedInstance(size) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            // Bit 0x1000 picks how anim is compared: changed (equality) when clear,
            // changedInstance (identity) when set.
            dirty |= ((changed & 0x1000) == 0 ? composerImpl.changed(anim) : composerImpl.changedInstance(anim)) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.changedBoolean(enabled) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composerImpl.changedInstance(onTabSelect) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composerImpl.changedInstance(onDoubleTap) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= composerImpl.changedInstance(onResponse) ? 8388608 : 4194304;
        }
        // 0x492493 keeps bit 0 and the unchanged bits of eight slots; equality with 0x492492
        // (4793490) means all eight arguments are unchanged.
        if (composerImpl.shouldExecute(dirty & 1, (0x492493 & dirty) != 4793490)) {
            Density density = (Density) composerImpl.consume(DensityLocals.localDensity);
            Object cachedScope = composerImpl.rememberedValue();
            CacheMarker empty = ComposeCacheKeys.EMPTY;
            if (cachedScope == empty) {
                // Created once per call site with EmptyCoroutineContext and reused, so coroutines
                // launched from the layout lambda share one scope across recompositions.
                cachedScope = ComposeUtils.createCoroutineScope(EmptyCoroutineContext.INSTANCE, composerImpl);
                composerImpl.updateRememberedValue(cachedScope);
            }
            CoroutineContextProvider coroutineScope = (CoroutineContextProvider) cachedScope;
            boolean interactive;
            // interactive is true only for an animated enumKind with preview mode off. Each branch
            // opens its own replace group with its own key, keeping the slot table consistent when
            // enumKind switches.
            if (enumKind.animated) {
                composerImpl.startReplaceGroup(-1567362335);
                interactive = !(Boolean) composerImpl.consume(ModeLocals.previewMode);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(-1343590892);
                composerImpl.end(false);
                interactive = false;
            }

            // The start point comes from size.positionOf(0L), high 32 bits x and low 32 bits y as
            // float bits; it only seeds the animatables on first composition, so later changes of
            // size do not move them.
            float startX = Float.intBitsToFloat((int) (size.positionOf(0L) >> 32));
            float startY = Float.intBitsToFloat((int) (size.positionOf(0L) & 0xffffffffL));

            Object cachedX = composerImpl.rememberedValue();
            if (cachedX == empty) {
                cachedX = AnimatableFactory.create(startX);
                composerImpl.updateRememberedValue(cachedX);
            }
            Animatable xAnimatable = (Animatable) cachedX;
            Object cachedY = composerImpl.rememberedValue();
            if (cachedY == empty) {
                cachedY = AnimatableFactory.create(startY);
                composerImpl.updateRememberedValue(cachedY);
            }
            Animatable yAnimatable = (Animatable) cachedY;
            Object cachedProgress = composerImpl.rememberedValue();
            if (cachedProgress == empty) {
                cachedProgress = AnimatableFactory.create(0.0F);
                composerImpl.updateRememberedValue(cachedProgress);
            }
            Animatable progressAnimatable = (Animatable) cachedProgress;
            Object cachedSize = composerImpl.rememberedValue();
            if (cachedSize == empty) {
                // The size animatable starts at 64, progress, offset and drag at 0.
                cachedSize = AnimatableFactory.create(64.0F);
                composerImpl.updateRememberedValue(cachedSize);
            }
            Animatable sizeAnimatable = (Animatable) cachedSize;
            Object cachedOffset = composerImpl.rememberedValue();
            if (cachedOffset == empty) {
                cachedOffset = AnimatableFactory.create(0.0F);
                composerImpl.updateRememberedValue(cachedOffset);
            }
            Animatable offsetAnimatable = (Animatable) cachedOffset;
            Object cachedDrag = composerImpl.rememberedValue();
            if (cachedDrag == empty) {
                cachedDrag = AnimatableFactory.create(0.0F);
                composerImpl.updateRememberedValue(cachedDrag);
            }
            Animatable dragAnimatable = (Animatable) cachedDrag;
            Object cachedChecked = composerImpl.rememberedValue();
            if (cachedChecked == empty) {
                // checkedState is seeded from checked on first composition only; later changes of
                // checked do not reset it, while the two effects below key on checked directly.
                cachedChecked = FlowBuilder.mutableStateOf(checked);
                composerImpl.updateRememberedValue(cachedChecked);
            }
            MutableValueState checkedState = (MutableValueState) cachedChecked;
            Object cachedPressed = composerImpl.rememberedValue();
            if (cachedPressed == empty) {
                cachedPressed = FlowBuilder.mutableStateOf(Boolean.FALSE);
                composerImpl.updateRememberedValue(cachedPressed);
            }
            MutableValueState pressedState = (MutableValueState) cachedPressed;

            // 16 density-independent units in pixels at the current density, e.g. 32 px at density
            // 2.
            float sizePx = density.toPx(16.0F);
            Boolean firstKey = checked;
            // The anim effect lambda is rebuilt when anim's slot reports changed, when anim is
            // compared by identity and a different instance arrives, or when checked's slot
            // reports 4.
            boolean animChanged = (dirty & 0x1c00) == 2048 || ((dirty & 0x1000) != 0 && composerImpl.changedInstance(anim));
            int checkedBits = dirty & 0xe;
            boolean firstChanged = animChanged | checkedBits == 4;
            Object cachedFirstEffect = composerImpl.rememberedValue();
            if (firstChanged || cachedFirstEffect == empty) {
                cachedFirstEffect = new CaretToggleLambda(anim, checked, null, 0);
                composerImpl.updateRememberedValue(cachedFirstEffect);
            }
            // Keyed on checked, so each flip of checked restarts the effect's coroutine with the
            // lambda built above.
            ComposeUtils.launchedEffect(composerImpl, firstKey, (Function2) cachedFirstEffect);
            Boolean secondKey = checked;
            // The non-short-circuit | makes changedInstance run on every composition whatever
            // checked is, keeping the composer's slot reads in the same order each time.
            boolean secondChanged = composerImpl.changedInstance(progressAnimatable) | checkedBits == 4;
            Object cachedSecondEffect = composerImpl.rememberedValue();
            if (secondChanged || cachedSecondEffect == empty) {
                cachedSecondEffect = new CaretToggleLambda(progressAnimatable, checked, null, 1);
                composerImpl.updateRememberedValue(cachedSecondEffect);
            }
            ComposeUtils.launchedEffect(composerImpl, secondKey, (Function2) cachedSecondEffect);
            // The layout lives in a remembered composable lambda with a fixed key that captures
            // density, the animatables, both states, the callbacks and the scope;
            // boxWithConstraints gives it the available size to measure against.
            LayoutPrimitives.boxWithConstraints(SizeModifiers.fillMaxSize(ModifierDefaults.INSTANCE, 1.0F), null,
                    ComposableLambdas.remember(-491985562,
                    new LayoutLambda(density, interactive, xAnimatable, yAnimatable, checked, startX, enabled, coroutineScope, sizePx,
                    offsetAnimatable, startY, sizeAnimatable, onDoubleTap, onTabSelect, enumKind, progressAnimatable, pressedState,
                    checkedState, dragAnimatable, onResponse), composerImpl), composerImpl, 3078, 6);
        } else {
            composerImpl.skipToGroupEnd();
        }

        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new CaretToggleUpdater(checked, enumKind, size, anim, enabled, onTabSelect, onDoubleTap, onResponse, changed);
        }
    }

    /**
     * defaults marks arguments not supplied by the caller: 4 painter, 8 backgroundColor, 0x10
     * contentColor, 0x20 borderColor, 0x40 horizontalPadding, 0x80 modifier; text and onClick are
     * always supplied.
     */
    public static final void ComposeActionButton(String text, Painter painter, long backgroundColor, long contentColor, long borderColor,
            float horizontalPadding, Modifier modifier, Function0 onClick, ComposerBox composerBox, int changed, int defaults) {
        Composer composerImpl = (Composer) composerBox;
        composerImpl.startRestartGroup(-1624003123);
        int textDirty;
        if ((changed & 6) == 0) {
            textDirty = (composerImpl.changed(text) ? 4 : 2) | changed;
        } else {
            textDirty = changed;
        }
        // The slot at bits 4 to 6 is filled with a fixed 0x30, which includes its unchanged bit,
        // so it never forces the body to run.
        int dirty = textDirty | 0x30;
        int painterDefault = defaults & 4;
        // A defaulted parameter gets its slot forced (0x180 for painter, 0x30000 for borderColor,
        // and so on) without asking the composer, and counts as unchanged in the skip test.
        if (painterDefault != 0) {
            dirty = textDirty | 0x1b0;
        } else if ((changed & 0x180) == 0) {
            dirty |= ((changed & 0x200) == 0 ? composerImpl.changed(painter) : composerImpl.changedInstance(painter)) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            // backgroundColor and contentColor are compared only when supplied; a defaulted one
            // reports the unchanged value (1024 or 8192) and receives its real value from the
            // theme below.
            dirty |= (defaults & 8) == 0 && composerImpl.changedLong(backgroundColor) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= (defaults & 0x10) == 0 && composerImpl.changedLong(contentColor) ? 16384 : 8192;
        }
        int borderDefault = defaults & 0x20;
        if (borderDefault != 0) {
            dirty |= 0x30000;
        } else if ((0x30000 & changed) == 0) {
            dirty |= composerImpl.changedLong(borderColor) ? 131072 : 65536;
        }
        int paddingDefault = defaults & 0x40;
        if (paddingDefault != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x180000) == 0) {
            dirty |= composerImpl.changedFloat(horizontalPadding) ? 1048576 : 524288;
        }
        int modifierDefault = defaults & 0x80;
        if (modifierDefault != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            dirty |= composerImpl.changed(modifier) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= composerImpl.changedInstance(onClick) ? 67108864 : 33554432;
        }
        Painter painter2;
        Modifier modifier2;
        // 0x2492493 keeps bit 0 and nine unchanged bits; equality with 0x2492492 (38347922) means
        // every slot reports unchanged.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x2492493) != 38347922)) {
            composerImpl.startDefaults();
            // Bit 0 of changed with valid defaults means defaults were resolved on an earlier
            // pass: the caller's values are used as given and only the theme-colour slots are
            // cleared.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                if ((defaults & 8) != 0) {
                    // Clearing 0x1c00 or 0xe000 removes any claim about a theme-derived colour
                    // from dirty before its bits are passed on to callees.
                    dirty &= ~0x1c00;
                }
                if ((defaults & 0x10) != 0) {
                    dirty &= ~0xe000;
                }
                painter2 = painter;
                modifier2 = modifier;
            } else {
                // Defaults: no painter (so no icon), highlight and content colours from the theme,
                // ColorValue.subtle border, 20 horizontal padding and the empty modifier.
                painter2 = painterDefault != 0 ? null : painter;
                if ((defaults & 8) != 0) {
                    backgroundColor = ((ColorScheme) composerImpl.consume(CompositionLocals.colors)).highlight;
                    dirty &= ~0x1c00;
                }
                if ((defaults & 0x10) != 0) {
                    contentColor = ((ColorScheme) composerImpl.consume(CompositionLocals.colors)).content;
                    dirty &= ~0xe000;
                }
                if (borderDefault != 0) {
                    borderColor = ColorValue.subtle;
                }
                if (paddingDefault != 0) {
                    horizontalPadding = 20.0F;
                }
                if (modifierDefault != 0) {
                    modifier2 = ModifierDefaults.INSTANCE;
                } else {
                    modifier2 = modifier;
                }
            }
            composerImpl.endDefaults();
            VerticalAlignment vertical = Alignment.CENTER_VERTICALLY;
            SpacedArrangement arrangement = new SpacedArrangement(8.0F, true, new ShapeHolder(1));
            // The button is 40 high; background, a 1-unit border, clipping and click handling
            // share one rounded shape, and the horizontal padding is applied last, inside the
            // clickable area.
            Modifier heightModifier = SizeModifiers.height(modifier2, 40.0F);
            CornerShape shape = ShapeTokens.roundedShape;
            Modifier content = ComposeUtils.paddingSymmetric(ClickModifiers.clickableDefault(15,
                    ClipModifiers.clip(ComposeFlags.border(BackgroundModifiers.background(heightModifier, backgroundColor, shape), 1.0F,
                    borderColor, shape), shape), null, onClick, false), horizontalPadding, 0.0F, 2);
            RowMeasurePolicy rowPolicy = RowPolicies.measurePolicy(arrangement, vertical, composerImpl, 54);
            long keyHash = composerImpl.compoundKeyHash;
            int hash = (int) (keyHash ^ keyHash >>> 32);
            LocalValues localValues = composerImpl.currentLocals();
            Modifier materialized = JobInvoker.materialize(composerImpl, content);
            NodeFactory factory = ComposeNodeAppliers.constructor;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeSetters.set(composerImpl, rowPolicy, ComposeNodeAppliers.setMeasurePolicy);
            ComposeNodeSetters.set(composerImpl, localValues, ComposeNodeAppliers.setLocalMap);
            ComposeNodeSetters.setKeyHash(composerImpl, hash, ComposeNodeAppliers.setCompositeKeyHash);
            ComposeNodeSetters.applyCheck(composerImpl, ComposeNodeAppliers.nodeCheck);
            ComposeNodeSetters.set(composerImpl, materialized, ComposeNodeAppliers.setModifier);
            composerImpl.startReplaceGroup(-225805583);
            composerImpl.end(false);
            TextStyle buttonStyle = ((StyleSet) composerImpl.consume(CompositionLocals.typography)).button;
            // dirty >> 6 moves later slots to where callees expect them: for text, dirty & 0xe
            // passes text's slot and shifted & 0x380 puts contentColor's slot (dirty bits 13 to
            // 15) in the third-argument slot used by the colour; for the icon, shifted & 0xe moves
            // painter's slot (bits 7 to 9) to the first slot.
            int shifted = dirty >> 6;
            TextWithLinks.text(text, null, contentColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, buttonStyle, composerImpl,
                    dirty & 0xe | shifted & 0x380, 0, 65530);
            if (painter2 != null) {
                composerImpl.startReplaceGroup(-225628728);
                long background = ((ColorValue) composerImpl.consume(ContentColorLocals.localBackground)).value;
                // Icon alpha is 0.74 when the background is light in a dark theme or dark in a
                // light theme, else 0.6. Example: background luminance 0.8 gives 0.74 in a dark
                // theme and 0.6 in a light one.
                IconResolver.icon(painter2, null, null,
                        ColorValue.copyWithAlpha((((ThemeColorSet) composerImpl.consume(ThemeLocals.localTheme)).isDark()
                        ? ComposeNodeSetters.luminance(background) > 0.5 : ComposeNodeSetters.luminance(background) < 0.5) ? 0.74F : 0.6F,
                        contentColor), composerImpl, 0x38 | shifted & 0xe, 4);
                composerImpl.end(false);
            } else {
                // An empty replace group with its own key keeps the group sequence distinct from
                // the icon branch.
                composerImpl.startReplaceGroup(-225435567);
                composerImpl.end(false);
            }
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
            // After a skip the caller's painter and modifier are what the restart lambda receives.
            painter2 = painter;
            modifier2 = modifier;
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // After a run the restart lambda gets the resolved painter, modifier and colours,
            // along with the original changed and defaults.
            scope.block = new ActionButtonLambda(text, painter2, backgroundColor, contentColor, borderColor, horizontalPadding, modifier2,
                    onClick, changed, defaults);
        }
    }

    public static final void ComposeUnlockBanner(Modifier modifier, Function1 onClick, ComposerBox composerBox, int changed) {
        Composer composerImpl = (Composer) composerBox;
        composerImpl.startRestartGroup(-191153876);
        // The modifier slot is fixed at 6 and only onClick is compared; the body never reads
        // modifier.
        int dirty = changed | 6 | (composerImpl.changedInstance(onClick) ? 32 : 16);
        Modifier modifier2;
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            Object cachedColors = composerImpl.rememberedValue();
            CacheMarker empty = ComposeCacheKeys.EMPTY;
            if (cachedColors == empty) {
                // The two gradient colours are built from fixed long values via colorOf and
                // remembered, so the list is built once per call site.
                Iterable iterable = ListBuilders.listOf(new Long[]{4283296511L, 4278222589L});
                ArrayList list = new ArrayList<>(CollectionUtils.sizeOrDefault(iterable, 10));
                for (Number number : (Iterable<Number>) iterable) {
                    long color = ComposeNodeSetters.colorOf(number.longValue());
                    list.add(new ColorValue(color));
                }
                composerImpl.updateRememberedValue(list);
                cachedColors = list;
            }
            List gradient = (List) cachedColors;
            SpacedArrangement arrangement = new SpacedArrangement(10.0F, true, new ShapeHolder(0));
            VerticalAlignment vertical = Alignment.CENTER_VERTICALLY;
            float bannerHeight = ColorTokens.bannerHeight;
            ModifierDefaults modifierDefaults = ModifierDefaults.INSTANCE;
            Modifier heightModifier = SizeModifiers.height(modifierDefaults, bannerHeight);
            CornerShape shape = ShapeTokens.roundedShape;
            Modifier gradientModifier = BackgroundModifiers.backgroundBrush(heightModifier,
                    GradientFactory.horizontal(GradientBrush.Companion, gradient), shape, 4);
            long light = ColorValue.light;
            Modifier clipped = ClipModifiers.clip(ComposeFlags.border(gradientModifier, 1.0F, light, shape), shape);
            // The click lambda is rebuilt only when onClick's slot reports changed (32), so the
            // clickable modifier keeps the same instance otherwise.
            boolean clickChanged = (dirty & 0x70) == 32;
            Object cachedClick = composerImpl.rememberedValue();
            if (clickChanged || cachedClick == empty) {
                cachedClick = new ActionLambda(onClick, 0);
                composerImpl.updateRememberedValue(cachedClick);
            }
            Modifier padded = ComposeUtils.paddingSides(ClickModifiers.clickableDefault(15, clipped, null, (Function0) cachedClick, false),
                    12.0F, 0.0F, 24.0F, 0.0F, 10);
            RowMeasurePolicy rowPolicy = RowPolicies.measurePolicy(arrangement, vertical, composerImpl, 54);
            long keyHash = composerImpl.compoundKeyHash;
            int hash = (int) (keyHash ^ keyHash >>> 32);
            LocalValues localValues = composerImpl.currentLocals();
            Modifier materialized = JobInvoker.materialize(composerImpl, padded);
            NodeFactory factory = ComposeNodeAppliers.constructor;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeSetters.set(composerImpl, rowPolicy, ComposeNodeAppliers.setMeasurePolicy);
            ComposeNodeSetters.set(composerImpl, localValues, ComposeNodeAppliers.setLocalMap);
            ComposeNodeSetters.setKeyHash(composerImpl, hash, ComposeNodeAppliers.setCompositeKeyHash);
            ComposeNodeSetters.applyCheck(composerImpl, ComposeNodeAppliers.nodeCheck);
            ComposeNodeSetters.set(composerImpl, materialized, ComposeNodeAppliers.setModifier);
            FlexibleSpacer.place(0.0F, composerImpl, 0, 1);
            // The label is the unlock_gold_icons string resource in the light colour with the
            // button text style.
            TextWithLinks.text(StringResources.get(composerImpl, R.string.unlock_gold_icons), null, light, 0L, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, ((StyleSet) composerImpl.consume(CompositionLocals.typography)).button, composerImpl, 384, 0,
                    65530);
            composerImpl.end(true);
            // After a run the restart lambda receives ModifierDefaults.INSTANCE in place of the
            // modifier argument; after a skip it receives the argument unchanged.
            modifier2 = modifierDefaults;
        } else {
            composerImpl.skipToGroupEnd();
            modifier2 = modifier;
        }

        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new ModifierContentLambda(changed, 2, modifier2, onClick);
        }
    }

    /**
     * Draws a row with an icon, a 16-unit spacer and a column holding the place name and details,
     * colouring the icon by whether the location is available.
     */
    public static final void ComposeGpsStatus(Modifier modifier, GpsLocation location, ComposerBox composerBox, int changed) {
        Composer composerImpl = (Composer) composerBox;
        composerImpl.startRestartGroup(-1020474752);
        int dirty = changed | (composerImpl.changed(modifier) ? 4 : 2) | (composerImpl.changedInstance(location) ? 32 : 16);
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            // Highlight colour when available, primary otherwise; each read sits in its own
            // replace group, both closed by the shared end(false).
            boolean available = location.available;
            LocationInfo place = location.place;
            long statusColor;
            if (available) {
                composerImpl.startReplaceGroup(-1423687449);
                statusColor = ((ColorScheme) composerImpl.consume(CompositionLocals.colors)).highlight;
            } else {
                composerImpl.startReplaceGroup(-1423686320);
                statusColor = ((ColorScheme) composerImpl.consume(CompositionLocals.colors)).primary;
            }
            composerImpl.end(false);
            ColorFilterImpl colorFilter = new ColorFilterImpl(5, statusColor);
            ModifierDefaults modifierDefaults = ModifierDefaults.INSTANCE;
            // fillMaxWidth comes first and the caller's modifier is appended with then, so the
            // caller's modifiers apply after the full-width sizing.
            Modifier content = SizeModifiers.fillMaxWidth(modifierDefaults, 1.0F).then(modifier);
            VerticalAlignment vertical = Alignment.CENTER_VERTICALLY;
            RowMeasurePolicy rowPolicy = RowPolicies.measurePolicy(Arrangements.START, vertical, composerImpl, 54);
            long keyHash = composerImpl.compoundKeyHash;
            int hash = (int) (keyHash ^ keyHash >>> 32);
            LocalValues localValues = composerImpl.currentLocals();
            Modifier materialized = JobInvoker.materialize(composerImpl, content);
            NodeFactory factory = ComposeNodeAppliers.constructor;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }

            // The appliers and node check are held in locals because the nested column node below
            // reuses them.
            ApplierFn setPolicy = ComposeNodeAppliers.setMeasurePolicy;
            ComposeNodeSetters.set(composerImpl, rowPolicy, setPolicy);
            ApplierFn setLocals = ComposeNodeAppliers.setLocalMap;
            ComposeNodeSetters.set(composerImpl, localValues, setLocals);
            Integer hashValue = hash;
            ApplierFn setHash = ComposeNodeAppliers.setCompositeKeyHash;
            ComposeNodeSetters.setKeyHash(composerImpl, hashValue, setHash);
            SetterFn nodeCheck = ComposeNodeAppliers.nodeCheck;
            ComposeNodeSetters.applyCheck(composerImpl, nodeCheck);
            ApplierFn setModifier = ComposeNodeAppliers.setModifier;
            ComposeNodeSetters.set(composerImpl, materialized, setModifier);

            Modifier iconModifier = SizeModifiers.size(ComposeUtils.paddingSides(modifierDefaults, 10.0F, 0.0F, 0.0F, 0.0F, 14), 24.0F);
            LocalKey iconsKey = CompositionLocals.icons;
            // The icon comes from the IconHolder composition local; the colour filter is applied
            // only when that holder is tinted.
            FlowBuilder.image(ContentLayout.painterResource(((IconHolder) composerImpl.consume(iconsKey)).gpsIcon, composerImpl, 0),
                    "Gps Icon", iconModifier, null, null, 0.0F,
                    !((IconHolder) composerImpl.consume(iconsKey)).tinted ? null : colorFilter, composerImpl, 440, 56);
            LayoutPrimitives.spacer(composerImpl, SizeModifiers.width(modifierDefaults, 16.0F));
            Modifier columnModifier = ComposeUtils.paddingSides(modifierDefaults, 6.0F, 0.0F, 0.0F, 0.0F, 14);
            // The column node is opened inside the row node, so the two end(true) calls at the
            // bottom close the column first, then the row.
            ColumnMeasurePolicy columnPolicy = ColumnPolicies.measurePolicy(Arrangements.TOP, Alignment.START, composerImpl, 0);
            long columnKeyHash = composerImpl.compoundKeyHash;
            int columnHash = (int) (columnKeyHash ^ columnKeyHash >>> 32);
            LocalValues columnLocals = composerImpl.currentLocals();
            Modifier columnMaterialized = JobInvoker.materialize(composerImpl, columnModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeSetters.set(composerImpl, columnPolicy, setPolicy);
            ComposeNodeSetters.set(composerImpl, columnLocals, setLocals);
            ComposeShortcuts.setKeyHashAndCheck(columnHash, composerImpl, setHash, composerImpl, nodeCheck);
            ComposeNodeSetters.set(composerImpl, columnMaterialized, setModifier);

            String label = place.name;
            // A null name or details falls back to "---", so the column always shows two text
            // lines.
            String finalLabel = label == null ? "---" : label;
            LocalKey typographyKey = CompositionLocals.typography;
            TextStyle labelStyle = ((StyleSet) composerImpl.consume(typographyKey)).title;
            LocalKey colorsKey = CompositionLocals.colors;
            TextWithLinks.text(finalLabel, null, ((ColorScheme) composerImpl.consume(colorsKey)).primary, 0L, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, labelStyle, composerImpl, 0, 0, 65530);
            String unitLabel = place.details;
            String finalUnit = unitLabel == null ? "---" : unitLabel;
            TextStyle unitStyle = ((StyleSet) composerImpl.consume(typographyKey)).caption;
            TextWithLinks.text(finalUnit, null, ((ColorScheme) composerImpl.consume(colorsKey)).secondary, 0L, null, null, 0L, null, null,
                    0L, 2, false, 1, 0, unitStyle, composerImpl, 0, 3120, 55290);
            composerImpl.end(true);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new ModifierContentLambda(changed, 17, modifier, location);
        }
    }

    /**
     * Draws four carets around a box with a centre dot and, when interactive, installs pointer
     * input that calls onFirst and onSecond.
     */
    public static final void ComposeCaretList(Pair pair, boolean interactive, Function0 onFirst, Function1 onSecond, ComposerBox composer,
            int changed) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(867879531);
        int dirty = changed | (composerImpl.changed(pair) ? 4 : 2) | (composerImpl.changedBoolean(interactive) ? 32 : 16)
                | (composerImpl.changedInstance(onFirst) ? 256 : 128) | (composerImpl.changedInstance(onSecond) ? 2048 : 1024);
        // 0x493 keeps bit 0 and four unchanged bits; equality with 0x492 (1170) means every
        // argument is unchanged.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            Object cachedAlignments = composerImpl.rememberedValue();
            CacheMarker empty = ComposeCacheKeys.EMPTY;
            if (cachedAlignments == empty) {
                // Remembered once; the order CENTER_END, BOTTOM_CENTER, CENTER_START, TOP_CENTER
                // is what the per-index rotation below is paired with.
                cachedAlignments = ListBuilders.listOf(new AlignmentCompat[]{Alignment.CENTER_END, Alignment.BOTTOM_CENTER,
                        Alignment.CENTER_START, Alignment.TOP_CENTER});
                composerImpl.updateRememberedValue(cachedAlignments);
            }
            Iterable alignments = (List) cachedAlignments;
            // The placement listener is rebuilt only when pair's slot reports changed.
            boolean pairChanged = (dirty & 0xe) == 4;
            Object cachedListener = composerImpl.rememberedValue();
            if (pairChanged || cachedListener == empty) {
                cachedListener = new PairSelectorLambda(pair, 3);
                composerImpl.updateRememberedValue(cachedListener);
            }
            Function1 listener = (Function1) cachedListener;
            ModifierDefaults modifierDefaults = ModifierDefaults.INSTANCE;
            Modifier sized = SizeModifiers.size(ContentLayout.onPlaced(modifierDefaults, listener), ColorTokens.caretBoxSize);
            LocalKey colorsKey = CompositionLocals.colors;
            long cardColor = ColorValue.copyWithAlpha(0.5F, ((ColorScheme) composerImpl.consume(colorsKey)).content);
            CornerShape shape = ShapeTokens.roundedShape;
            Modifier padded = ComposeUtils.paddingAll(ComposeFlags.border(BackgroundModifiers.background(sized, cardColor, shape), 2.0F,
                    ((ColorScheme) composerImpl.consume(colorsKey)).content, shape), 4.0F);
            Modifier gestureModifier;
            // Pointer input is installed only when interactive, with the constant Unit as key; the
            // handler is rebuilt when either callback's slot reports changed.
            if (interactive) {
                composerImpl.startReplaceGroup(-703171255);
                Unit unit = Unit.INSTANCE;
                boolean handlersChanged = (dirty & 0x380) == 256 | (dirty & 0x1c00) == 2048;
                Object cachedHandler = composerImpl.rememberedValue();
                if (handlersChanged || cachedHandler == empty) {
                    cachedHandler = new PointerHandlerLambda(0, onFirst, onSecond);
                    composerImpl.updateRememberedValue(cachedHandler);
                }
                gestureModifier = PointerHelpers.pointerInput(modifierDefaults, unit, (PointerInputEventHandler) cachedHandler);
                composerImpl.end(false);
            } else {
                // The non-interactive branch still opens and closes a replace group, with a
                // different key, so the slot table records which branch ran.
                composerImpl.startReplaceGroup(-702566073);
                composerImpl.end(false);
                gestureModifier = modifierDefaults;
            }
            Modifier boxModifier = padded.then(gestureModifier);
            BoxMeasurePolicy measurePolicy = BoxLayouts.measurePolicy(Alignment.TOP_START, false);
            long keyHash = composerImpl.compoundKeyHash;
            int hash = (int) (keyHash ^ keyHash >>> 32);
            LocalValues localValues = composerImpl.currentLocals();
            Modifier materialized = JobInvoker.materialize(composerImpl, boxModifier);
            NodeFactory factory = ComposeNodeAppliers.constructor;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeSetters.set(composerImpl, measurePolicy, ComposeNodeAppliers.setMeasurePolicy);
            ComposeNodeSetters.set(composerImpl, localValues, ComposeNodeAppliers.setLocalMap);
            ComposeNodeSetters.setKeyHash(composerImpl, hash, ComposeNodeAppliers.setCompositeKeyHash);
            ComposeNodeSetters.applyCheck(composerImpl, ComposeNodeAppliers.nodeCheck);
            ComposeNodeSetters.set(composerImpl, materialized, ComposeNodeAppliers.setModifier);
            composerImpl.startReplaceGroup(-639791560);
            Iterator iterator = alignments.iterator();
            int index = 0;
            ArrowPlacement boxScope;
            while (true) {
                boolean hasNext = iterator.hasNext();
                boxScope = ArrowPlacement.INSTANCE;
                if (!hasNext) {
                    break;
                }
                Object next = iterator.next();
                int nextIndex = index + 1;
                // Guards the index counter against overflow past Integer.MAX_VALUE; with the four
                // remembered alignments it is not reached.
                if (index < 0) {
                    ListBuilders.throwIndexOverflow();
                    throw null;
                }
                AlignmentCompat align = (AlignmentCompat) next;
                // One drawable serves all four positions: index 0 at CENTER_END is turned 0
                // degrees, index 1 at BOTTOM_CENTER 90, index 2 at CENTER_START 180 and index 3 at
                // TOP_CENTER 270.
                Painter painter = ContentLayout.painterResource(R.drawable.ic_caret_right_sm, composerImpl, 0);
                long tint = ((ColorScheme) composerImpl.consume(CompositionLocals.colors)).content;
                // Each caret is rotated by a quarter turn per position
                IconResolver.icon(painter, null,
                        boxScope.align(SizeModifiers.size(RotateModifiers.rotate(modifierDefaults, index * 90.0F), 12.0F), align), tint,
                        composerImpl, 56, 0);
                index = nextIndex;
            }
            composerImpl.end(false);
            // A 24-unit filled dot aligned to the box centre is drawn after the carets.
            BoxLayouts.box(BackgroundModifiers.background(SizeModifiers.size(boxScope.align(modifierDefaults, Alignment.CENTER), 24.0F),
                    ((ColorScheme) composerImpl.consume(CompositionLocals.colors)).content, ShapeTokens.roundedShape), composerImpl, 0);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }

        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new CaretListUpdater(pair, interactive, onFirst, onSecond, changed);
        }
    }

    /**
     * Draws a full-width card whose remembered content lambda shows the icon, headline, optional
     * subtitle and trailing content.
     */
    public static final void ComposeLabeledButton(int iconRes, String headline, Modifier modifier, String subtitle, long containerColor,
            boolean enabled, Function2 trailing, Function0 onClick, ComposerBox composerBox, int changed, int defaults) {
        Composer composerImpl = (Composer) composerBox;
        composerImpl.startRestartGroup(458540742);
        // iconRes and headline slots are always computed; the other slots respect defaults or
        // values the caller already set.
        int dirty = (composerImpl.changedInt(iconRes) ? 4 : 2) | changed | (composerImpl.changed(headline) ? 32 : 16);
        int modifierDefault = defaults & 4;
        if (modifierDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changed(modifier) ? 256 : 128;
        }
        int subtitleDefault = defaults & 8;
        int subtitleDirty;
        String subLabel;
        // A defaulted subtitle gets its slot forced to 0xc00; its value is replaced by null during
        // default resolution.
        if (subtitleDefault != 0) {
            subtitleDirty = dirty | 0xc00;
            subLabel = subtitle;
        } else {
            subLabel = subtitle;
            subtitleDirty = dirty | (composerImpl.changed(subtitle) ? 2048 : 1024);
        }
        // 0x32000 fixes the containerColor and enabled slots as unchanged, so those two arguments
        // are never compared; a defaulted trailing also gets 0x180000.
        int trailingDirty = 0x32000 | subtitleDirty;
        int trailingDefault = defaults & 0x40;
        Function2 content;
        if (trailingDefault != 0) {
            trailingDirty = 0x1b2000 | subtitleDirty;
            content = trailing;
        } else if ((changed & 0x180000) == 0) {
            content = trailing;
            trailingDirty |= composerImpl.changedInstance(trailing) ? 1048576 : 524288;
        } else {
            content = trailing;
        }
        int finalDirty = trailingDirty | (composerImpl.changedInstance(onClick) ? 8388608 : 4194304);
        Modifier modifier2;
        // 0x492493 keeps bit 0 and eight unchanged bits; equality with 0x492492 means all are
        // unchanged.
        if (composerImpl.shouldExecute(finalDirty & 1, (0x492493 & finalDirty) != 4793490)) {
            composerImpl.startDefaults();
            int cardDirty;
            // Defaults already resolved: caller values are kept and containerColor's slot (0xe000)
            // is cleared.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                modifier2 = modifier;
                cardDirty = finalDirty & ~0xe000;
            } else {
                modifier2 = modifierDefault != 0 ? ModifierDefaults.INSTANCE : modifier;
                subLabel = subtitleDefault != 0 ? null : subLabel;
                // In this branch containerColor is replaced by the theme's surface colour and
                // enabled by true regardless of the defaults bits; only modifier, subtitle and
                // trailing depend on their default bits.
                containerColor = ((ColorScheme) composerImpl.consume(CompositionLocals.colors)).surface;
                cardDirty = finalDirty & ~0xe000;
                if (trailingDefault != 0) {
                    content = DefaultContents.emptyContent;
                }
                enabled = true;
            }
            composerImpl.endDefaults();
            // cardDirty >> 12 & 0x1c00 moves onClick's slot (bits 22 to 24) into the
            // fourth-argument slot where the card receives onClick, and 0x180000 fills the
            // seventh-argument slot for the content lambda.
            ContentLayout.card(SizeModifiers.fillMaxWidth(ComposeUtils.paddingSymmetric(modifier2, 20.0F, 0.0F, 2), 1.0F), containerColor, 0L,
                    onClick, null, null,
                    ComposableLambdas.remember(1395027251, new LabeledContentLambda(iconRes, content, onClick, enabled, headline, subLabel),
                    composerImpl), composerImpl, 0x180000 | cardDirty >> 12 & 0x1c00, 52);
        } else {
            composerImpl.skipToGroupEnd();
            modifier2 = modifier;
        }

        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The restart lambda receives the resolved modifier, subtitle, colour, enabled flag
            // and trailing content with the original changed and defaults.
            scope.block = new LabeledButtonUpdater(iconRes, headline, modifier2, subLabel, containerColor, enabled, content, onClick, changed,
                    defaults);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type variable T is unchecked and erased, so any Throwable, checked or
        // not, is thrown without a throws clause at the call site; the RuntimeException return
        // type is never produced and only lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
