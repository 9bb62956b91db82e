/*
 * Acts as one adapter with many roles: each constructor stores one object in delegate, and each
 * method casts delegate to the type it needs. The roles are a WebView message listener, a
 * crash-report continuation, a stream-to-file encoder, a font provider query, a fling decay,
 * binder calls, settings parsing, a streaming media element parser, ID3 tag scanning, constraint
 * tracking, message writing and pointer-change tracking. The media methods share one MkvReader, so
 * the order of calls across parseSegmentElement, parseElementLong, parseElementString and
 * parseBlock decides which fields hold valid values. A method called on an instance built for
 * another role fails with ClassCastException.
 */
package unnamed

import android.content.ContentProviderClient
import android.content.Context
import android.database.Cursor
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.RemoteException
import android.os.Parcel
import android.util.Log
import android.webkit.WebView

import com.google.android.gms.tasks.Task

import java.io.EOFException
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.InvocationHandler
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.Arrays
import java.util.Collections
import java.util.EnumSet
import java.util.Locale
import java.util.Objects
import java.util.WeakHashMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface
import org.json.JSONException
import org.json.JSONObject

class DateFormatter : WebMessageListenerBoundaryInterface, RemoteCall, FontQuery, InstanceProvider, FlingApproach,
    SettingsContinuation, FileEncoder, ObjectFactory, ListenerDispatcher {
    /**
     * Holds the single backing object for whichever role this instance was built for; it never
     * changes after construction.
     */
    @JvmField
    val delegate: Any?

    constructor(kind: Int) {
        // Picks the backing store by kind: 13 is the ten-byte window used by readId3Tag, 20 the
        // pointer map used by rebuildIndex, 24 the listener set used by dispatch; any other value
        // yields a plain HashMap.
        delegate = when (kind) {
            13 -> ParsableBuffer(10)
            20 -> LongSparseMap(null)
            // The set is backed by a WeakHashMap, so it holds its members weakly and does not keep
            // them from being collected.
            24 -> Collections.newSetFromMap(WeakHashMap<Any, Boolean>())
            else -> HashMap<Any, Any>()
        }
    }

    constructor(context: Context) {
        val ref = ContextRef(context)
        delegate = ref
    }

    /**
     * The client is null when no provider matches the uri; query and close both handle that null.
     */
    constructor(context: Context, uri: Uri) {
        delegate = context.contentResolver.acquireUnstableContentProviderClient(uri)
    }

    constructor(task: UncaughtCrashTask, label: String) {
        delegate = task
    }

    constructor(value: Any?) {
        delegate = value
    }

    /**
     * The builder's entries are copied into a new HashMap before wrapping, so later changes to the
     * builder do not show through this read-only view.
     */
    constructor(builder: MapBuilder) {
        delegate = Collections.unmodifiableMap(HashMap<Any?, Any?>(builder.entries as HashMap<Any?, Any?>))
    }

    /**
     * Builds the constraint controllers that trackConstraints filters; the three battery and
     * storage controllers are always present, and the network checks depend on the platform level.
     */
    constructor(trackers: ComponentContainer) {
        val networkTracker = trackers.networkTracker as ConstraintTracker
        val controllers = arrayListOf<ConstraintController>(
            TrackerController(trackers.batteryChargingTracker as ConstraintTracker, 0),
            TrackerController(trackers.batteryNotLowTracker as BatteryStateTracker),
            TrackerController(trackers.storageTracker as ConstraintTracker, 4)
        )
        // From API 28 one controller built on the system ConnectivityManager replaces the four
        // tracker-based network controllers of the else branch.
        if (Build.VERSION.SDK_INT >= 28) {
            val context = trackers.context as Context
            val manager = context.getSystemService("connectivity") as ConnectivityManager
            controllers.add(NetworkRequestController(manager))
        } else {
            controllers.addAll(
                listOf(
                    TrackerController(Objects.requireNonNull(networkTracker), 2),
                    TrackerController(networkTracker, 3),
                    NetworkRoamingController(networkTracker),
                    NetworkMeteredController(networkTracker)
                )
            )
        }
        delegate = controllers
    }

    /**
     * Links both ways: writeMessage writes through this writer, and the writer gets this instance
     * back as its wrapper so that schemas can call back into it.
     */
    constructor(writer: CodedWriter) {
        delegate = writer
        writer.wrapper = this
    }

    constructor(service: LookupService) {
        delegate = service
    }

    /**
     * Turns an incoming web message into a session command. The message must be text holding JSON
     * such as {"method":"startSession","data":{"adSessionId":"x"}}; anything else is dropped,
     * logged or rejected as described below.
     */
    override fun onPostMessage(
        view: WebView,
        message: InvocationHandler,
        sourceOrigin: Uri,
        isMainFrame: Boolean,
        replyProxy: InvocationHandler
    ) {
        val webMessage =
            ReflectionSupport.castTo(WebMessageBoundaryInterface::class.java, message) as WebMessageBoundaryInterface

        // Each raw port is wrapped in a WebPort; the array is built but not passed on by this
        // method.
        val ports = webMessage.ports
        val wrappedPorts = arrayOfNulls<WebPort>(ports.size)
        for (index in ports.indices) {
            val port = WebPort()
            port.boundary = ReflectionSupport.castTo(
                WebMessagePortBoundaryInterface::class.java,
                ports[index]
            ) as WebMessagePortBoundaryInterface
            wrappedPorts[index] = port
        }

        // With payload support the payload type decides the content; without it the legacy data
        // string is used and the message is treated as text.
        val messageData: MessageData?
        if (WebViewFeatures.messagePayload.isSupported()) {
            val payload = ReflectionSupport.castTo(
                WebMessagePayloadBoundaryInterface::class.java,
                webMessage.messagePayload
            ) as WebMessagePayloadBoundaryInterface
            val type = payload.type
            if (type == 0) {
                messageData = MessageData(payload.asString)
            } else if (type == 1) {
                // The buffer must be non-null, or requireNonNull throws; its bytes are not kept.
                val buffer = payload.asArrayBuffer
                val arrayData = MessageData()
                Objects.requireNonNull(buffer)
                // Array buffers are not carried over; only the type is recorded.
                arrayData.text = null
                arrayData.type = 1
                messageData = arrayData
            } else {
                messageData = null
            }
        } else {
            messageData = MessageData(webMessage.data)
        }

        // A payload of an unknown type ends handling quietly, before the reply proxy or session
        // service are touched.
        if (messageData == null) return

        val jsReplyProxy = ReflectionSupport.castTo(
            JsReplyProxyBoundaryInterface::class.java,
            replyProxy
        ) as JsReplyProxyBoundaryInterface
        val peer = jsReplyProxy.getOrCreatePeer(PeerFactory(5, jsReplyProxy)) as ReplyPeer

        // Needs delegate to be a SessionBridge whose service is a SessionService; any other
        // delegate throws ClassCastException here.
        val sessionService = (delegate as SessionBridge).service as SessionService

        val dataType = messageData.type
        // Only text messages go on to JSON parsing; an array-buffer message (type 1) throws
        // IllegalStateException instead of being ignored.
        if (dataType != 0) {
            val typeName = when (dataType) {
                0 -> "String"
                1 -> "ArrayBuffer"
                else -> "Unknown"
            }
            throw IllegalStateException(
                "Wrong data accessor type detected. " + typeName + " expected, but got " + "String"
            )
        }

        val text = messageData.text
        try {
            val json = JSONObject(text)
            val method = json.getString("method")
            // Both "method" and "data.adSessionId" must be present; getString and getJSONObject
            // throw JSONException for a missing key, which the catch below logs.
            val adSessionId = json.getJSONObject("data").getString("adSessionId")

            if (method == "startSession") {
                sessionService.startSession(adSessionId)
                return
            }
            // finishSession for an id with no session, or any other method name, falls through and
            // does nothing.
            if (method == "finishSession") {
                val sessions = sessionService.sessions
                val session = sessions.get(adSessionId) as AdSession?
                if (session != null) {
                    session.finish()
                    // The session is removed only after finish() returns, so an exception from
                    // finish leaves it in the map.
                    sessions.remove(adSessionId)
                    return
                }
            }
        } catch (e: JSONException) {
            CommonUtils.logError("Error parsing JS message in JavaScriptSessionService.", e)
        }
    }

    override fun getSupportedFeatures(): Array<String> {
        return arrayOf("WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER")
    }

    /**
     * Runs after settings load for a crash: with settings it logs the pending exception events and
     * sends reports, and completes only when both tasks have finished.
     */
    override fun then(settings: Any?): Task<*> {
        val appSettings = settings as AppSettings?
        val controller = (delegate as UncaughtCrashTask).controller

        // Null settings end the chain with a task already completed with null, so callers waiting
        // on it are not blocked.
        if (appSettings == null) {
            Log.w(
                "FirebaseCrashlytics",
                "Received null app settings, cannot send reports at crash time.",
                null
            )

            return TaskUtils.forResult(null)
        }

        val eventsTask = CrashController.logExceptionEvents(controller)
        val reportsTask = controller.reportCoordinator.sendReports(null, controller.worker.executor as TaskExecutor)

        return TaskUtils.whenAll(Arrays.asList(eventsTask, reportsTask))
    }

    /**
     * Copies the whole input stream into the file and returns true only if every write and the
     * close succeeded; an IOException is logged at debug level and gives false.
     */
    override fun encode(data: Any, file: File, options: EncodeOptions): Boolean {
        val stream = data as InputStream
        val pool = delegate as BufferPool
        // Borrows a 65536-byte buffer from the pool; the finally block returns it on every path,
        // including failure.
        val buffer = pool.acquire(65536, ByteArray::class.java) as ByteArray
        var os: OutputStream? = null
        var success = false

        try {
            os = FileOutputStream(file)

            // read returns -1 only at end of stream; any other count, including 0, is written and
            // the loop goes on.
            while (true) {
                val length = stream.read(buffer)

                if (length != -1) {
                    os.write(buffer, 0, length)
                } else {
                    break
                }
            }

            // Closing inside the try makes a failed flush on close count as failure; the second
            // close in finally only matters when an exception skipped this one.
            os.close()
            success = true
        } catch (e: IOException) {
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
        } finally {
            if (os != null) {
                try {
                    os.close()
                } catch (e: IOException) {
                }
            }

            pool.release(buffer)
        }

        return success
    }

    /**
     * Returns null both when no provider client was acquired and when the remote call fails, so
     * callers cannot tell the two cases apart.
     */
    override fun query(uri: Uri, projection: Array<String>, selectionArgs: Array<String>): Cursor? {
        val client = (delegate as ContentProviderClient?) ?: return null

        return try {
            // The selection is fixed to "query = ?", so selectionArgs must hold exactly the value
            // bound to that one placeholder.
            client.query(uri, projection, "query = ?", selectionArgs, null, null)
        } catch (e: RemoteException) {
            Log.w("FontsProvider", "Unable to query the content provider", e)
            null
        }
    }

    override fun close() {
        (delegate as ContentProviderClient?)?.release()
    }

    /**
     * Runs a decay fling from offset with the given starting velocity, using delegate as the decay
     * spec, and reports each step through onStep.
     */
    override suspend fun approach(
        scope: ScrollingScope,
        offset: Float,
        velocity: Float,
        onStep: (Float) -> Unit
    ): AnimationOutcome {
        val animationState = AnimationStates.create(0.0f, velocity, 28)
        return DecayAnimations.animate(
            scope,
            offset,
            animationState,
            delegate as DecaySpec,
            onStep
        ) as AnimationOutcome
    }

    /**
     * Walks a copy of the weak listener set; an element that is not a Listener throws
     * ClassCastException.
     */
    override fun dispatch() {
        for (listener in CommonUtils.copyOf(delegate as Set<*>)) {
            listener as Listener
        }
    }

    /**
     * Sends the request in delegate to the remote service and completes resultSource with null
     * once the transaction call returns.
     */
    @Throws(RemoteException::class)
    override fun accept(client: Any, resultSource: Any) {
        val source = resultSource as ResultSource
        val proxy: BinderProxy = (client as ServiceClient).service() as RemoteServiceProxy
        val request = delegate as ParcelableRequest?
        val parcel = Parcel.obtain()
        parcel.writeInterfaceToken(proxy.descriptor)
        // A leading 0 marks an absent request and 1 a present one, followed by its fields, so the
        // receiver can read null.
        if (request == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            request.writeToParcel(parcel, 0)
        }
        try {
            // The parcel is recycled even if transact throws; in that case setResult is never
            // reached and the exception propagates.
            proxy.remote.transact(1, parcel, null, 1)
        } finally {
            parcel.recycle()
        }
        source.setResult(null)
    }

    /**
     * Runs the lookup on the IO dispatcher; runCatching turns any exception into a failed Result
     * instead of throwing it to the caller.
     */
    suspend fun runSuspended(query: String) = withContext(Dispatchers.IO) {
        runCatching { (delegate as LookupService).find(query) }
    }

    suspend fun computeAsync(latitude: Double, longitude: Double) = withContext(Dispatchers.IO) {
        runCatching { (delegate as LookupService).find(latitude, longitude) }
    }

    /**
     * Sends the flag as 1 or 0 with transaction code 18; a RemoteException is handed to
     * RemoteErrors.rethrow rather than returned.
     */
    fun setEnabled(enabled: Boolean) {
        try {
            val proxy: BinderProxy = delegate as ControlProxy
            val parcel = proxy.obtainParcel()
            parcel.writeInt(if (enabled) 1 else 0)
            proxy.transact(parcel, 18)
        } catch (e: RemoteException) {
            RemoteErrors.rethrow(e)
        }
    }

    /**
     * Picks the settings transform from settings_version; a missing version throws JSONException
     * before any transform runs.
     */
    @Throws(JSONException::class)
    fun parseSettings(json: JSONObject): AppSettings {
        val version = json.getInt("settings_version")
        val transform: SettingsTransform
        // Only version 3 uses the versioned transform; every other value, such as 2 or 4, logs an
        // error and falls back to the default transform.
        if (version != 3) {
            Log.e(
                "FirebaseCrashlytics",
                "Could not determine SettingsJsonTransform for settings version " + version
                    + ". Using default settings values.",
                null
            )
            transform = FallbackSettingsTransform(28)
        } else {
            transform = VersionedSettingsTransform(29)
        }
        return transform.build(delegate as TimeSource, json)
    }

    /**
     * Applies one integer element of the media stream to the shared reader state; ids it does not
     * list are ignored.
     */
    fun parseElementLong(id: Int, value: Long) {
        val data = delegate as MkvReader
        when (id) {
            // Cue fields are written only until the seek map has been sent; after that, cue
            // elements have no effect.
            240 -> {
                if (!data.sentSeekMap) {
                    data.assertInCues(id)
                    // Only the first value after a reset to -1 is kept, so a repeated element
                    // inside one cue point does not overwrite it.
                    if (data.cueRelativePosition == -1L) {
                        data.cueRelativePosition = value
                    }
                }
            }

            241 -> {
                if (!data.sentSeekMap) {
                    data.assertInCues(id)
                    if (data.cueClusterPosition == -1L) {
                        data.cueClusterPosition = value
                    }
                }
            }

            // The version and encoding checks accept only the listed values and throw a
            // malformed-input error for anything else, which stops parsing.
            20529 -> {
                if (value != 0L) {
                    throw MediaParseException.createMalformed(null, "ContentEncodingOrder $value not supported")
                }
            }

            20530 -> {
                if (value != 1L) {
                    throw MediaParseException.createMalformed(null, "ContentEncodingScope $value not supported")
                }
            }

            131 -> {
                data.assertInTrackEntry(id)
                // Maps the stream's track type onto the reader's own codes: 1 becomes 2, 2 becomes
                // 1, 17 becomes 3, 33 becomes 5, and any other value becomes -1.
                data.currentTrack.type = when (value.toInt()) {
                    1 -> 2
                    2 -> 1
                    17 -> 3
                    33 -> 5
                    else -> -1
                }
            }

            136 -> {
                data.assertInTrackEntry(id)
                data.currentTrack.flagDefault = value == 1L
            }

            // Durations and times go through scaleTimecodeToUs, so they depend on the timecode
            // scale held by the reader when they arrive.
            155 -> data.blockDurationUs = data.scaleTimecodeToUs(value)

            159 -> {
                data.assertInTrackEntry(id)
                data.currentTrack.channelCount = value.toInt()
            }

            176 -> {
                data.assertInTrackEntry(id)
                data.currentTrack.width = value.toInt()
            }

            179 -> {
                if (!data.sentSeekMap) {
                    data.assertInCues(id)
                    data.cueTimeUs = data.scaleTimecodeToUs(value)
                }
            }

            186 -> {
                data.assertInTrackEntry(id)
                data.currentTrack.height = value.toInt()
            }

            215 -> {
                data.assertInTrackEntry(id)
                data.currentTrack.number = value.toInt()
            }

            231 -> data.clusterTimecodeUs = data.scaleTimecodeToUs(value)

            238 -> data.blockAdditionalId = value.toInt()

            247 -> {
                if (!data.sentSeekMap) {
                    data.assertInCues(id)
                    data.cueTrackNumber = value.toInt()
                }
            }

            // The presence of this element is what counts; its value is not read.
            251 -> data.hasReferenceBlock = true

            16871 -> {
                data.assertInTrackEntry(id)
                data.currentTrack.blockAddIdType = value.toInt()
            }

            16980 -> {
                if (value != 3L) {
                    throw MediaParseException.createMalformed(null, "ContentCompAlgo $value not supported")
                }
            }

            17029 -> {
                // Accepts only 1 or 2; 0 or 3 throw.
                if (value < 1L || value > 2L) {
                    throw MediaParseException.createMalformed(null, "DocTypeReadVersion $value not supported")
                }
            }

            17143 -> {
                if (value != 1L) {
                    throw MediaParseException.createMalformed(null, "EBMLReadVersion $value not supported")
                }
            }

            18401 -> {
                if (value != 5L) {
                    throw MediaParseException.createMalformed(null, "ContentEncAlgo $value not supported")
                }
            }

            18408 -> {
                if (value != 1L) {
                    throw MediaParseException.createMalformed(null, "AESSettingsCipherMode $value not supported")
                }
            }

            // The stored position is relative to the segment content, so it only comes out right
            // once the segment element has set segmentContentPosition.
            21420 -> data.seekEntryPosition = value + data.segmentContentPosition

            // Maps 0 to 0, 1 to 2, 3 to 1 and 15 to 3; any other mode leaves stereoMode at the -1
            // set when the track was created.
            21432 -> {
                val mode = value.toInt()
                data.assertInTrackEntry(id)

                when (mode) {
                    0 -> data.currentTrack.stereoMode = 0
                    1 -> data.currentTrack.stereoMode = 2
                    3 -> data.currentTrack.stereoMode = 1
                    15 -> data.currentTrack.stereoMode = 3
                }
            }

            21680 -> {
                data.assertInTrackEntry(id)
                data.currentTrack.displayWidth = value.toInt()
            }

            21682 -> {
                data.assertInTrackEntry(id)
                data.currentTrack.displayUnit = value.toInt()
            }

            21690 -> {
                data.assertInTrackEntry(id)
                data.currentTrack.displayHeight = value.toInt()
            }

            21930 -> {
                data.assertInTrackEntry(id)
                data.currentTrack.flagForced = value == 1L
            }

            21938 -> {
                data.assertInTrackEntry(id)
                val track = data.currentTrack
                track.hasColorInfo = true
                track.bitsPerChannel = value.toInt()
            }

            21998 -> {
                data.assertInTrackEntry(id)
                data.currentTrack.maxBlockAdditionId = value.toInt()
            }

            22186 -> {
                data.assertInTrackEntry(id)
                data.currentTrack.codecDelayNs = value
            }

            22203 -> {
                data.assertInTrackEntry(id)
                data.currentTrack.seekPreRollNs = value
            }

            25188 -> {
                data.assertInTrackEntry(id)
                data.currentTrack.audioBitDepth = value.toInt()
            }

            30114 -> data.discardPaddingNs = value

            // Values 0 to 3 are copied as they are; any other value leaves projectionType at its
            // creation default of -1.
            30321 -> {
                data.assertInTrackEntry(id)
                when (value.toInt()) {
                    0 -> data.currentTrack.projectionType = 0
                    1 -> data.currentTrack.projectionType = 1
                    2 -> data.currentTrack.projectionType = 2
                    3 -> data.currentTrack.projectionType = 3
                }
            }

            2352003 -> {
                data.assertInTrackEntry(id)
                data.currentTrack.defaultSampleDurationNs = value.toInt()
            }

            2807729 -> data.timecodeScale = value

            // Swaps 1 and 2; other range values leave colorRange at -1.
            21945 -> {
                data.assertInTrackEntry(id)
                when (value.toInt()) {
                    1 -> data.currentTrack.colorRange = 2
                    2 -> data.currentTrack.colorRange = 1
                }
            }

            // ColorMapping returns -1 for a value it does not know, and then the track keeps its
            // earlier value.
            21946 -> {
                data.assertInTrackEntry(id)
                val transfer = ColorMapping.transferFromIso(value.toInt())
                if (transfer != -1) {
                    data.currentTrack.colorTransfer = transfer
                }
            }

            21947 -> {
                data.assertInTrackEntry(id)
                data.currentTrack.hasColorInfo = true
                val colorSpace = ColorMapping.colorSpaceFromIso(value.toInt())
                if (colorSpace != -1) {
                    data.currentTrack.colorSpace = colorSpace
                }
            }

            21948 -> {
                data.assertInTrackEntry(id)
                data.currentTrack.maxContentLuminance = value.toInt()
            }

            21949 -> {
                data.assertInTrackEntry(id)
                data.currentTrack.maxFrameAverageLuminance = value.toInt()
            }
        }
    }

    /**
     * Builds an empty EnumSet for a type like EnumSet<Foo> by reading its first type argument; a
     * raw or non-class argument goes to Errors.failWithType and yields null.
     */
    override fun construct(): Any? {
        val d = delegate as Type

        return if (d is ParameterizedType) {
            val type = d.actualTypeArguments[0]

            // EnumSet.noneOf throws ClassCastException when the class is not an enum.
            if (type is Class<*>) {
                @Suppress("UNCHECKED_CAST")
                EnumSet.noneOf(type as Class<Nothing>)
            } else {
                Errors.failWithType(d, "Invalid EnumSet type: ")
                null
            }
        } else {
            Errors.failWithType(d, "Invalid EnumSet type: ")

            null
        }
    }

    /**
     * Handles the start of a master element: it resets or creates the reader state that later
     * child elements fill in.
     */
    fun parseSegmentElement(id: Int, position: Long, size: Long) {
        val data = delegate as MkvReader
        // The reader's output must already be set, or this throws before any element is handled.
        Objects.requireNonNull(data.output)

        when (id) {
            // Clears per-block values, so a block without these children does not inherit values
            // from the block before it.
            160 -> {
                data.hasReferenceBlock = false
                data.discardPaddingNs = 0L
            }

            // Starts a new track with defaults that child elements may overwrite; -1 marks a value
            // not yet given, while channelCount 1, sampleRate 8000 and language "eng" are used as
            // they stand if no child sets them.
            174 -> {
                val track = MkvTrack()

                track.width = -1
                track.height = -1
                track.bitsPerChannel = -1
                track.displayWidth = -1
                track.displayHeight = -1
                track.displayUnit = 0
                track.projectionType = -1
                track.projectionPoseYaw = 0.0f
                track.projectionPosePitch = 0.0f
                track.projectionPoseRoll = 0.0f
                track.projectionData = null
                track.stereoMode = -1
                track.hasColorInfo = false
                track.colorSpace = -1
                track.colorTransfer = -1
                track.colorRange = -1
                track.maxContentLuminance = 1000
                track.maxFrameAverageLuminance = 200
                track.primaryRChromaticityX = -1.0f
                track.primaryRChromaticityY = -1.0f
                track.primaryGChromaticityX = -1.0f
                track.primaryGChromaticityY = -1.0f
                track.primaryBChromaticityX = -1.0f
                track.primaryBChromaticityY = -1.0f
                track.whitePointChromaticityX = -1.0f
                track.whitePointChromaticityY = -1.0f
                track.maxMasteringLuminance = -1.0f
                track.minMasteringLuminance = -1.0f
                track.channelCount = 1
                track.audioBitDepth = -1
                track.sampleRate = 8000
                track.codecDelayNs = 0L
                track.seekPreRollNs = 0L
                track.flagOriginal = false
                track.flagDefault = true
                track.language = "eng"

                data.currentTrack = track

                // The doc type is copied at creation, so it only reaches the track if the doc-type
                // string was parsed before the track began.
                track.isWebm = data.isWebm
            }

            // Resets the cue-point fields to -1 so the first-value-wins checks in parseElementLong
            // accept the new point's values.
            183 -> {
                if (!data.sentSeekMap) {
                    data.assertInCues(id)
                    data.cueTrackNumber = -1
                    data.cueClusterPosition = -1L
                    data.cueRelativePosition = -1L
                }
            }

            187 -> {
                if (!data.sentSeekMap) {
                    data.assertInCues(id)
                    data.cueTimeUs = -9223372036854775807L
                }
            }

            19899 -> {
                data.seekEntryId = -1
                data.seekEntryPosition = -1L
            }

            20533 -> {
                data.assertInTrackEntry(id)
                data.currentTrack.hasContentEncryption = true
            }

            21968 -> {
                data.assertInTrackEntry(id)
                data.currentTrack.hasColorInfo = true
            }

            // A second segment at a different position is rejected; seeing the same position
            // again, for example after seeking back, is accepted.
            408125543 -> {
                val segmentPosition = data.segmentContentPosition
                if (segmentPosition != -1L && segmentPosition != position) {
                    throw MediaParseException.createMalformed(null, "Multiple Segment elements not supported")
                }

                data.segmentContentPosition = position
                data.segmentContentSize = size
            }

            475249515 -> {
                if (!data.sentSeekMap) {
                    data.cuesSeen = true
                }
            }

            // When seeking to cues is enabled and their position is known, the seek map is
            // deferred by setting seekForCues; otherwise a fixed-duration seek map is sent at once
            // and sentSeekMap blocks later cue handling.
            524531317 -> {
                if (!data.sentSeekMap) {
                    if (data.seekForCuesEnabled && data.cuesContentPosition != -1L) {
                        data.seekForCues = true
                    } else {
                        data.output.seekMap(FixedDurationSeekMap(data.durationUs))
                        data.sentSeekMap = true
                    }
                }
            }
        }
    }

    /**
     * Applies one string element to the reader; ids it does not list are ignored.
     */
    fun parseElementString(id: Int, value: String) {
        val data = delegate as MkvReader

        when (id) {
            134 -> {
                data.assertInTrackEntry(id)
                data.currentTrack.codecId = value
            }

            // Any doc type other than "webm" or "matroska" throws; "matroska" sets isWebm to
            // false.
            17026 -> {
                if ("webm" != value && "matroska" != value) {
                    throw MediaParseException.createMalformed(null, "DocType $value not supported")
                }

                data.isWebm = value == "webm"
            }

            21358 -> {
                data.assertInTrackEntry(id)
                data.currentTrack.name = value
            }

            2274716 -> {
                data.assertInTrackEntry(id)
                data.currentTrack.language = value
            }
        }
    }

    /**
     * Scans peeked input for ID3 tags, decodes only the first one and peeks past any others; it
     * returns the decoded metadata or null and leaves the peek position just after the tags it
     * found.
     */
    fun readId3Tag(input: MediaInput, framePredicate: FramePredicate, maxSearchBytes: Int): Id3Metadata? {
        val data = delegate as ParsableBuffer
        // Sums the lengths of all tags found, so that on return the peek position is moved past
        // every one of them.
        var frameStart = 0
        var id3Data: Id3Metadata? = null

        while (true) {
            var searchedBytes = 0

            while (true) {
                // remainder is the window start in the buffer: after 3 bytes searched the window
                // covers indices 3 to 12, and at 10 the copy below shifts it back to 0 to 9.
                val remainder = searchedBytes % 10
                val end = remainder + 10

                // The buffer holds a sliding ten-byte window over the peeked input.
                if (remainder == 0 && searchedBytes != 0) {
                    val a = data.data
                    System.arraycopy(a, 10, a, 0, 9)
                }

                // The first read fills the whole ten-byte window; each later step peeks one new
                // byte onto its end.
                val readLength = if (searchedBytes == 0) {
                    10
                } else {
                    1
                }

                try {
                    // Running out of input is not an error: the peek position is reset to just
                    // after the tags found and whatever was decoded is returned.
                    input.peekFully(data.data, end - readLength, readLength)
                } catch (e: EOFException) {
                    input.resetPeekPosition()
                    input.advancePeekPosition(frameStart)
                    return id3Data
                }

                data.setPosition(remainder)
                data.setLimit(end)

                // Fewer than three bytes in the window returns null, even if a tag was already
                // decoded.
                if (data.bytesLeft() < 3) {
                    BufferChecks.checkRange(data.position, data.limit)
                    return null
                }

                // Reads the first three bytes to test for the tag marker, then rewinds so
                // readIndex points at the window start.
                val header = data.readUnsignedInt24()
                data.position -= 3
                val readIndex = data.position

                if (header == 4801587) {
                    data.skipBytes(6)
                    val tagLength = data.readSynchSafeInt()
                    // The stored tag length leaves out the ten-byte header, so it is added back: a
                    // stored length of 1000 gives 1010 bytes.
                    val id3Length = tagLength + 10

                    // Only the first tag goes to the parser; later tags are skipped by advancing
                    // the peek position over their bodies.
                    if (id3Data == null) {
                        val id3Buffer = ByteArray(id3Length)
                        System.arraycopy(data.data, readIndex, id3Buffer, 0, 10)
                        input.peekFully(id3Buffer, 10, tagLength)
                        id3Data = Id3Parser(framePredicate).decode(id3Buffer, id3Length)
                    } else {
                        input.advancePeekPosition(tagLength)
                    }

                    // break leaves the inner loop, and the outer loop starts a fresh ten-byte read
                    // right after the tag.
                    frameStart += id3Length
                    break
                }

                // A window that is neither a tag nor a valid audio frame header shifts by one
                // byte, until maxSearchBytes steps have been taken.
                if (AudioHeaders.frameSize(data.readInt()) == -1) {
                    if (searchedBytes == 0) {
                        // The buffer must hold at least 20 bytes, since the window later reaches
                        // indices up to 18.
                        data.ensureCapacity(20)
                    }

                    if (++searchedBytes <= maxSearchBytes) {
                        continue
                    }
                }

                // Reached once a valid frame header is seen or the search limit is passed; the
                // peek position goes back to just after the tags.
                input.resetPeekPosition()
                input.advancePeekPosition(frameStart)
                return id3Data
            }
        }
    }

    /**
     * Reads binary element content; the two block ids go through a three-stage state machine kept
     * in blockState, and other ids are read into track or seek fields.
     */
    @Throws(MediaParseException::class)
    fun parseBlock(id: Int, contentSize: Int, input: MediaInput) {
        val data = delegate as MkvReader
        val varintDecoder = data.varintDecoder
        val tracks = data.tracks
        val seekIdBuffer = data.seekIdBuffer
        val scratch = data.scratch

        // blockState 0 means the track number is still unread, 1 that the block header is still
        // unread, and 2 that samples are being written; a call that finds state 1 or 2 skips the
        // stages already done.
        if (id == 161 || id == 163) {
            if (data.blockState == 0) {
                data.blockTrackNumber = varintDecoder.readUnsignedVarint(input, false, true, 8).toInt()
                data.blockTrackNumberLength = varintDecoder.lastLength
                data.blockDurationUs = -9223372036854775807L
                data.blockState = 1
                scratch.reset(0)
            }

            // Blocks for a track number not in the track table are skipped whole, and the state
            // returns to 0 for the next block.
            val track = tracks.get(data.blockTrackNumber) as MkvTrack?

            if (track == null) {
                input.skipFully(contentSize - data.blockTrackNumberLength)
                data.blockState = 0
                return
            }

            Objects.requireNonNull(track.output)

            if (data.blockState == 1) {
                data.readScratch(input, 3)
                // Bits 1 and 2 of the flags byte give the lacing mode: a flags byte of 0x06 gives
                // 3 and 0x02 gives 1.
                val lacing = (scratch.data[2].toInt() and 6) shr 1

                // Without lacing there is one sample that fills the block after the track number
                // and the three header bytes.
                if (lacing == 0) {
                    data.blockSampleCount = 1
                    var sizes = data.blockSampleSizes

                    if (sizes == null) {
                        sizes = IntArray(1)
                    } else if (sizes.size < 1) {
                        // A grown array is not copied over, which is fine because every size is
                        // rewritten below.
                        sizes = IntArray(Math.max(sizes.size * 2, 1))
                    }

                    data.blockSampleSizes = sizes
                    sizes[0] = contentSize - data.blockTrackNumberLength - 3
                } else {
                    data.readScratch(input, 4)
                    // The fourth header byte holds the sample count minus one, so 0 means one
                    // sample and 255 means 256.
                    val sampleCount = (scratch.data[3].toInt() and 0xFF) + 1
                    data.blockSampleCount = sampleCount
                    var sizes = data.blockSampleSizes

                    if (sizes == null) {
                        sizes = IntArray(sampleCount)
                    } else if (sizes.size < sampleCount) {
                        sizes = IntArray(Math.max(sizes.size * 2, sampleCount))
                    }

                    data.blockSampleSizes = sizes

                    if (lacing == 2) {
                        val remainder = contentSize - data.blockTrackNumberLength - 4
                        val count = data.blockSampleCount

                        // All samples get the same size: 95 bytes left over for 3 samples gives 31
                        // each, and the odd remainder is not assigned.
                        Arrays.fill(sizes, 0, count, remainder / count)
                    } else if (lacing == 1) {
                        var sampleIndex = 0
                        var totalSize = 0
                        var byteIndex = 4

                        while (true) {
                            val lastIndex = data.blockSampleCount - 1
                            val currentSizes = data.blockSampleSizes

                            if (sampleIndex >= lastIndex) {
                                currentSizes[lastIndex] = contentSize - data.blockTrackNumberLength - byteIndex - totalSize
                                break
                            }

                            currentSizes[sampleIndex] = 0

                            while (true) {
                                val nextByteIndex = byteIndex + 1
                                // readScratch receives the cumulative count of header bytes
                                // needed, so the scratch buffer grows one byte at a time as sizes
                                // are read.
                                data.readScratch(input, nextByteIndex)

                                val increment = scratch.data[byteIndex].toInt() and 0xFF
                                val latestSizes = data.blockSampleSizes
                                latestSizes[sampleIndex] += increment
                                val element = latestSizes[sampleIndex]

                                byteIndex = nextByteIndex

                                if (increment != 255) {
                                    totalSize += element
                                    sampleIndex++
                                    break
                                }
                            }
                        }
                    } else if (lacing == 3) {
                        // Each size except the last is a variable-length integer: the first is
                        // absolute, each later one is added to the size before it, and the last
                        // sample takes the rest.
                        var sampleIndex = 0
                        var totalSize = 0
                        var byteIndex = 4

                        while (true) {
                            val lastIndex = data.blockSampleCount - 1
                            val currentSizes = data.blockSampleSizes

                            if (sampleIndex >= lastIndex) {
                                currentSizes[lastIndex] = contentSize - data.blockTrackNumberLength - byteIndex - totalSize
                                break
                            }

                            currentSizes[sampleIndex] = 0
                            var readIndex = byteIndex + 1
                            data.readScratch(input, readIndex)

                            // A zero first byte has no length-marker bit, so the integer's length
                            // cannot be found.
                            if (scratch.data[byteIndex].toInt() == 0) {
                                throw MediaParseException.createMalformed(null, "No valid varint length mask found")
                            }

                            // maskIndex counts leading zero bits, which is also how many extra
                            // bytes follow: a first byte of 0x40 has one extra byte.
                            var maskIndex = 0
                            var varintEnd: Int
                            var value: Long

                            while (true) {
                                if (maskIndex >= 8) {
                                    value = 0L
                                    varintEnd = readIndex
                                    break
                                }

                                val lengthMask = 1 shl (7 - maskIndex)

                                if ((scratch.data[byteIndex].toInt() and lengthMask) == 0) {
                                    maskIndex++
                                    continue
                                }

                                varintEnd = readIndex + maskIndex
                                data.readScratch(input, varintEnd)

                                // The marker bit is cleared and the extra bytes are appended
                                // big-endian: 0x41 0x02 gives 0x0102, which is 258.
                                value = (lengthMask.inv() and (scratch.data[byteIndex].toInt() and 0xFF)).toLong()

                                while (readIndex < varintEnd) {
                                    value = (value shl 8) or (scratch.data[readIndex].toInt() and 0xFF).toLong()
                                    readIndex++
                                }

                                // Sizes after the first are stored as signed differences.
                                if (sampleIndex > 0) {
                                    // Subtracting the bias makes the value signed: for one byte
                                    // the bias is 63, so 0xC0 (64) means +1 and 0x80 (0) means
                                    // -63.
                                    value -= (1L shl (maskIndex * 7 + 6)) - 1L
                                }

                                break
                            }

                            // A size outside the Int range throws before the conversion below
                            // could wrap it.
                            if (value < -2147483648L || value > 2147483647L) {
                                throw MediaParseException.createMalformed(null, "EBML lacing sample size out of range.")
                            }

                            var sampleSize = value.toInt()
                            val latestSizes = data.blockSampleSizes

                            if (sampleIndex != 0) {
                                sampleSize += latestSizes[sampleIndex - 1]
                            }

                            latestSizes[sampleIndex] = sampleSize
                            totalSize += sampleSize
                            sampleIndex++
                            byteIndex = varintEnd
                        }
                    } else {
                        throw MediaParseException.createMalformed(null, "Unexpected lacing value: $lacing")
                    }
                }

                val header = scratch.data
                // The first byte is sign-extended, so the timecode is a signed 16-bit offset:
                // bytes 0xFF 0xFE give -2.
                val timecode = (header[0].toInt() shl 8) or (header[1].toInt() and 0xFF)

                // A block's time is its scaled offset added to the cluster time, so the cluster
                // time element must come before the cluster's blocks.
                data.blockTimeUs = data.scaleTimecodeToUs(timecode.toLong()) + data.clusterTimecodeUs
                // A block is flagged when its track has type 1, or when it is a 163 block with the
                // top bit of its flags byte set.
                data.blockFlags =
                    if (track.type == 1 || (id == 163 && (scratch.data[2].toInt() and 0x80) == 128)) 1 else 0

                data.blockState = 2
                data.blockSampleIndex = 0
            }

            // For 163 blocks each sample is committed right away, and the state returns to 0 when
            // they are all written.
            if (id == 163) {
                while (data.blockSampleIndex < data.blockSampleCount) {
                    val size = data.writeSampleData(input, track, data.blockSampleSizes[data.blockSampleIndex], false)
                    // Spaces samples by the track's default duration: sample 2 with 20000000 ns
                    // lands 40000 µs after the block time.
                    val timeUs = data.blockSampleIndex * track.defaultSampleDurationNs / 1000 + data.blockTimeUs

                    data.commitSample(track, timeUs, data.blockFlags, size, 0)

                    data.blockSampleIndex++
                }

                data.blockState = 0
                return
            }

            // For 161 blocks the written sizes are stored back and blockState stays 2; the 165
            // branch below acts only while the state is 2.
            while (data.blockSampleIndex < data.blockSampleCount) {
                val sizes = data.blockSampleSizes
                sizes[data.blockSampleIndex] = data.writeSampleData(input, track, sizes[data.blockSampleIndex], true)

                data.blockSampleIndex++
            }

            return
        }

        when (id) {
            165 -> {
                if (data.blockState == 2) {
                    val track = tracks.get(data.blockTrackNumber) as MkvTrack?
                    val additionalData = data.blockAdditionalData

                    // Additional data is kept only for additional id 4 on a "V_VP9" track; any
                    // other case skips the bytes. The !! throws if the block's track is missing.
                    if (data.blockAdditionalId == 4 && "V_VP9" == track!!.codecId) {
                        additionalData.reset(contentSize)
                        input.readFully(additionalData.data, 0, contentSize)
                        return
                    }

                    input.skipFully(contentSize)
                }
            }

            16877 -> {
                data.assertInTrackEntry(id)
                val track = data.currentTrack
                val type = track.blockAddIdType

                // Only these two block-add types have their bytes kept, as the track's
                // dolbyVisionConfigBytes; any other type is skipped.
                if (type != 1685485123 && type != 1685480259) {
                    input.skipFully(contentSize)
                    return
                }

                val bytes = ByteArray(contentSize)
                track.dolbyVisionConfigBytes = bytes
                input.readFully(bytes, 0, contentSize)
            }

            16981 -> {
                data.assertInTrackEntry(id)
                val bytes = ByteArray(contentSize)
                data.currentTrack.sampleStrippedBytes = bytes
                input.readFully(bytes, 0, contentSize)
            }

            // The key id is read before the track-entry check, so the bytes are consumed even if
            // that check then throws.
            18402 -> {
                val contentEncKeyId = ByteArray(contentSize)

                input.readFully(contentEncKeyId, 0, contentSize)
                data.assertInTrackEntry(id)
                data.currentTrack.encryptionData = EncryptionData(1, 0, 0, contentEncKeyId)
            }

            // Right-aligns the id in a zero-filled four-byte buffer: two bytes 0x12 0x34 become 00
            // 00 12 34, read as 4660.
            21419 -> {
                Arrays.fill(seekIdBuffer.data, 0.toByte())
                input.readFully(seekIdBuffer.data, 4 - contentSize, contentSize)
                seekIdBuffer.setPosition(0)
                data.seekEntryId = seekIdBuffer.readUnsignedInt().toInt()
            }

            25506 -> {
                data.assertInTrackEntry(id)
                val bytes = ByteArray(contentSize)
                data.currentTrack.codecPrivate = bytes
                input.readFully(bytes, 0, contentSize)
            }

            30322 -> {
                data.assertInTrackEntry(id)
                val bytes = ByteArray(contentSize)
                data.currentTrack.projectionData = bytes
                input.readFully(bytes, 0, contentSize)
            }

            else -> {
                throw MediaParseException.createMalformed(null, "Unexpected id: $id")
            }
        }
    }

    /**
     * Keeps only the controllers that apply to spec, combines their tracked constraint streams
     * into one, and drops repeated values from the result.
     */
    fun trackConstraints(spec: TaskSpec): ValueStream {
        val controllers = delegate as ArrayList<*>
        val streams = controllers
            .filter { (it as ConstraintController).hasConstraint(spec) }
            .map { (it as ConstraintController).track(spec.constraints) }
        val streamArray = streams.toList().toTypedArray()
        return StreamOps.dropRepeats(CombinedStream(streamArray, 1))
    }

    @Throws(IOException::class)
    fun writeMessage(fieldNumber: Int, value: Any, schema: MessageSchema) {
        val writer = delegate as CodedWriter
        val message = value as SerializableMessage

        // Length-delimited wire type.
        writer.writeTag(fieldNumber, 2)
        // The length prefix is the message's serialized size, which must match the bytes writeTo
        // writes next.
        writer.writeVarint32(message.serializedSize(schema))

        // Passing this lets the schema write nested fields back through this wrapper and its
        // writer.
        schema.writeTo(message, this)
    }

    /**
     * Builds a new AssembledComponent from the bundle's current fields on each call; nothing is
     * cached.
     */
    override fun get(): Any {
        val bundle = delegate as DependencyBundle

        return AssembledComponent(
            bundle.firstRepository as Repository, bundle.secondRepository as Repository,
            bundle.thirdRepository as Repository, bundle.fourthRepository as Repository,
            bundle.firstMapper as Mapper, bundle.secondMapper as Mapper, bundle.config as ComponentConfig
        )
    }

    /**
     * Turns one event's pointers into changes that pair each pointer's current state with its last
     * known one, and updates the stored state for the next event.
     */
    fun rebuildIndex(event: UndoNode, mapper: PositionMapper): PointerChangeBatch {
        val previous = delegate as LongSparseMap
        val changes = LongSparseMap((event.events as List<*>).size)
        val events = event.events as List<*>
        val size = events.size

        for (index in 0 until size) {
            val pointer = events[index] as PointerData
            val pointerId = pointer.id
            // The map keeps snapshots only of pointers that are down, as the update at the end of
            // the loop shows.
            val snapshot = previous.get(pointerId) as PointerSnapshot?

            val previousUptime: Long
            val previousPosition: Long
            val previouslyDown: Boolean

            // A pointer with no snapshot is new: its previous time and position equal its current
            // ones and it counts as not previously down.
            if (snapshot == null) {
                previousUptime = pointer.uptime
                previousPosition = pointer.position
                previouslyDown = false
            } else {
                previousUptime = snapshot.uptime
                previouslyDown = snapshot.down
                // The stored position is in screen space, so it is mapped into local space to
                // match the position of the current pointer.
                previousPosition = mapper.toLocal(snapshot.screenPosition)
            }

            val key = pointer.id
            changes.put(
                PointerChange(
                    key, pointer.uptime, pointer.position, pointer.down, pointer.pressure,
                    previousUptime, previousPosition, previouslyDown, pointer.type, pointer.history,
                    pointer.scrollDelta, pointer.originalPosition, pointer.hover, pointer.flags
                ),
                key
            )

            // Pointer 7 going down stores a snapshot; when it comes up, its change reports
            // previouslyDown true and the snapshot is removed.
            val down = pointer.down
            if (down) {
                previous.put(PointerSnapshot(pointer.uptime, pointer.screenPosition, down), pointerId)
            } else {
                previous.remove(pointerId)
            }
        }

        return PointerChangeBatch(changes, event)
    }

    /**
     * One SharedFactory built with 1 is shared by all instances.
     */
    companion object {
        @JvmField
        val sharedFactory = SharedFactory(1)

    }
}
