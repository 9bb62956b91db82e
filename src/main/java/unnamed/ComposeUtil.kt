/*
 * Collects unrelated static helpers in the companion of an abstract class whose only instance
 * members are two abstract recording hooks. The helpers cover audio syncframe sizes, subtitle cue
 * emission over event times, a least-squares fit of degree at most 2, CPU architecture detection
 * from bundled native libraries, prefix grouping of keyset primitives, serialization mode
 * selection, reflective lookup and invocation of composable methods, and hand-written composition
 * functions for a widget preview card, buttons, labels, a map marker and a reviews header. The
 * composition functions share one protocol: open a restart group, fold per-parameter change bits
 * into a dirty mask, run or skip the body, then register a restart block that reruns with the same
 * arguments. invokeComposable calls findComposableMethod, which relies on findMethod, and then
 * hands the method to invokeComposableMethod. detectArch calls reportArchDetails to send its
 * diagnostics.
 */
package unnamed

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.text.TextUtils
import android.util.Log

import androidx.compose.ui.Modifier

import com.google.android.gms.maps.model.LatLng

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.util.Arrays
import java.util.regex.Pattern

import widget.dd.com.overdrop.free.R

/**
 * Subclasses supply the two recording hooks; every other member sits in the companion and is
 * called without an instance.
 */
abstract class ComposeUtil {

    abstract fun recordEvent(name: String, code: Int, vararg args: Any?)

    abstract fun recordMessage(code: Int, message: String)

    companion object {
        @JvmField
        val DEFAULT_FLAGS: Int = 0

        @JvmField
        val BLOCKS_PER_SYNCFRAME: IntArray = intArrayOf(1, 2, 3, 6)

        // Indexed by the sample-rate code in syncframeSize, which accepts only codes 0..2 and
        // picks its size formula by comparing the looked-up rate with 44100 and 32000.
        @JvmField
        val SAMPLE_RATES: IntArray = intArrayOf(48000, 44100, 32000)

        // Each entry is half the SAMPLE_RATES entry at the same index, for example 48000 and 24000
        // at index 0.
        @JvmField
        val SAMPLE_RATES_HALF: IntArray = intArrayOf(24000, 22050, 16000)

        @JvmField
        val CHANNEL_COUNTS: IntArray = intArrayOf(2, 1, 2, 3, 3, 4, 4, 5)

        // Holds 19 entries, one for each pair of frame-size codes. syncframeSize reads it at
        // frameSizeCode / 2 for the rates other than 44100, so it must stay aligned index for
        // index with SYNCFRAME_SIZES_44_1, which has the same length.
        @JvmField
        val BITRATES: IntArray = intArrayOf(
            32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 384, 448, 512, 576, 640
        )

        // Syncframe sizes in 16-bit words for the 44.1 kHz sample rate
        @JvmField
        val SYNCFRAME_SIZES_44_1: IntArray = intArrayOf(
            69, 87, 104, 121, 139, 174, 208, 243, 278, 348, 417, 487, 557, 696, 835, 975, 1114, 1253, 1393
        )

        // Kotlin runs companion initializers and init blocks in declaration order, so these
        // constructions happen before LEADING_CONTENT and the fields after it are assigned.
        init {
            ComposableContent(LambdaSet(23), false, 866784315)
            ComposableContent(LambdaSet(24), false, 1714259275)
            ComposableContent(LambdaGroup(24), false, -1836397928)
            ComposableContent(LambdaSet(25), false, -1406416085)
            ComposableContent(LambdaSet(26), false, 566090785)
        }

        @JvmField
        val LEADING_CONTENT: ComposableContent = ComposableContent(LambdaSet(27), false, -1624772335)

        @JvmField
        val ICON_CONTENT: ComposableContent = ComposableContent(LambdaGroup(25), false, 939725476)

        @JvmField
        val TRAILING_CONTENT: ComposableContent = ComposableContent(LambdaSet(28), false, -1341284559)

        @JvmField
        val EMPTY_DESCRIPTORS: Array<ItemDescriptor> = arrayOf()

        @JvmField
        val EMPTY_STATE: EmptyState = EmptyState()

        @JvmField
        val EMPTY_EFFECT: EmptyEffect = EmptyEffect()

        @JvmField
        val MODE_SELECTOR: ModeSelector = ModeSelector(1)

        @JvmField
        val BOUNDED_POOL: BoundedPool = BoundedPool(10)

        // Emits the cues active at the index-th event time as one TimedCues that lasts until the
        // next event time. Nothing is emitted when no cues are active there, or when the next
        // event time is not later (a duration of 0 or less). The last index has no following event
        // to close its span, so non-empty cues there go to Preconditions.fail() and the method
        // returns without output. Example: event times 0, 2000, 5000 and index 1 with cues present
        // give TimedCues(2000, 3000, cues).
        @JvmStatic
        fun emitCuesForEvent(subtitle: SubtitleTrack, index: Int, output: CueConsumer) {
            val eventTime = subtitle.eventTime(index)
            val cues = subtitle.cuesAt(eventTime)
            if (!cues.isEmpty()) {
                if (index == subtitle.eventTimeCount() - 1) {
                    Preconditions.fail()
                    return
                }
                val duration = subtitle.eventTime(index + 1) - subtitle.eventTime(index)
                if (duration > 0L) {
                    output.accept(TimedCues(eventTime, duration, cues))
                }
            }
        }

        // Least squares polynomial fit of degree at most 2 using QR decomposition
        @JvmStatic
        fun polyFitLeastSquares(x: FloatArray, y: FloatArray, sampleCount: Int, coefficients: FloatArray) {
            // An empty sample set cannot fix any coefficient, so it is rejected before any array
            // is sized from sampleCount.
            if (sampleCount == 0) {
                ArgumentErrors.illegalArgument("At least one point must be provided")
            }
            // The degree is capped so the system is never underdetermined: 1 sample gives degree 0
            // (a constant), 2 samples give degree 1 (a line), and 3 or more give degree 2.
            // coefficients must hold at least degree + 1 entries; entries above degree are not
            // written.
            var degree = 2
            if (2 >= sampleCount) {
                degree = sampleCount - 1
            }
            val terms = degree + 1
            // Row i of a holds x raised to the power i for every sample, built by multiplying the
            // previous row by x. For x = [2, 3] and degree 1, a is [[1, 1], [2, 3]].
            val a = Array(terms) { FloatArray(sampleCount) }
            for (h in 0 until sampleCount) {
                a[0][h] = 1.0f
                for (i in 1 until terms) {
                    val value = a[i - 1][h] * x[h]
                    a[i][h] = value
                }
            }
            // Classical Gram-Schmidt: q receives orthonormal vectors and r the upper-triangular
            // factor, so that each row a[h] equals the sum over j of r[j][h] times q[j].
            val q = Array(terms) { FloatArray(sampleCount) }
            val r = Array(terms) { FloatArray(terms) }
            for (j in 0 until terms) {
                val qj = q[j]
                val aj = a[j]
                // q[j] starts as a copy of a[j] and then loses its component along each earlier
                // q[h]. Because those earlier vectors already have unit length, dot(qj, qh) is
                // exactly the projection coefficient to subtract.
                System.arraycopy(aj, 0, qj, 0, sampleCount)
                for (h in 0 until j) {
                    val qh = q[h]
                    val projection = dot(qj, qh)
                    for (k in 0 until sampleCount) {
                        qj[k] -= qh[k] * projection
                    }
                }
                // A near-zero norm means a[j] is almost a combination of earlier rows, as happens
                // when x values repeat. Clamping the norm to 1e-6 keeps the division finite, so
                // such input raises no error.
                var norm = Math.sqrt(dot(qj, qj).toDouble()).toFloat()
                if (norm < 1.0e-6f) {
                    norm = 1.0e-6f
                }
                val inverse = 1.0f / norm
                for (h in 0 until sampleCount) {
                    qj[h] *= inverse
                }
                val rj = r[j]
                // Row j of r is zero left of the diagonal and q[j]·a[h] from the diagonal
                // rightward. dot takes its length from its first operand, here sampleCount for
                // both vectors.
                for (h in 0 until terms) {
                    rj[h] = if (h < j) 0.0f else dot(qj, a[h])
                }
            }
            // Back substitution solves R·c = Qᵀ·y from the highest coefficient down: each row
            // starts from q[i]·y, subtracts the already solved coefficients k > i weighted by
            // r[i][k], then divides by r[i][i]. Example: the points (0, 1) and (1, 3) give degree
            // 1, r = [[√2, 1/√2], [0, 1/√2]], coefficients[1] = 2 and then coefficients[0] = (4/√2
            // − 2/√2) / √2 = 1.
            var i = degree
            while (-1 < i) {
                var value = dot(q[i], y)
                val ri = r[i]
                val next = i + 1
                // For the highest coefficient, next exceeds degree and nothing is subtracted;
                // otherwise k walks from degree down to i + 1.
                if (next <= degree) {
                    var k = degree
                    while (true) {
                        value -= ri[k] * coefficients[k]
                        if (k == next) {
                            break
                        }
                        k--
                    }
                }
                coefficients[i] = value / ri[i]
                i--
            }
        }

        // Reads the Android Context from the composition locals and returns a NavigationController
        // obtained through rememberSaveable. The saver and the remembered factory are both built
        // from that context. After the controller is obtained, each given navigator is added to
        // its provider. This happens on every composition that reaches this call, not only when
        // the controller is created, so addNavigator receives the same navigators again on each
        // recomposition.
        @JvmStatic
        fun rememberNavigationController(navigators: Array<NavigationNavigator>, composer: ComposeContext): NavigationController {
            val contextKey = AndroidLocals.context
            val runtime = composer as ComposeRuntime
            val context = runtime.consume(contextKey) as Context
            // rememberSaveable receives a copy of the array as its inputs, so later writes to the
            // caller's array do not alter the inputs it holds.
            val inputs = Arrays.copyOf(navigators, navigators.size)
            val saver = SaverImpl(PropertyUpdateMore(0.toByte(), 6), ContextLambda(29, context))
            val changed = runtime.changedInstance(context)
            var factory = runtime.rememberedValue()
            // The factory is rebuilt when the context instance differs from the one seen in the
            // previous composition, or when no value has been remembered yet.
            if (changed || factory === ComposeMarkers.EMPTY) {
                factory = ContextFactory(context, 6)
                runtime.updateRememberedValue(factory)
            }
            val controller = SaveableRemember.rememberSaveable(inputs, saver, factory as Function0<*>, runtime, 0, 4) as NavigationController
            for (navigator in navigators) {
                controller.state.provider.addNavigator(navigator)
            }
            return controller
        }

        // Packs width and height into one long, width in the high 32 bits
        @JvmStatic
        fun packedSize(bounds: Bounds): Long {
            // Places the raw IEEE-754 bits of the width in the upper 32 bits and those of the
            // height in the lower 32. The mask on the height is needed because toLong
            // sign-extends, and a negative height would otherwise fill the width half with ones.
            // Example: bounds 0..100 wide and 0..50 high give 0x42C80000 shifted up, ORed with
            // 0x42480000.
            val width = bounds.right - bounds.left
            val height = bounds.bottom - bounds.top
            val widthBits = width.toRawBits().toLong()
            return (height.toRawBits().toLong() and 0xffffffffL) or (widthBits shl 32)
        }

        // Picks the writing mode from the descriptor's kind, in this order: any polymorphic kind,
        // then list, then map, and every other kind as an object.
        @JvmStatic
        fun switchMode(json: JsonFormat, descriptor: Descriptor): EncodeMode {
            val kind = descriptor.kind()
            if (kind is PolymorphicKindMarker) {
                return EncodeMode.POLY_OBJ
            }
            if (kind == StructureKinds.LIST) {
                return EncodeMode.LIST
            }
            if (kind == StructureKinds.MAP) {
                // The map key is element 0. It is first unwrapped through carrierDescriptor, so an
                // inline key class is judged by the type it wraps. A null result makes the !!
                // throw NullPointerException.
                val keyDescriptor = carrierDescriptor(descriptor.elementDescriptor(0), json.serializersModule)!!
                val keyKind = keyDescriptor.kind()
                // Only primitive or enum keys are accepted; any other key kind throws the
                // exception built by SharedUi.invalidKeyKind.
                if (keyKind !is PrimitiveKindMarker && keyKind != SerialKinds.ENUM) {
                    throw SharedUi.invalidKeyKind(keyDescriptor)
                }
                return EncodeMode.MAP
            }
            return EncodeMode.OBJ
        }

        // Emits every cue span relative to range.startTimeUs. Spans from the start time onward are
        // emitted first. When outputAllCues is set, the spans before the start follow. Example:
        // event times 0, 1000, 3000 and a start of 1500 with cues present give TimedCues(1500,
        // 1500) first, then the last event's span if any, then event 0 (0..1000), and last
        // TimedCues(1000, 500). The event straddling the start is thus split in two pieces.
        @JvmStatic
        fun emitAllCues(subtitle: SubtitleTrack, range: OutputRange, output: CueConsumer) {
            val start = range.startTimeUs
            var index = 0
            var startIndex: Int
            // When startTimeUs equals this sentinel, emission begins at index 0 and no partial
            // span is built.
            if (start == -9223372036854775807L) {
                startIndex = 0
            } else {
                // nextEventTimeIndex returns -1 when no later event exists; the count then places
                // startIndex past the end, so the forward loop emits nothing.
                startIndex = subtitle.nextEventTimeIndex(start)
                if (startIndex == -1) {
                    startIndex = subtitle.eventTimeCount()
                }
                // An event that falls exactly on the start time is included by stepping back one
                // index, so its span is emitted whole instead of as a partial piece.
                if (startIndex > 0 && subtitle.eventTime(startIndex - 1) == start) {
                    startIndex--
                }
            }
            var emittedPartial = false
            // The partial piece runs from the start time up to the next event time, carrying the
            // cues active at the start time. emittedPartial records that the event before
            // startIndex has already had its later part emitted.
            if (start != -9223372036854775807L && startIndex < subtitle.eventTimeCount()) {
                val cues = subtitle.cuesAt(start)
                val eventTime = subtitle.eventTime(startIndex)
                if (!cues.isEmpty()) {
                    val startUs = range.startTimeUs
                    if (startUs < eventTime) {
                        output.accept(TimedCues(startUs, eventTime - startUs, cues))
                        emittedPartial = true
                    }
                }
            }
            // Each remaining event from startIndex to the end is emitted through emitCuesForEvent,
            // including its handling of the last index.
            var current = startIndex
            while (current < subtitle.eventTimeCount()) {
                emitCuesForEvent(subtitle, current, output)
                current++
            }
            // Stepping startIndex back when a partial piece was emitted keeps the straddling event
            // out of the whole-event loop below; its earlier part is emitted separately
            // afterwards.
            if (range.outputAllCues) {
                if (emittedPartial) {
                    startIndex--
                }
                while (index < startIndex) {
                    emitCuesForEvent(subtitle, index, output)
                    index++
                }
                // The straddling event's earlier part runs from its own event time to the start
                // time, so the two pieces together cover the whole span with the same cues.
                if (emittedPartial) {
                    val cues = subtitle.cuesAt(start)
                    val eventTime = subtitle.eventTime(startIndex)
                    val duration = start - subtitle.eventTime(startIndex)
                    output.accept(TimedCues(eventTime, duration, cues))
                }
            }
        }

        // Writes each byte as C-style escaped text. Quotes, the backslash and the named control
        // characters get two-character escapes, printable ASCII from 32 to 126 is copied as is,
        // and every other byte becomes a backslash followed by three octal digits. The builder is
        // sized to the byte count and grows as escapes lengthen the text.
        @JvmStatic
        fun escapeBytes(bytes: ByteSequence): String {
            val builder = StringBuilder(bytes.size())
            for (i in 0 until bytes.size()) {
                val b = bytes.byteAt(i).toInt()
                when (b) {
                    34 -> builder.append("\\\"")
                    39 -> builder.append("\\'")
                    92 -> builder.append("\\\\")
                    7 -> builder.append("\\a")
                    8 -> builder.append("\\b")
                    9 -> builder.append("\\t")
                    10 -> builder.append("\\n")
                    11 -> builder.append("\\v")
                    12 -> builder.append("\\f")
                    13 -> builder.append("\\r")
                    else -> {
                        // Bytes are signed, so values at or above 0x80 arrive negative and fail
                        // this range test, falling through to the octal branch.
                        if (b >= 32 && b <= 126) {
                            builder.append(b.toChar())
                        } else {
                            // Octal escape
                            builder.append('\\')
                            // The three digits take bits 7-6, 5-3 and 2-0 of the low byte, and
                            // adding 48 turns each into an ASCII digit. The masks make this work
                            // for negative input: byte 0xFF arrives as -1 and gives \377, while
                            // byte 0 gives \000.
                            builder.append((((b ushr 6) and 3) + 48).toChar())
                            builder.append((((b ushr 3) and 7) + 48).toChar())
                            builder.append(((b and 7) + 48).toChar())
                        }
                    }
                }
            }
            return builder.toString()
        }

        // Groups the primitives of all enabled keyset entries by their output prefix. Each entry's
        // primitive is created through the factory and paired with its id. Entries sharing a
        // prefix share one list, in keyset order, and grouping relies on the equals and hashCode
        // of ByteArrayWrapper. Entries in any other status are skipped, and an empty keyset yields
        // an empty index. Any exception from the factory propagates to the caller.
        @JvmStatic
        @Throws(GeneralSecurityException::class)
        fun buildPrefixSet(keyset: KeysetView, factory: PrimitiveFactory): PrefixedPrimitiveSet? {
            val map = HashMap<Any?, Any?>()
            for (i in 0 until (keyset.entries as List<*>).size) {
                val entry = keyset.entryAt(i)
                // Only enabled entries contribute; every other status is left out of both the map
                // and the size check below.
                if (entry.status == KeyStatus.ENABLED) {
                    val key = entry.key
                    val prefix: ByteArrayWrapper
                    // LegacyKey and PrefixedKey each report their own output prefix; a key of any
                    // other class cannot be placed and ends the whole build with an exception.
                    if (key is LegacyKey) {
                        prefix = key.outputPrefix()
                    } else {
                        if (key !is PrefixedKey) {
                            val name = key.javaClass.name
                            val parameters = key.parameters().toString()
                            // The 59 extra characters are the combined length of the two literal
                            // pieces, 42 for the first and 17 for the second, so the builder needs
                            // no resizing.
                            val capacity = name.length + 59 + parameters.length
                            val message = MiscUtil.joinInto(StringBuilder(capacity), "Cannot get output prefix for key of class ", name,
                                " with parameters ", parameters)
                            throw GeneralSecurityException(message)
                        }
                        prefix = key.outputPrefix()
                    }
                    // The primitive is created before the prefix length is checked, so the factory
                    // still runs for an entry whose prefix is then rejected.
                    val primitive = factory.create(entry) as PrimitiveInstance
                    val id = entry.id
                    val identified = IdentifiedPrimitive(primitive, id)
                    val prefixBytes = prefix.bytes
                    // Only prefixes of 0 or 5 bytes are accepted; any other length makes the
                    // method call ArgChecks.fail and return null, discarding all groups built so
                    // far.
                    if (prefixBytes.size != 0 && prefixBytes.size != 5) {
                        ArgChecks.fail("PrefixMap only supports 0 and 5 byte prefixes")
                        return null
                    }
                    val list: MutableList<Any?>
                    // The first entry with a given prefix creates its list and later entries
                    // append to it, so duplicate prefixes are kept together rather than replaced.
                    if (map.containsKey(prefix)) {
                        @Suppress("UNCHECKED_CAST")
                        list = map[prefix] as MutableList<Any?>
                    } else {
                        list = ArrayList()
                        map[prefix] = list
                    }
                    list.add(identified)
                }
            }
            // The set is built only when the keyset has no annotation stored under the Updaters
            // class. The primary entry is also passed through the factory, so a factory failure
            // for it propagates before the set is returned. With such an annotation, the method
            // calls Failures.unsupported and returns null.
            if ((keyset.annotations as Map<*, *>)[Updaters::class.java] == null) {
                val primary = factory.create(keyset.primary()) as PrimitiveInstance
                keyset.primary()
                val index = PrefixIndex(map)
                return PrefixedPrimitiveSet(index)
            }
            Failures.unsupported()
            return null
        }

        // True for ordinals 1 through 5 of CpuArch. The test depends on the enum's declaration
        // order, so reordering its constants changes which architectures count as known.
        @JvmStatic
        fun isKnownArch(arch: CpuArch): Boolean {
            val ordinal = arch.ordinal
            return ordinal == 1 || ordinal == 2 || ordinal == 3 || ordinal == 4 || ordinal == 5
        }

        // Finds the architecture first from the ELF header of a native library under the app's lib
        // directory. Only when that directory or a matching library is absent does it fall back to
        // the os.arch property and then the Build ABI fields. Each outcome is reported to the
        // optional reporter before the result is returned. A library that cannot be read or parsed
        // gives UNSUPPORTED directly and does not trigger the fallback.
        @JvmStatic
        fun detectArch(context: Context, reporter: EventReporter?): CpuArch {
            val libDir = File(File(context.applicationInfo.dataDir), "lib")
            val exists = libDir.exists()
            // arch starts as X86. It is returned both for ELF machine value 3 and for the i686 or
            // x86 property branch below, which assigns nothing and keeps this value.
            var arch = CpuArch.X86
            val arm7 = CpuArch.ARM7
            val x8664 = CpuArch.X86_64
            val arm64 = CpuArch.ARM64
            val riscv64 = CpuArch.RISCV64
            val unknown = CpuArch.UNKNOWN
            val unsupported = CpuArch.UNSUPPORTED
            val detected: CpuArch
            if (!exists) {
                reporter?.report(5017, "No lib/")
                detected = unknown
            } else {
                // Pattern flag 2 is Pattern.CASE_INSENSITIVE, so upper-case .SO names also match.
                // listFiles gives no ordering guarantee, so files[0] is whichever match the file
                // system returns first.
                val files = libDir.listFiles(RegexFileFilter(Pattern.compile(".*\\.so$", 2)))
                if (files != null && files.size != 0) {
                    detected = try {
                        // use closes the stream on every path, including when read throws.
                        FileInputStream(files[0]).use { stream ->
                            // Read the ELF header to find the machine type
                            val header = ByteArray(20)
                            // A file shorter than 20 bytes cannot hold the machine field at
                            // offsets 18 and 19, so it is treated as unsupported.
                            if (stream.read(header) != 20) {
                                unsupported
                            } else {
                                val machine = byteArrayOf(0, 0)
                                // A header whose byte 5 equals 2 is reported with its raw bytes
                                // and treated as unsupported rather than parsed.
                                if (header[5].toInt() == 2) {
                                    reportArchDetails(header, null, reporter)
                                    unsupported
                                } else {
                                    // The two bytes are swapped before getShort, which reads
                                    // big-endian, so the field is read little-endian. Example:
                                    // header[18] = 0xB7 and header[19] = 0x00 give the bytes
                                    // [0x00, 0xB7], read as 183, which maps to ARM64.
                                    machine[0] = header[19]
                                    machine[1] = header[18]
                                    when (ByteBuffer.wrap(machine).getShort().toInt()) {
                                        3 -> arch
                                        40 -> arm7
                                        62 -> x8664
                                        183 -> arm64
                                        243 -> riscv64
                                        else -> {
                                            reportArchDetails(header, null, reporter)
                                            unsupported
                                        }
                                    }
                                }
                            }
                        }
                    } catch (e: IOException) {
                        reportArchDetails(null, e.toString(), reporter)
                        unsupported
                    }
                } else {
                    reporter?.report(5017, "No .so")
                    detected = unknown
                }
            }
            // This path is taken only when no library could be checked; an UNSUPPORTED result from
            // the ELF path is final.
            if (detected == unknown) {
                val known = HashSet(Arrays.asList("i686", "armv71"))
                var property: String? = System.getProperty("os.arch")
                // The property is kept only when it equals one of the two known values exactly,
                // since the set lookup is case-sensitive; otherwise it is replaced by the first
                // supported ABI or the older ABI fields.
                if (TextUtils.isEmpty(property) || !known.contains(property)) {
                    var found = false
                    try {
                        // SUPPORTED_ABIS is read through reflection. A missing or inaccessible
                        // field is reported, and the method then falls through to CPU_ABI.
                        val abis = Build::class.java.getField("SUPPORTED_ABIS").get(null) as Array<String>?
                        if (abis != null && abis.size > 0) {
                            property = abis[0]
                            found = true
                        }
                    } catch (e: NoSuchFieldException) {
                        reporter?.reportError(2024, 0L, e)
                    } catch (e: IllegalAccessException) {
                        reporter?.reportError(2024, 0L, e)
                    }
                    // CPU_ABI2 is consulted only when CPU_ABI is null, not when it is an empty
                    // string.
                    if (!found) {
                        property = Build.CPU_ABI
                        if (property == null) {
                            property = Build.CPU_ABI2
                        }
                    }
                }
                // TextUtils.isEmpty is true for both null and "", so either value leads to an
                // UNSUPPORTED result with a diagnostic report.
                if (TextUtils.isEmpty(property)) {
                    reportArchDetails(null, "Empty dev arch", reporter)
                    arch = unsupported
                } else if (!property.equals("i686", ignoreCase = true) && !property.equals("x86", ignoreCase = true)) {
                    if (property.equals("x86_64", ignoreCase = true)) {
                        arch = x8664
                    } else if (property.equals("arm64-v8a", ignoreCase = true)) {
                        arch = arm64
                    } else if (property.equals("armeabi-v7a", ignoreCase = true) || property.equals("armv71", ignoreCase = true)) {
                        arch = arm7
                    } else if (property.equals("riscv64", ignoreCase = true)) {
                        arch = riscv64
                    } else {
                        reportArchDetails(null, property, reporter)
                        arch = unsupported
                    }
                }
            } else {
                arch = detected
            }
            reporter?.report(5018, arch.name)
            return arch
        }

        // Adds the supplied value only when it is neither null nor empty. A non-null result that
        // is not a String fails the cast with ClassCastException.
        @JvmStatic
        fun addIfNotEmpty(list: ArrayList<Any?>, supplier: StringSupplier) {
            val value = supplier.supply() as String?
            if (!TextUtils.isEmpty(value)) {
                list.add(value)
            }
        }

        // Builds one diagnostic string of "key:value;" parts and sends it under code 4007; without
        // a reporter it does nothing. The parts are, in order, os.arch, the supported ABI list
        // when reflection succeeds, CPU_ABI, CPU_ABI2, the ELF header bytes when given, and the
        // detail text when given.
        @JvmStatic
        fun reportArchDetails(header: ByteArray?, detail: String?, reporter: EventReporter?) {
            if (reporter == null) {
                return
            }
            val builder = StringBuilder("os.arch:")
            builder.append(System.getProperty("os.arch"))
            builder.append(";")
            // A reflection failure here only drops the supported_abis part; the remaining parts
            // are still written.
            try {
                val abis = Build::class.java.getField("SUPPORTED_ABIS").get(null) as Array<String>?
                if (abis != null) {
                    builder.append("supported_abis:")
                    builder.append(Arrays.toString(abis))
                    builder.append(";")
                }
            } catch (e: NoSuchFieldException) {
            } catch (e: IllegalAccessException) {
            }
            builder.append("CPU_ABI:")
            builder.append(Build.CPU_ABI)
            builder.append(";CPU_ABI2:")
            builder.append(Build.CPU_ABI2)
            builder.append(";")
            // Arrays.toString prints the header as signed decimal bytes, so bytes at or above 0x80
            // appear negative.
            if (header != null) {
                builder.append("ELF:")
                builder.append(Arrays.toString(header))
                builder.append(";")
            }
            if (detail != null) {
                StringAppends.appendAll(builder, "dbg:", detail, ";")
            }
            reporter.report(4007, builder.toString())
        }

        // Composes a skeleton preview card scaled by scale. An outer clipped, bordered box holds a
        // column spaced 8·scale. Its first child is a box stacking shadow layers, the placeholder
        // image, and a header row of two title bars plus three dots. The column then holds a
        // details card with two rows of two weighted icons, and a footer with a line and a
        // nativePreview. Each node is opened with startReusableNode and closed by a matching
        // end(true); changing the nesting means keeping those pairs balanced.
        @JvmStatic
        fun widgetPreviewCard(modifier: Modifier, scale: Float, state: WidgetPreviewState, composer: ComposeContext, changed: Int) {
            val rectangle = BasicShapes.RECTANGLE
            val rowAlignment = Alignments.verticalCenter
            val columnAlignment = Alignments.horizontalStart
            val runtime = composer as ComposeRuntime
            runtime.startRestartGroup(-843363677)
            // Only the state slot is compared here: 256 when its instance changed, 128 when not.
            // The modifier and scale slots come only from the caller's changed bits.
            val dirty = changed or (if (runtime.changedInstance(state)) 256 else 128)
            // The body is skipped only when the bits under 0x93 equal 0x92, meaning the caller
            // marked modifier and scale unchanged and the state instance is the same. Example:
            // changed = 0x12 and the same state give 0x92 and skip; changed = 0 gives 0x80 and
            // runs the body.
            if (runtime.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                val theme = ComposeHelpers.collectAsState(state.themeFlow, runtime)
                val context = runtime.consume(AndroidLocals.context) as Context
                // The 8 dp spacing is remembered on first composition and then reused as is; it
                // later sets the gap between the details card's children.
                var rememberedSpacing = runtime.rememberedValue()
                if (rememberedSpacing === ComposeMarkers.EMPTY) {
                    rememberedSpacing = DpValue(8.0f)
                    runtime.updateRememberedValue(rememberedSpacing)
                }
                val listSpacing = (rememberedSpacing as DpValue).value
                val cardShape = Shapes.rounded(15.0f)
                val cardModifier = PaddingModifiers.paddingSymmetric(
                    BorderModifiers.border(PointerAndClip.clip(modifier, cardShape), 1.0f,
                        (runtime.consume(ThemeLocals.colors) as ThemeColors).outline, cardShape), 4.0f, 12.0f)
                val center = Alignments.center
                val outerPolicy = BoxLayout.measurePolicy(center, false)
                val outerHash = runtime.compoundKeyHash
                val outerLocals = runtime.currentLocalMap()
                val outerModifier = KindSupport.materialize(runtime, cardModifier)
                val constructor = NodeSetters.constructor
                runtime.startReusableNode()
                // The 64-bit compound key hash is folded into 32 bits by XORing its upper half
                // into its lower half before the conversion to Int; every node below repeats this.
                val outerKey = (outerHash xor (outerHash ushr 32)).toInt()
                // While the runtime is inserting, a new layout node is created; otherwise the
                // existing node at this position is reused and only its properties are updated.
                if (runtime.inserting) {
                    runtime.createNode(constructor)
                } else {
                    runtime.useNode()
                }
                val setPolicy = NodeSetters.setMeasurePolicy
                Updaters.setValue(runtime, outerPolicy, setPolicy)
                val setLocals = NodeSetters.setLocalMap
                Updaters.setValue(runtime, outerLocals, setLocals)
                val setKeyHash = NodeSetters.setKeyHash
                Updaters.setKeyHash(runtime, outerKey, setKeyHash)
                val applyAction = NodeSetters.applyAction
                Updaters.applyUpdate(runtime, applyAction)
                val setModifier = NodeSetters.setModifier
                Updaters.setValue(runtime, outerModifier, setModifier)
                val columnSpacing = 8.0f * scale
                val mainPolicy = Columns.policy(SpacedArrangement(columnSpacing, true, LambdaSet(0)), columnAlignment, runtime, 0)
                val mainHash = runtime.compoundKeyHash
                val mainKey = (mainHash xor (mainHash ushr 32)).toInt()
                val mainLocals = runtime.currentLocalMap()
                val empty = BaseModifier.INSTANCE
                val mainModifier = KindSupport.materialize(runtime, empty)
                runtime.startReusableNode()
                if (runtime.inserting) {
                    runtime.createNode(constructor)
                } else {
                    runtime.useNode()
                }
                Updaters.setValue(runtime, mainPolicy, setPolicy)
                Updaters.setValue(runtime, mainLocals, setLocals)
                InlineHelpers.updateKeyHash(mainKey, runtime, setKeyHash, runtime, applyAction)
                Updaters.setValue(runtime, mainModifier, setModifier)
                val previewPolicy = BoxLayout.measurePolicy(center, false)
                val previewHash = runtime.compoundKeyHash
                val previewKey = (previewHash xor (previewHash ushr 32)).toInt()
                val previewLocals = runtime.currentLocalMap()
                val previewModifier = KindSupport.materialize(runtime, empty)
                runtime.startReusableNode()
                if (runtime.inserting) {
                    runtime.createNode(constructor)
                } else {
                    runtime.useNode()
                }
                Updaters.setValue(runtime, previewPolicy, setPolicy)
                Updaters.setValue(runtime, previewLocals, setLocals)
                InlineHelpers.updateKeyHash(previewKey, runtime, setKeyHash, runtime, applyAction)
                Updaters.setValue(runtime, previewModifier, setModifier)
                // Stacked card layers behind the preview image: elevation paired with horizontal offset
                val layers = if ((theme.getValue() as ThemeSettings).isDark(context)) {
                    listOf(DpValue(10.0f), DpValue(10.0f), DpValue(18.0f), DpValue(18.0f))
                        .zip(listOf(DpValue(-3.0f), DpValue(-3.0f), DpValue(-6.0f), DpValue(-6.0f)))
                } else {
                    listOf(DpValue(5.0f), DpValue(10.0f), DpValue(15.0f), DpValue(30.0f), DpValue(40.0f))
                        .zip(listOf(DpValue(-2.5f), DpValue(-3.0f), DpValue(-6.0f), DpValue(-10.0f), DpValue(-15.0f)))
                }
                // Each layer is a full-width box with a 4:3 aspect ratio, shifted left by its
                // offset times scale and drawn with a shadow of its elevation times scale.
                // Example: the light theme at scale 2 gives a last layer with elevation 80 and
                // offset -30. The dark theme has four layers and the light theme five.
                runtime.startReplaceGroup(-270772588)
                val layerCount = layers.size
                var layerIndex = 0
                while (layerIndex < layerCount) {
                    val pair = layers[layerIndex]
                    layerIndex++
                    val layerModifier = ComposeHelpers.offset(
                        ComposeHelpers.aspectRatio(SizeModifiers.fillWidth(empty, 1.0f), 1.3333334f),
                        pair.second.value * scale, 0.0f, 2)
                    val elevation = pair.first.value * scale
                    val colorsKey = ThemeLocals.colors
                    val ambientBase = (runtime.consume(colorsKey) as ThemeColors).onBackground
                    // Ambient and spot shadow colors are the background's content color at alpha
                    // 0.4 in dark mode and 0.8 in light mode.
                    val ambient = ColorValue.withAlpha(if ((theme.getValue() as ThemeSettings).isDark(context)) 0.4f else 0.8f, ambientBase)
                    val spotBase = (runtime.consume(colorsKey) as ThemeColors).onBackground
                    BoxLayout.emptyBox(DrawModifiers.shadow(layerModifier, elevation, cardShape, false, ambient,
                        ColorValue.withAlpha(if ((theme.getValue() as ThemeSettings).isDark(context)) 0.4f else 0.8f, spotBase)),
                        runtime, 0)
                }
                runtime.end(false)
                // The placeholder image matches the layers' full width and 4:3 ratio and is
                // clipped to the card shape, so it covers them exactly apart from their offsets.
                val imageModifier = PointerAndClip.clip(ComposeHelpers.aspectRatio(SizeModifiers.fillWidth(empty, 1.0f), 1.3333334f), cardShape)
                StateHelpers.image(ComposeHelpers.painterResource((runtime.consume(ThemeLocals.assets) as PreviewAssets).placeholderRes, runtime, 0),
                    "Placeholder", imageModifier, null, null, 0.0f, null, runtime, 56, 120)
                // The header row is opened inside the preview box, so it is drawn over the image
                // rather than below it.
                val headerModifier = PaddingModifiers.padding(SizeModifiers.fillWidth(empty, 1.0f), 16.0f * scale)
                val headerPolicy = Rows.policy(Arrangements.spread, rowAlignment, runtime, 6)
                val headerHash = runtime.compoundKeyHash
                val headerKey = (headerHash xor (headerHash ushr 32)).toInt()
                val headerLocals = runtime.currentLocalMap()
                val headerMaterialized = KindSupport.materialize(runtime, headerModifier)
                val headerConstructor = NodeSetters.constructor
                runtime.startReusableNode()
                if (runtime.inserting) {
                    runtime.createNode(headerConstructor)
                } else {
                    runtime.useNode()
                }
                val headerSetPolicy = NodeSetters.setMeasurePolicy
                Updaters.setValue(runtime, headerPolicy, headerSetPolicy)
                val headerSetLocals = NodeSetters.setLocalMap
                Updaters.setValue(runtime, headerLocals, headerSetLocals)
                val headerSetKeyHash = NodeSetters.setKeyHash
                Updaters.setKeyHash(runtime, headerKey, headerSetKeyHash)
                val headerApplyAction = NodeSetters.applyAction
                Updaters.applyUpdate(runtime, headerApplyAction)
                val headerSetModifier = NodeSetters.setModifier
                Updaters.setValue(runtime, headerMaterialized, headerSetModifier)
                val titlePolicy = Columns.policy(SpacedArrangement(columnSpacing, true, LambdaSet(0)), columnAlignment, runtime, 0)
                val titleHash = runtime.compoundKeyHash
                val titleKey = (titleHash xor (titleHash ushr 32)).toInt()
                val titleLocals = runtime.currentLocalMap()
                val titleModifier = KindSupport.materialize(runtime, empty)
                runtime.startReusableNode()
                if (runtime.inserting) {
                    runtime.createNode(headerConstructor)
                } else {
                    runtime.useNode()
                }
                Updaters.setValue(runtime, titlePolicy, headerSetPolicy)
                Updaters.setValue(runtime, titleLocals, headerSetLocals)
                InlineHelpers.updateKeyHash(titleKey, runtime, headerSetKeyHash, runtime, headerApplyAction)
                Updaters.setValue(runtime, titleModifier, headerSetModifier)
                val circle = Shapes.circle
                val titleBarModifier = PointerAndClip.clip(empty, circle)
                val tint = ColorValue.DEFAULT_TINT
                // Two rounded title bars at 25% and 50% of the width, 25·scale and 13·scale tall,
                // both using the default tint at alpha 0.6.
                BoxLayout.emptyBox(SizeModifiers.height(SizeModifiers.fillWidth(
                    DrawModifiers.background(titleBarModifier, ColorValue.withAlpha(0.6f, tint), rectangle), 0.25f), 25.0f * scale), runtime, 0)
                BoxLayout.emptyBox(SizeModifiers.height(SizeModifiers.fillWidth(
                    DrawModifiers.background(PointerAndClip.clip(empty, circle), ColorValue.withAlpha(0.6f, tint), rectangle), 0.5f), 13.0f * scale), runtime, 0)
                runtime.end(true)
                val dotsPolicy = Rows.policy(SpacedArrangement(5.0f * scale, true, LambdaSet(0)), rowAlignment, runtime, 0)
                val dotsHash = runtime.compoundKeyHash
                val dotsKey = (dotsHash xor (dotsHash ushr 32)).toInt()
                val dotsLocals = runtime.currentLocalMap()
                val dotsModifier = KindSupport.materialize(runtime, empty)
                runtime.startReusableNode()
                if (runtime.inserting) {
                    runtime.createNode(headerConstructor)
                } else {
                    runtime.useNode()
                }
                Updaters.setValue(runtime, dotsPolicy, headerSetPolicy)
                Updaters.setValue(runtime, dotsLocals, headerSetLocals)
                InlineHelpers.updateKeyHash(dotsKey, runtime, headerSetKeyHash, runtime, headerApplyAction)
                Updaters.setValue(runtime, dotsModifier, headerSetModifier)
                runtime.startReplaceGroup(-1076211503)
                // Three round dots of 15·scale in a row spaced 5·scale, in a replace group of
                // their own.
                for (dot in 0 until 3) {
                    BoxLayout.emptyBox(DrawModifiers.background(SizeModifiers.size(PointerAndClip.clip(empty, Shapes.circle), 15.0f * scale),
                        ColorValue.withAlpha(0.6f, ColorValue.DEFAULT_TINT), rectangle), runtime, 0)
                }
                runtime.end(false)
                // These three ends close, in order, the dots row, the header row and the preview
                // box, returning to the main column.
                runtime.end(true)
                runtime.end(true)
                runtime.end(true)
                // The details card takes its minimum intrinsic height, so its weighted children
                // divide that height.
                val detailsCard = BorderModifiers.borderWith(DrawModifiers.background(
                    PointerAndClip.clip(IntrinsicModifiers.height(empty, IntrinsicMode.Min), cardShape),
                    ThemeAccess.colors(runtime).cardBackground, rectangle), 1.0f, ThemeAccess.colors(runtime).cardBorder, cardShape)
                val detailsPadding = 20.0f * scale
                val detailsModifier = PaddingModifiers.padding(detailsCard, detailsPadding)
                val detailsPolicy = Columns.policy(SpacedArrangement(listSpacing, true, LambdaSet(0)), columnAlignment, runtime, 6)
                val detailsHash = runtime.compoundKeyHash
                val detailsKey = (detailsHash xor (detailsHash ushr 32)).toInt()
                val detailsLocals = runtime.currentLocalMap()
                val detailsMaterialized = KindSupport.materialize(runtime, detailsModifier)
                val detailsConstructor = NodeSetters.constructor
                runtime.startReusableNode()
                if (runtime.inserting) {
                    runtime.createNode(detailsConstructor)
                } else {
                    runtime.useNode()
                }
                val detailsSetPolicy = NodeSetters.setMeasurePolicy
                Updaters.setValue(runtime, detailsPolicy, detailsSetPolicy)
                val detailsSetLocals = NodeSetters.setLocalMap
                Updaters.setValue(runtime, detailsLocals, detailsSetLocals)
                val detailsSetKeyHash = NodeSetters.setKeyHash
                Updaters.setKeyHash(runtime, detailsKey, detailsSetKeyHash)
                val detailsApplyAction = NodeSetters.applyAction
                Updaters.applyUpdate(runtime, detailsApplyAction)
                val detailsSetModifier = NodeSetters.setModifier
                Updaters.setValue(runtime, detailsMaterialized, detailsSetModifier)
                val columnScope = ColumnScopeRef.INSTANCE
                val titleLine = SizeModifiers.fillWidth(columnScope.weight(empty, 0.8f, true), 0.5f)
                val lineShape = Shapes.circle
                BoxLayout.emptyBox(DrawModifiers.background(PointerAndClip.clip(titleLine, lineShape),
                    ColorValue.withAlpha(0.1f, ThemeAccess.colors(runtime).contentTint), rectangle), runtime, 0)
                val topRowModifier = columnScope.weight(SizeModifiers.fillWidth(empty, 1.0f), 1.0f, true)
                val evenArrangement = Arrangements.even
                val topRowPolicy = Rows.policy(evenArrangement, rowAlignment, runtime, 0)
                val topRowHash = runtime.compoundKeyHash
                val topRowKey = (topRowHash xor (topRowHash ushr 32)).toInt()
                val topRowLocals = runtime.currentLocalMap()
                val topRowMaterialized = KindSupport.materialize(runtime, topRowModifier)
                runtime.startReusableNode()
                if (runtime.inserting) {
                    runtime.createNode(detailsConstructor)
                } else {
                    runtime.useNode()
                }
                Updaters.setValue(runtime, topRowPolicy, detailsSetPolicy)
                Updaters.setValue(runtime, topRowLocals, detailsSetLocals)
                InlineHelpers.updateKeyHash(topRowKey, runtime, detailsSetKeyHash, runtime, detailsApplyAction)
                Updaters.setValue(runtime, topRowMaterialized, detailsSetModifier)
                val rowScope = RowScopeRef.INSTANCE
                SharedUi.icon(MiscUtil.weight(rowScope, empty, 1.0f),
                    ComposeHelpers.painterResource(ThemeAccess.icons(runtime).topLeftIcon, runtime, 0), runtime, 64)
                SharedUi.icon(MiscUtil.weight(rowScope, empty, 1.0f),
                    ComposeHelpers.painterResource(ThemeAccess.icons(runtime).topRightIcon, runtime, 0), runtime, 64)
                runtime.end(true)
                val bottomRowModifier = columnScope.weight(SizeModifiers.fillWidth(empty, 1.0f), 1.0f, true)
                val bottomRowPolicy = Rows.policy(evenArrangement, rowAlignment, runtime, 0)
                val bottomRowHash = runtime.compoundKeyHash
                val bottomRowKey = (bottomRowHash xor (bottomRowHash ushr 32)).toInt()
                val bottomRowLocals = runtime.currentLocalMap()
                val bottomRowMaterialized = KindSupport.materialize(runtime, bottomRowModifier)
                runtime.startReusableNode()
                if (runtime.inserting) {
                    runtime.createNode(detailsConstructor)
                } else {
                    runtime.useNode()
                }
                Updaters.setValue(runtime, bottomRowPolicy, detailsSetPolicy)
                Updaters.setValue(runtime, bottomRowLocals, detailsSetLocals)
                InlineHelpers.updateKeyHash(bottomRowKey, runtime, detailsSetKeyHash, runtime, detailsApplyAction)
                Updaters.setValue(runtime, bottomRowMaterialized, detailsSetModifier)
                SharedUi.icon(MiscUtil.weight(rowScope, empty, 1.0f),
                    ComposeHelpers.painterResource(ThemeAccess.icons(runtime).bottomLeftIcon, runtime, 0), runtime, 64)
                SharedUi.icon(MiscUtil.weight(rowScope, empty, 1.0f),
                    ComposeHelpers.painterResource(ThemeAccess.icons(runtime).bottomRightIcon, runtime, 0), runtime, 64)
                runtime.end(true)
                runtime.end(true)
                val footerModifier = BorderModifiers.borderWith(DrawModifiers.background(
                    PointerAndClip.clip(SizeModifiers.fillWidth(empty, 1.0f), cardShape),
                    ThemeAccess.colors(runtime).cardBackground, rectangle), 1.0f, ThemeAccess.colors(runtime).cardBorder, cardShape)
                val footerPolicy = Columns.policy(Arrangements.stacked, columnAlignment, runtime, 0)
                val footerHash = runtime.compoundKeyHash
                val footerKey = (footerHash xor (footerHash ushr 32)).toInt()
                val footerLocals = runtime.currentLocalMap()
                val footerMaterialized = KindSupport.materialize(runtime, footerModifier)
                runtime.startReusableNode()
                if (runtime.inserting) {
                    runtime.createNode(detailsConstructor)
                } else {
                    runtime.useNode()
                }
                Updaters.setValue(runtime, footerPolicy, detailsSetPolicy)
                Updaters.setValue(runtime, footerLocals, detailsSetLocals)
                InlineHelpers.updateKeyHash(footerKey, runtime, detailsSetKeyHash, runtime, detailsApplyAction)
                Updaters.setValue(runtime, footerMaterialized, detailsSetModifier)
                BoxLayout.emptyBox(DrawModifiers.background(PointerAndClip.clip(SizeModifiers.fillWidth(SizeModifiers.fillHeight(
                    PaddingModifiers.paddingEdges(PaddingModifiers.paddingAxes(empty, detailsPadding, 0.0f, 2), 0.0f, detailsPadding, 0.0f, 0.0f, 13),
                    0.07f), 0.5f), lineShape),
                    ColorValue.withAlpha(0.1f, ThemeAccess.colors(runtime).contentTint), rectangle), runtime, 0)
                // The footer ends with a nativePreview 200·scale tall, composed inside the footer
                // column.
                nativePreview(SizeModifiers.height(SizeModifiers.fillWidth(empty, 1.0f), 200.0f * scale), runtime, 0)
                // Closes the footer column, the main column and the outer box, balancing the
                // remaining open nodes.
                MiscUtil.endThree(runtime, true, true, true)
            } else {
                runtime.skipToGroupEnd()
            }
            // The restart block is null when nothing read in this group can trigger a rerun;
            // otherwise it recomposes with the same four arguments.
            val scope = runtime.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = PreviewRestart(modifier, scale, state, changed)
            }
        }

        // Composes a clickable surface from the given colors, shape and border, with content
        // rendered through a remembered lambda holding the animated content color, the padding and
        // the content. Both colors are animated through animatedColor. The surface's content color
        // is forced to alpha 1.0.
        @JvmStatic
        fun styledButton(onClick: Function0<*>, modifier: Modifier, elevation: ElevationSpec?, shape: ShapeSpec, border: BorderSpec?,
                         colors: ButtonColorSet, padding: PaddingSpec, content: ComposableContent, composer: ComposeContext, changed: Int) {
            val runtime = composer as ComposeRuntime
            runtime.startRestartGroup(-1084573925)
            // Each parameter has a three-bit slot in the mask; the code ORs in the higher bit of
            // the pair when the argument differs from the last composition and the lower bit when
            // it does not.
            val flags = changed or (if (!runtime.changedInstance(onClick)) 2 else 4) or (if (runtime.changed(modifier)) 32 else 16)
            var dirty = flags or (if (!runtime.changed(true)) 128 else 256) or (if (runtime.changed(null)) 2048 else 1024) or
                (if (runtime.changed(elevation)) 16384 else 8192) or (if (runtime.changed(shape)) 131072 else 65536) or
                (if (runtime.changed(border)) 1048576 else 524288) or (if (runtime.changed(colors)) 8388608 else 4194304)
            // The padding slot is compared only when the caller's bits for it are zero; the slots
            // before it are compared unconditionally.
            if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (runtime.changed(padding)) 67108864 else 33554432)
            }
            // 306783378 is 0x12492492, the mask 0x12492493 without bit 0, so the body is skipped
            // only when every slot under the mask carries its unchanged bit and none carries its
            // changed bit.
            if (runtime.shouldExecute(dirty and 1, (0x12492493 and dirty) != 306783378)) {
                runtime.startDefaults()
                // When the caller sets bit 0 and the defaults are still valid, the runtime skips
                // the defaults group instead of recomputing it.
                if ((changed and 1) != 0 && !runtime.defaultsInvalid()) {
                    runtime.skipToGroupEnd()
                }
                runtime.endDefaults()
                runtime.startReplaceGroup(497721888)
                // The interaction source is taken from the slot table when present, so the same
                // instance survives recompositions.
                val remembered = runtime.rememberedValue()
                val empty = ComposeMarkers.EMPTY
                val interactionSource = (if (remembered === empty) InlineHelpers.rememberInteractionSource(runtime) else remembered) as InteractionSource
                runtime.end(false)
                val shifted = dirty shr 6
                runtime.startReplaceGroup(-2133647540)
                val contentColor = colors.contentColor
                val contentState = StateHelpers.animatedColor(ColorValue(contentColor), runtime)
                runtime.end(false)
                // The semantics block is remembered once and reused on every later composition.
                var semanticsBlock = runtime.rememberedValue()
                if (semanticsBlock === empty) {
                    semanticsBlock = SemanticsLambda(24)
                    runtime.updateRememberedValue(semanticsBlock)
                }
                val semanticModifier = SemanticsModifiers.semantics(modifier, false, semanticsBlock as Function1<*, *>)
                runtime.startReplaceGroup(-655254499)
                val containerColor = colors.containerColor
                val containerState = StateHelpers.animatedColor(ColorValue(containerColor), runtime)
                runtime.end(false)
                val surfaceColor = (containerState.getValue() as ColorValue).value
                val surfaceContentColor = ColorValue.withAlpha(1.0f, (contentState.getValue() as ColorValue).value)
                runtime.startReplaceGroup(498128545)
                runtime.end(false)
                // The last flag word moves slots into the positions the surface expects. The shape
                // bits 0x70000 shift right by six into 0x1c00, so a changed shape (131072) arrives
                // as 2048, while the onClick and border slots are passed in place.
                Surfaces.surface(onClick, semanticModifier, true, shape, surfaceColor, surfaceContentColor, border, 0.0f, interactionSource,
                    LambdaMemo.rememberLambda(-20345758, ContentLambda(8, contentState, padding, content), runtime), runtime,
                    (dirty and 0xe) or 0x30000000 or (dirty and 0x380) or (shifted and 0x1c00) or (dirty and 0x380000), 0)
            } else {
                runtime.skipToGroupEnd()
            }
            val scope = runtime.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ButtonRestart(onClick, modifier, elevation, shape, border, colors, padding, content, changed)
            }
        }

        // Wraps content in the default theme. The body is skipped when the caller's bits under 3
        // equal 2, meaning the content is marked unchanged.
        @JvmStatic
        fun themedContent(content: ComposableContent, composer: ComposeContext, changed: Int) {
            val runtime = composer as ComposeRuntime
            runtime.startRestartGroup(-2040859444)
            if (runtime.shouldExecute(changed and 1, (changed and 3) != 2)) {
                Wrappers.themed(null, DefaultTheme.value, null, content, runtime, 3072, 5)
            } else {
                runtime.skipToGroupEnd()
            }
            val scope = runtime.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ContentRestart(content, changed, 2)
            }
        }

        // Hosts a native view inside composition. The view factory is remembered once. The updater
        // is rebuilt whenever the colors instance or the layout direction's ordinal changes, so
        // later theme changes reach the view through the update callback rather than through a new
        // view.
        @JvmStatic
        fun nativePreview(modifier: Modifier, composer: ComposeContext, changed: Int) {
            val runtime = composer as ComposeRuntime
            runtime.startRestartGroup(-351052122)
            // Only the modifier slot is compared here: 4 when changed, 2 when not.
            val dirty = (if (runtime.changed(modifier)) 4 else 2) or changed
            if (runtime.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
                val colors = runtime.consume(ThemeLocals.colors) as ThemeColors
                val direction = runtime.consume(ThemeLocals.layoutDirection) as LayoutDir
                var factory = runtime.rememberedValue()
                val empty = ComposeMarkers.EMPTY
                if (factory === empty) {
                    factory = ViewFactory(14)
                    runtime.updateRememberedValue(factory)
                }
                val viewFactory = factory as Function1<*, *>
                val invalid = runtime.changedInstance(colors) or runtime.changed(direction.ordinal)
                var updater = runtime.rememberedValue()
                if (invalid || updater === empty) {
                    updater = ViewUpdater(23, colors, direction)
                    runtime.updateRememberedValue(updater)
                }
                // Shifting the mask left by three moves the modifier slot from bits 1-3 to bits
                // 4-6, the second parameter position of nativeView. Example: a changed modifier
                // gives 4, shifted to 32.
                Wrappers.nativeView(viewFactory, modifier, updater as Function1<*, *>, runtime, ((dirty shl 3) and 0x70) or 6, 0)
            } else {
                runtime.skipToGroupEnd()
            }
            val scope = runtime.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = NativePreviewRestart(modifier, changed, 5)
            }
        }

        // Resolves defaults for a map marker and passes them to mapMarkerNode. When the defaults
        // group runs, the marker gets an empty title, alpha 1.0, visibility true, an anchor of
        // (0.5, 1.0), an info window anchor of (0.5, 0.0) and four remembered MarkerCallback
        // handlers, in place of those arguments. When the group is skipped, the given title and
        // handlers are kept. The restart block reruns with the resolved values.
        @JvmStatic
        fun mapMarker(state: MarkerState, title: String, alpha: Float, anchor: Long, icon: MarkerIcon, infoWindowAnchor: Long, visible: Boolean,
                      onClick: Function1<*, *>, onInfoWindowClick: Function1<*, *>, onInfoWindowClose: Function1<*, *>,
                      onInfoWindowLongClick: Function1<*, *>, composer: ComposeContext, changed: Int) {
            var currentAlpha = alpha
            var currentAnchor = anchor
            var currentInfoWindowAnchor = infoWindowAnchor
            var currentVisible = visible
            val runtime = composer as ComposeRuntime
            runtime.startRestartGroup(122922304)
            // Only the state and icon slots are compared; the constant bits mark the remaining
            // slots as fixed for mapMarkerNode.
            val dirty = changed or (if (runtime.changed(state)) 4 else 2) or 0x36db0 or (if (runtime.changed(icon)) 1048576 else 524288) or 0x36c00000
            val resolvedTitle: String
            val clickHandler: Function1<*, *>
            val infoClickHandler: Function1<*, *>
            val infoCloseHandler: Function1<*, *>
            val infoLongClickHandler: Function1<*, *>
            if (runtime.shouldExecute(dirty and 1, (0x12492493 and dirty) != 306783378)) {
                runtime.startDefaults()
                if ((changed and 1) != 0 && !runtime.defaultsInvalid()) {
                    runtime.skipToGroupEnd()
                    resolvedTitle = title
                    clickHandler = onClick
                    infoClickHandler = onInfoWindowClick
                    infoCloseHandler = onInfoWindowClose
                    infoLongClickHandler = onInfoWindowLongClick
                } else {
                    // Anchors are packed as (x in high bits, y in low bits)
                    currentAnchor = (0.5f.toRawBits().toLong() shl 32) or (1.0f.toRawBits().toLong() and 0xffffffffL)
                    // Each anchor packs x in the upper 32 bits and y in the lower. 0.5f has bits
                    // 0x3F000000 and 1.0f has 0x3F800000, so the marker anchor is
                    // 0x3F0000003F800000 and the info window anchor is 0x3F00000000000000.
                    val half = 0.5f.toRawBits().toLong()
                    currentInfoWindowAnchor = (0.0f.toRawBits().toLong() and 0xffffffffL) or (half shl 32)
                    // Each handler is remembered in its own slot in a fixed order, so the four
                    // reads must stay in this sequence to find the same values on later
                    // compositions.
                    var first = runtime.rememberedValue()
                    val empty = ComposeMarkers.EMPTY
                    if (first === empty) {
                        first = MarkerCallback(15)
                        runtime.updateRememberedValue(first)
                    }
                    clickHandler = first as Function1<*, *>
                    var second = runtime.rememberedValue()
                    if (second === empty) {
                        second = MarkerCallback(16)
                        runtime.updateRememberedValue(second)
                    }
                    infoClickHandler = second as Function1<*, *>
                    var third = runtime.rememberedValue()
                    if (third === empty) {
                        third = MarkerCallback(17)
                        runtime.updateRememberedValue(third)
                    }
                    infoCloseHandler = third as Function1<*, *>
                    var fourth = runtime.rememberedValue()
                    if (fourth === empty) {
                        fourth = MarkerCallback(18)
                        runtime.updateRememberedValue(fourth)
                    }
                    infoLongClickHandler = fourth as Function1<*, *>
                    resolvedTitle = ""
                    currentVisible = true
                    currentAlpha = 1.0f
                }
                runtime.endDefaults()
                // Masking with 0x7ffffffe clears bit 0 and the top bit of the caller's mask before
                // it is passed on.
                mapMarkerNode(state, resolvedTitle, currentAlpha, currentAnchor, icon, currentInfoWindowAnchor, currentVisible, clickHandler,
                    infoClickHandler, infoCloseHandler, infoLongClickHandler, runtime, 0x7ffffffe and dirty, 14380470)
            } else {
                runtime.skipToGroupEnd()
                resolvedTitle = title
                clickHandler = onClick
                infoClickHandler = onInfoWindowClick
                infoCloseHandler = onInfoWindowClose
                infoLongClickHandler = onInfoWindowLongClick
            }
            val scope = runtime.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = MarkerRestart(state, resolvedTitle, currentAlpha, currentAnchor, icon, currentInfoWindowAnchor, currentVisible,
                    clickHandler, infoClickHandler, infoCloseHandler, infoLongClickHandler, changed)
            }
        }

        // Emits one marker node under a MapApplier. Its parameters are spread over two dirty
        // words, dirty0 and dirty2, each holding three-bit slots. A slot is compared only when the
        // caller's bits for it are zero, and several slots compare fixed values (false, 0.0f,
        // null) instead of parameters. After the node is created or reused, every property is
        // pushed through setProperty, each with its own updater.
        @JvmStatic
        fun mapMarkerNode(state: MarkerState, title: String, alpha: Float, anchor: Long, icon: MarkerIcon, infoWindowAnchor: Long, visible: Boolean,
                          onClick: Function1<*, *>, onInfoWindowClick: Function1<*, *>, onInfoWindowClose: Function1<*, *>,
                          onInfoWindowLongClick: Function1<*, *>, composer: ComposeContext, changed: Int, changed1: Int) {
            val flagOff: Boolean = false
            val zeroValue: Float = 0.0f
            val runtime = composer as ComposeRuntime
            runtime.startRestartGroup(1052021632)
            val applier = runtime.applier
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = changed or (if (runtime.changed(state)) 4 else 2)
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (runtime.changed(title)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (runtime.changed(alpha)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (runtime.changed(anchor)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (runtime.changed(false)) 16384 else 8192)
            }
            if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (runtime.changed(false)) 131072 else 65536)
            }
            if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (runtime.changed(icon)) 1048576 else 524288)
            }
            if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (runtime.changed(infoWindowAnchor)) 8388608 else 4194304)
            }
            if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (runtime.changed(0.0f)) 67108864 else 33554432)
            }
            // The last slot of the first word compares null; from here the remaining slots move
            // into the second mask word.
            val dirty0 = if ((changed and 0x30000000) == 0) dirty or (if (runtime.changed(null)) 536870912 else 268435456) else dirty
            var dirty1: Int
            if ((changed1 and 6) == 0) {
                dirty1 = changed1 or (if (runtime.changedInstance(null)) 4 else 2)
            } else {
                dirty1 = changed1
            }
            if ((changed1 and 0x30) == 0) {
                dirty1 = dirty1 or (if (runtime.changed(null)) 32 else 16)
            }
            if ((changed1 and 0x180) == 0) {
                dirty1 = dirty1 or (if (runtime.changed(visible)) 256 else 128)
            }
            if ((changed1 and 0xc00) == 0) {
                dirty1 = dirty1 or (if (runtime.changed(0.0f)) 2048 else 1024)
            }
            if ((changed1 and 0x6000) == 0) {
                dirty1 = dirty1 or (if (runtime.changedInstance(onClick)) 16384 else 8192)
            }
            if ((changed1 and 0x30000) == 0) {
                dirty1 = dirty1 or (if (runtime.changedInstance(onInfoWindowClick)) 131072 else 65536)
            }
            if ((changed1 and 0x180000) == 0) {
                dirty1 = dirty1 or (if (runtime.changedInstance(onInfoWindowClose)) 1048576 else 524288)
            }
            // The two top slots of the second word are forced with 0x36000000 without any
            // comparison.
            val dirty2 = (if ((changed1 and 0xc00000) == 0) dirty1 or (if (runtime.changedInstance(onInfoWindowLongClick)) 8388608 else 4194304) else dirty1) or 0x36000000
            // The body is skipped only when both words show the unchanged pattern 0x12492492 under
            // 0x12492493 and bit 0 is clear.
            if (runtime.shouldExecute(dirty0 and 1, (dirty0 and 0x12492493) != 306783378 || (dirty2 and 0x12492493) != 306783378)) {
                runtime.startDefaults()
                if ((changed and 1) != 0 && !runtime.defaultsInvalid()) {
                    runtime.skipToGroupEnd()
                }
                runtime.endDefaults()
                val mapApplier: MapApplier? = if (applier is MapApplier) applier else null
                val compositionContext = CompositionHelpers.compositionContext(runtime)
                // The factory is rebuilt when any slot in either word holds its changed pattern,
                // or when the applier or composition context instance differs. The state slot is
                // checked again with runtime.changed when its bits mark it neither changed nor
                // unchanged.
                val invalid = ((dirty0 and 0xe000000) == 67108864) or (runtime.changedInstance(mapApplier) or ((dirty0 and 0x70) == 32) or
                    ((dirty0 and 0x380) == 256) or ((dirty0 and 0x1c00) == 2048) or ((dirty0 and 0xe000) == 16384) or
                    ((dirty0 and 0x70000) == 131072) or ((dirty0 and 0x380000) == 1048576) or ((dirty0 and 0x1c00000) == 8388608) or
                    ((((dirty0 and 0xe) xor 6) > 4 && runtime.changed(state)) || (dirty0 and 6) == 4)) or
                    ((dirty0 and 0x70000000) == 536870912) or ((dirty2 and 0x70) == 32) or ((dirty2 and 0x380) == 256) or
                    ((dirty2 and 0x1c00) == 2048) or runtime.changedInstance(null) or runtime.changedInstance(compositionContext) or
                    ((dirty2 and 0xe000) == 16384) or ((dirty2 and 0x70000) == 131072) or ((dirty2 and 0x380000) == 1048576) or
                    ((dirty2 and 0x1c00000) == 8388608) or ((dirty2 and 0xe000000) == 67108864) or ((dirty2 and 0x70000000) == 536870912)
                // The factory is remembered before the applier check below, so it is built even on
                // a path that then fails.
                var factory = runtime.rememberedValue()
                if (invalid || factory === ComposeMarkers.EMPTY) {
                    factory = MarkerFactory(mapApplier, compositionContext, state, onClick, onInfoWindowClick, onInfoWindowClose,
                        onInfoWindowLongClick, title, alpha, anchor, icon, infoWindowAnchor, visible)
                    runtime.updateRememberedValue(factory)
                }
                val nodeFactory = factory as Function0<*>
                // A node can only be placed under a MapApplier; any other applier calls
                // invalidApplier and then throws NullPointerException.
                if (applier !is MapApplier) {
                    CompositionHelpers.invalidApplier()
                    throw NullPointerException()
                }
                // The node group must be started and nodeExpected set before createNode or
                // useNode; end(true) below closes the group.
                runtime.start(125, 1, null, null)
                runtime.nodeExpected = true
                if (runtime.inserting) {
                    runtime.createNode(nodeFactory)
                } else {
                    runtime.useNode()
                }
                // Every property is pushed on each run of the body, each with its own updater, so
                // the node tracks the latest handlers, anchor, icon, position and visibility.
                Updaters.setProperty(runtime, onClick, PropertyUpdate(0.toByte(), 25))
                Updaters.setProperty(runtime, onInfoWindowClick, PropertyUpdate(0.toByte(), 26))
                Updaters.setProperty(runtime, onInfoWindowClose, PropertyUpdate(0.toByte(), 27))
                Updaters.setProperty(runtime, onInfoWindowLongClick, PropertyUpdate(0.toByte(), 28))
                Updaters.setProperty(runtime, null, PropertyUpdate(0.toByte(), 29))
                Updaters.setProperty(runtime, null, PropertyUpdateMore(0.toByte(), 0))
                Updaters.setProperty(runtime, alpha, PropertyUpdateMore(0.toByte(), 1))
                Updaters.setProperty(runtime, PackedOffset(anchor), PropertyUpdateMore(0.toByte(), 2))
                Updaters.setProperty(runtime, flagOff, PropertyUpdateMore(0.toByte(), 3))
                Updaters.setProperty(runtime, flagOff, PropertyUpdateMore(0.toByte(), 4))
                Updaters.setProperty(runtime, icon, PropertyUpdate(0.toByte(), 16))
                Updaters.setProperty(runtime, PackedOffset(infoWindowAnchor), PropertyUpdate(0.toByte(), 17))
                // The position is read from the marker state's observable value each time the body
                // runs.
                Updaters.setProperty(runtime, (state.position as ObservableState).getValue() as LatLng, PropertyUpdate(0.toByte(), 18))
                Updaters.setProperty(runtime, zeroValue, PropertyUpdate(0.toByte(), 19))
                Updaters.setProperty(runtime, null, PropertyUpdate(0.toByte(), 20))
                Updaters.setProperty(runtime, null, PropertyUpdate(0.toByte(), 21))
                Updaters.setProperty(runtime, null, PropertyUpdate(0.toByte(), 22))
                Updaters.setProperty(runtime, visible, PropertyUpdate(0.toByte(), 23))
                Updaters.setProperty(runtime, zeroValue, PropertyUpdate(0.toByte(), 24))
                runtime.end(true)
            } else {
                runtime.skipToGroupEnd()
            }
            val scope = runtime.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = MarkerNodeRestart(state, title, alpha, anchor, icon, infoWindowAnchor, visible, onClick, onInfoWindowClick,
                    onInfoWindowClose, onInfoWindowLongClick, changed, changed1)
            }
        }

        // Composes a 40-high row, top-aligned with 12 spacing: the content slot first, then the
        // text in the theme's label style. Bit 0 of defaults selects the default modifier and bit
        // 2 (value 4) the default color, the theme's onBackground.
        @JvmStatic
        fun labelRow(modifier: Modifier?, text: String, color: Long, content: ComposableContent, composer: ComposeContext, changed: Int, defaults: Int) {
            val runtime = composer as ComposeRuntime
            runtime.startRestartGroup(-1512420530)
            // When bit 0 of defaults is set, the modifier slot is forced to 6 without comparison.
            val modifierDefault = defaults and 1
            var dirty: Int
            var resolvedModifier: Modifier?
            if (modifierDefault != 0) {
                dirty = changed or 6
                resolvedModifier = modifier
            } else if ((changed and 6) == 0) {
                resolvedModifier = modifier
                dirty = (if (runtime.changed(modifier)) 4 else 2) or changed
            } else {
                resolvedModifier = modifier
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (runtime.changed(text)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                val colorBits: Int
                // With a default color, the slot always reports unchanged (128), since the passed
                // color is ignored.
                if ((defaults and 4) == 0 && runtime.changed(color)) {
                    colorBits = 256
                } else {
                    colorBits = 128
                }
                dirty = dirty or colorBits
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (runtime.changedInstance(content)) 2048 else 1024)
            }
            var resolvedColor = color
            // Skipped only when the slots under 0x493 equal 0x492, meaning modifier, text, color
            // and content are all unchanged.
            if (runtime.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
                runtime.startDefaults()
                // On this skip path the color slot is still cleared when the color is a default,
                // so no stale change bits for the ignored argument are passed on.
                if ((changed and 1) != 0 && !runtime.defaultsInvalid()) {
                    runtime.skipToGroupEnd()
                    if ((defaults and 4) != 0) {
                        dirty = dirty and 0x380.inv()
                    }
                } else {
                    if (modifierDefault != 0) {
                        resolvedModifier = BaseModifier.INSTANCE
                    }
                    // Clearing the color slot after resolving it keeps the text call from treating
                    // the resolved default as a caller change.
                    if ((defaults and 4) != 0) {
                        resolvedColor = (runtime.consume(ThemeLocals.colors) as ThemeColors).onBackground
                        dirty = dirty and 0x380.inv()
                    }
                }
                runtime.endDefaults()
                val arrangement = SpacedArrangement(12.0f, true, LambdaSet(0))
                val alignment = Alignments.verticalTop
                val rowModifier = SizeModifiers.height(resolvedModifier, 40.0f)
                val rowPolicy = Rows.policy(arrangement, alignment, runtime, 54)
                val rowHash = runtime.compoundKeyHash
                val rowKey = ((rowHash ushr 32) xor rowHash).toInt()
                val rowLocals = runtime.currentLocalMap()
                val rowMaterialized = KindSupport.materialize(runtime, rowModifier)
                val constructor = NodeSetters.constructor
                runtime.startReusableNode()
                if (runtime.inserting) {
                    runtime.createNode(constructor)
                } else {
                    runtime.useNode()
                }
                Updaters.setValue(runtime, rowPolicy, NodeSetters.setMeasurePolicy)
                Updaters.setValue(runtime, rowLocals, NodeSetters.setLocalMap)
                Updaters.setKeyHash(runtime, rowKey, NodeSetters.setKeyHash)
                Updaters.applyUpdate(runtime, NodeSetters.applyAction)
                Updaters.setValue(runtime, rowMaterialized, NodeSetters.setModifier)
                // Shifting right by nine and masking with 0xe moves the content slot from 0xc00
                // into the first slot the lambda expects. Example: an unchanged content (1024)
                // arrives as 2.
                content.invoke(runtime, Integer.valueOf((dirty shr 9) and 0xe))
                // The text slot (16 or 32) shifts down into 0xe as 2 or 4, while the color slot
                // 0x380 stays in place, matching color as the third parameter.
                Texts.text(text, null, resolvedColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    (runtime.consume(ThemeLocals.typography) as TextStyles).labelStyle, runtime,
                    ((dirty shr 3) and 0xe) or (dirty and 0x380), 0, 65530)
                runtime.end(true)
            } else {
                runtime.skipToGroupEnd()
            }
            val scope = runtime.endRestartGroup()
            if (scope != null) {
                // The restart block reruns with the resolved modifier and color but the original
                // defaults mask, so defaulted values are resolved again on restart.
                scope.updateBlock = LabelRowRestart(resolvedModifier, text, resolvedColor, content, changed, defaults)
            }
        }

        // Builds a label row with an optional icon. The defaults bits are 1 for the modifier, 2
        // for the icon, 4 for tinted and 0x10 for the color. A default icon is null, a default
        // tinted is true, and a default color is the theme's primary color when an icon is present
        // and onBackground otherwise. The icon and tint go into a remembered lambda that labelRow
        // composes as its content.
        @JvmStatic
        fun iconLabel(modifier: Modifier?, icon: Int?, tinted: Boolean, text: String, color: Long, composer: ComposeContext, changed: Int, defaults: Int) {
            val runtime = composer as ComposeRuntime
            runtime.startRestartGroup(-1397593296)
            val modifierDefault = defaults and 1
            val dirtyModifier: Int
            var resolvedModifier: Modifier?
            if (modifierDefault != 0) {
                dirtyModifier = changed or 6
                resolvedModifier = modifier
            } else if ((changed and 6) == 0) {
                resolvedModifier = modifier
                dirtyModifier = changed or (if (runtime.changed(modifier)) 4 else 2)
            } else {
                resolvedModifier = modifier
                dirtyModifier = changed
            }
            // A defaulted icon forces its slot to 0x30 without comparing the passed value.
            val iconDefault = defaults and 2
            val dirtyIcon: Int
            var resolvedIcon: Int?
            if (iconDefault != 0) {
                dirtyIcon = dirtyModifier or 0x30
                resolvedIcon = icon
            } else {
                resolvedIcon = icon
                dirtyIcon = dirtyModifier or (if (runtime.changed(icon)) 32 else 16)
            }
            val tintedDefault = defaults and 4
            val dirtyTinted: Int
            if (tintedDefault != 0) {
                dirtyTinted = dirtyIcon or 0x180
            } else {
                dirtyTinted = dirtyIcon or (if (runtime.changed(tinted)) 256 else 128)
            }
            // The text and color slots are compared unconditionally, even when the caller's bits
            // already carry them.
            val dirtyText = dirtyTinted or (if (runtime.changed(text)) 2048 else 1024)
            val colorBits: Int
            // With a default color, the slot always reports unchanged (8192), since the passed
            // color is ignored.
            if ((defaults and 0x10) == 0 && runtime.changed(color)) {
                colorBits = 16384
            } else {
                colorBits = 8192
            }
            var dirty = dirtyText or colorBits
            var resolvedTinted = tinted
            var resolvedColor = color
            if (runtime.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
                runtime.startDefaults()
                if ((changed and 1) != 0 && !runtime.defaultsInvalid()) {
                    runtime.skipToGroupEnd()
                    dirty = if ((defaults and 0x10) != 0) dirty and 0xe000.inv() else dirty
                } else {
                    if (modifierDefault != 0) {
                        resolvedModifier = BaseModifier.INSTANCE
                    }
                    if (iconDefault != 0) {
                        resolvedIcon = null
                    }
                    if (tintedDefault != 0) {
                        resolvedTinted = true
                    }
                    if ((defaults and 0x10) != 0) {
                        // Each color choice runs in its own replace group, so moving between the
                        // icon and no-icon cases replaces that group's slots instead of misreading
                        // them.
                        if (resolvedIcon != null) {
                            runtime.startReplaceGroup(1237613600)
                            resolvedColor = (runtime.consume(ThemeLocals.colors) as ThemeColors).primary
                        } else {
                            runtime.startReplaceGroup(1237614999)
                            resolvedColor = (runtime.consume(ThemeLocals.colors) as ThemeColors).onBackground
                        }
                        runtime.end(false)
                        dirty = dirty and 0xe000.inv()
                    }
                }
                runtime.endDefaults()
                // The remembered lambda keeps its identity across compositions, so labelRow sees
                // its content slot as unchanged (the 0xc00 passed below).
                val content = LambdaMemo.rememberLambda(1766591155, IconContent(resolvedIcon, resolvedTinted), runtime)
                val shifted = dirty shr 6
                // The mask is rearranged for labelRow: the modifier stays in 0xe, the text slot
                // 0x1c00 shifts by six into 0x70, and the color slot 0xe000 shifts into 0x380.
                // Defaults are passed as 0 because the color is already resolved here.
                labelRow(resolvedModifier, text, resolvedColor, content, runtime,
                    (dirty and 0xe) or 0xc00 or (shifted and 0x70) or (shifted and 0x380), 0)
            } else {
                runtime.skipToGroupEnd()
            }
            val scope = runtime.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = IconLabelRestart(resolvedModifier, resolvedIcon, resolvedTinted, text, resolvedColor, changed, defaults)
            }
        }

        // Composes a centered column spaced 20 containing an inner column spaced 5. The inner
        // column holds the "trusted by" text and a row of avatars followed by the "+ people" text.
        // Whether the avatars show comes from a derived visibility state that depends on the
        // measured height of the outer column.
        @JvmStatic
        fun reviewsHeader(scale: Float, composer: ComposeContext, changed: Int) {
            val runtime = composer as ComposeRuntime
            runtime.startRestartGroup(1648590780)
            val dirty = changed or (if (runtime.changed(scale)) 32 else 16)
            // Only the scale slot is compared; the body is skipped when the bits under 0x13 equal
            // 0x12.
            if (runtime.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                listOf(
                    Review(ComposeHelpers.painterResource(R.drawable.avatar1, runtime, 0), "Sam", ThemeAccess.stringResource(runtime, R.string.review_1)),
                    Review(ComposeHelpers.painterResource(R.drawable.avatar2, runtime, 0), "Lena", ThemeAccess.stringResource(runtime, R.string.review2)),
                    Review(ComposeHelpers.painterResource(R.drawable.avatar3, runtime, 0), "Tomas", ThemeAccess.stringResource(runtime, R.string.review3)),
                    Review(ComposeHelpers.painterResource(R.drawable.avatar4, runtime, 0), "Ivo", ThemeAccess.stringResource(runtime, R.string.review4)),
                    Review(ComposeHelpers.painterResource(R.drawable.avatar5, runtime, 0), "Nora", ThemeAccess.stringResource(runtime, R.string.review5))
                )
                val configuration = runtime.consume(AndroidLocals.configuration) as Configuration
                var rememberedHeight = runtime.rememberedValue()
                val empty = ComposeMarkers.EMPTY
                if (rememberedHeight === empty) {
                    // The height starts at Float.MAX_VALUE until the first layout reports a real
                    // value through the size listener below.
                    rememberedHeight = FloatState(Float.MAX_VALUE)
                    runtime.updateRememberedValue(rememberedHeight)
                }
                val measuredHeight = rememberedHeight as FloatState
                val density = runtime.consume(UiLocals.density) as DensityValue
                var rememberedVisibility = runtime.rememberedValue()
                if (rememberedVisibility === empty) {
                    // The derived visibility state is created on first composition with that
                    // composition's density, configuration and scale, together with the shared
                    // height state.
                    rememberedVisibility = StateHelpers.derived(VisibilityCalc(density, configuration, scale, measuredHeight))
                    runtime.updateRememberedValue(rememberedVisibility)
                }
                val visibility = rememberedVisibility as StateValue
                val base = BaseModifier.INSTANCE
                val fillModifier = SizeModifiers.fillWidth(base, 1.0f)
                var rememberedListener = runtime.rememberedValue()
                if (rememberedListener === empty) {
                    // The listener writes the measured size of the full-width outer column into
                    // the shared height state read by the visibility calculation.
                    rememberedListener = SizeListener(9, measuredHeight)
                    runtime.updateRememberedValue(rememberedListener)
                }
                val observedModifier = DrawModifiers.onLayout(fillModifier, rememberedListener as Function1<*, *>)
                val arrangement = SpacedArrangement(20.0f, true, LambdaSet(0))
                val horizontal = Alignments.horizontalCenter
                val outerPolicy = Columns.policy(arrangement, horizontal, runtime, 54)
                val outerHash = runtime.compoundKeyHash
                val outerKey = (outerHash xor (outerHash ushr 32)).toInt()
                val outerLocals = runtime.currentLocalMap()
                val outerModifier = KindSupport.materialize(runtime, observedModifier)
                val constructor = NodeSetters.constructor
                runtime.startReusableNode()
                if (runtime.inserting) {
                    runtime.createNode(constructor)
                } else {
                    runtime.useNode()
                }
                val setPolicy = NodeSetters.setMeasurePolicy
                Updaters.setValue(runtime, outerPolicy, setPolicy)
                val setLocals = NodeSetters.setLocalMap
                Updaters.setValue(runtime, outerLocals, setLocals)
                val setKeyHash = NodeSetters.setKeyHash
                Updaters.setKeyHash(runtime, outerKey, setKeyHash)
                val applyAction = NodeSetters.applyAction
                Updaters.applyUpdate(runtime, applyAction)
                val setModifier = NodeSetters.setModifier
                Updaters.setValue(runtime, outerModifier, setModifier)
                val innerPolicy = Columns.policy(SpacedArrangement(5.0f, true, LambdaSet(0)), horizontal, runtime, 54)
                val innerHash = runtime.compoundKeyHash
                val innerKey = (innerHash xor (innerHash ushr 32)).toInt()
                val innerLocals = runtime.currentLocalMap()
                val innerModifier = KindSupport.materialize(runtime, base)
                runtime.startReusableNode()
                if (runtime.inserting) {
                    runtime.createNode(constructor)
                } else {
                    runtime.useNode()
                }
                Updaters.setValue(runtime, innerPolicy, setPolicy)
                Updaters.setValue(runtime, innerLocals, setLocals)
                InlineHelpers.updateKeyHash(innerKey, runtime, setKeyHash, runtime, applyAction)
                Updaters.setValue(runtime, innerModifier, setModifier)
                val trustedBy = ThemeAccess.stringResource(runtime, R.string.trusted_by)
                val typographyKey = ThemeLocals.typography
                val titleStyle = (runtime.consume(typographyKey) as TextStyles).bodyStyle
                val colorsKey = ThemeLocals.colors
                Texts.text(trustedBy, null, (runtime.consume(colorsKey) as ThemeColors).primary, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    titleStyle, runtime, 0, 0, 65530)
                val rowPolicy = Rows.policy(SpacedArrangement(5.0f, true, LambdaSet(0)), Alignments.verticalCenter, runtime, 6)
                val rowHash = runtime.compoundKeyHash
                val rowKey = (rowHash xor (rowHash ushr 32)).toInt()
                val rowLocals = runtime.currentLocalMap()
                val rowModifier = KindSupport.materialize(runtime, base)
                runtime.startReusableNode()
                if (runtime.inserting) {
                    runtime.createNode(constructor)
                } else {
                    runtime.useNode()
                }
                Updaters.setValue(runtime, rowPolicy, setPolicy)
                Updaters.setValue(runtime, rowLocals, setLocals)
                InlineHelpers.updateKeyHash(rowKey, runtime, setKeyHash, runtime, applyAction)
                Updaters.setValue(runtime, rowModifier, setModifier)
                Wrappers.avatars(visibility.getValue() as Boolean, runtime, 0)
                val people = InlineHelpers.concat("+ ", ThemeAccess.stringResource(runtime, R.string.people))
                val peopleStyle = (runtime.consume(typographyKey) as TextStyles).bodyStyle
                Texts.text(people, null, (runtime.consume(colorsKey) as ThemeColors).primary, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    peopleStyle, runtime, 0, 0, 65530)
                // Closes the avatar row, the inner column and the outer column, in that order.
                MiscUtil.endThree(runtime, true, true, true)
            } else {
                runtime.skipToGroupEnd()
            }
            val scope = runtime.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ReviewsRestart(scale, changed)
            }
        }

        // A shortcut into styledButton with the theme's small shape, the default content padding,
        // no elevation and no border. It opens no group of its own, so the composition state
        // belongs to styledButton.
        @JvmStatic
        fun defaultButton(onClick: Function0<*>, colors: ButtonColorSet, content: ComposableContent, composer: ComposeRuntime, changed: Int) {
            val shape = (composer.consume(ShapeLocals.shapes) as ShapeSet).small
            // Bit 0x80 of changed replaces the given colors with ButtonDefaultsRef.colors, so the
            // colors argument is ignored whenever that bit is set.
            val resolvedColors = if ((changed and 0x80) != 0) ButtonDefaultsRef.colors(0L, composer, 7) else colors
            val padding = ButtonDefaultsRef.contentPadding
            // 805306368 is 0x30000000: every slot below the top is zero, so styledButton compares
            // each argument itself, and bit 0 is clear, so its defaults group is not skipped.
            styledButton(onClick, BaseModifier.INSTANCE, null, shape, null, resolvedColors, padding, content, composer, 805306368)
        }

        // Binary search for the item whose index range contains the target
        @JvmStatic
        fun findIndex(target: Int, items: ObjectVector): Int {
            // Requires items sorted by ascending index. Returns the position of an exact match;
            // otherwise usually the last position whose index is below the target. An empty vector
            // returns 0. Example: indices [0, 5, 10] give 1 for target 7, 2 for target 12, and 0
            // for both target 3 and target -1.
            var high = items.size - 1
            var low = 0
            while (low < high) {
                val mid = (high - low) / 2 + low
                val content = items.content
                val value = (content[mid] as IndexedItem).index
                if (value == target) {
                    return mid
                }
                // A middle value at or above the target moves the upper bound below it; an exact
                // hit has already returned above.
                if (value >= target) {
                    high = mid - 1
                    continue
                }
                // After moving past a smaller value, the search stops early when the next item's
                // index already exceeds the target, since mid is then the last item that starts
                // before the target.
                low = mid + 1
                if (target < (content[low] as IndexedItem).index) {
                    return mid
                }
            }
            // When the loop ends, low and high meet at the last remaining candidate, or low is
            // past high when the search stepped below the first item.
            return low
        }

        // Feeds one pointer change into the two-axis velocity tracker, using positions relative to
        // offset. A down change clears both axes first. Moves add the historical points and then
        // the current position. An up change that arrives more than 40 ms after the last move
        // clears the trackers again.
        @JvmStatic
        fun addPointerInputChange(holder: PointerTrackerHolder, change: PointerChange, offset: Long) {
            val tracker = holder.tracker as VelocityTracker2D
            val yTracker = tracker.yAxis as AxisTracker
            val xTracker = tracker.xAxis as AxisTracker
            val isDown = PointerAndClip.changedToDown(change)
            val uptime = change.uptimeMillis
            // Clearing on down keeps samples from an earlier gesture out of the new velocity.
            if (isDown) {
                ArrayOps.fill(xTracker.samples, null)
                xTracker.index = 0
                ArrayOps.fill(yTracker.samples, null)
                yTracker.index = 0
                tracker.lastMoveEventTime = 0L
            }
            // Historical points are added before the current one, oldest first, so samples enter
            // in time order.
            if (!PointerAndClip.changedToUp(change)) {
                val history = change.historical ?: emptyList<Any?>()
                val size = history.size
                for (i in 0 until size) {
                    val point = history[i] as HistoricalPoint
                    tracker.addPosition(point.uptimeMillis, PackedOffset.subtract(point.position, offset))
                }
                tracker.addPosition(uptime, PackedOffset.subtract(change.position, offset))
            }
            // Reset when the pointer went up after a pause in movement
            if (PointerAndClip.changedToUp(change) && uptime - tracker.lastMoveEventTime > 40L) {
                ArrayOps.fill(xTracker.samples, null)
                xTracker.index = 0
                ArrayOps.fill(yTracker.samples, null)
                yTracker.index = 0
                tracker.lastMoveEventTime = 0L
            }
            // The reset check above reads lastMoveEventTime before this assignment. Example: a
            // last move at 1000 and an up at 1050 give 50 > 40, so the samples are cleared.
            tracker.lastMoveEventTime = uptime
        }

        // An alpha of exactly 1.0 returns the modifier as is, adding no graphics layer; any other
        // value wraps it in a layer that sets only the alpha.
        @JvmStatic
        fun alpha(modifier: Modifier, alpha: Float): Modifier {
            if (alpha == 1.0f) {
                return modifier
            }
            return GraphicsModifiers.graphicsLayer(modifier, 0.0f, 0.0f, alpha, 0.0f, null, 520187)
        }

        // Returns the descriptor that actually carries a value. Inline descriptors are unwrapped
        // recursively through element 0, so nested inline classes reach their innermost type. A
        // contextual descriptor without a captured class is returned unchanged.
        @JvmStatic
        fun carrierDescriptor(descriptor: Descriptor, module: SerialModule): Descriptor? {
            var result: Descriptor? = descriptor
            if (descriptor.kind() == ContextualKinds.CONTEXTUAL) {
                val kClass = ContextualLookup.capturedClass(descriptor)
                if (kClass != null) {
                    // A contextual class with no factory registered in the module is returned
                    // unchanged; when a factory is registered, the method calls
                    // Failures.unsupported and returns null.
                    if ((module.contextualFactories as Map<*, *>)[kClass] == null) {
                        return descriptor
                    }
                    Failures.unsupported()
                    return null
                }
            } else if (descriptor.isInline()) {
                result = carrierDescriptor(descriptor.elementDescriptor(0), module)
            }
            return result
        }

        // Throws the ParseFailure built from message when condition is false, and returns normally
        // otherwise.
        @JvmStatic
        fun checkCondition(message: String, condition: Boolean) {
            if (!condition) {
                throw ParseFailure.create(null, message)
            }
        }

        // Takes the length from a, so b must be at least as long. Example: [1, 2]·[3, 4] = 11.
        @JvmStatic
        fun dot(a: FloatArray, b: FloatArray): Float {
            val length = a.size
            var sum = 0.0f
            for (i in 0 until length) {
                sum += a[i] * b[i]
            }
            return sum
        }

        // Returns the first method in array order whose name matches and whose parameters all
        // match the given types. Class.getDeclaredMethods gives no guaranteed order, so with
        // several matches the one chosen is not fixed.
        @JvmStatic
        @Throws(NoSuchMethodException::class)
        fun findMethod(methods: Array<Method>, name: String, vararg types: Class<*>): Method {
            var found: Method? = null
            for (method in methods) {
                // A name followed by "-" also matches, which covers the mangled names Kotlin gives
                // functions that take inline value class parameters.
                if (name == method.name || method.name.startsWith(name + "-", false)) {
                    val parameterTypes = method.parameterTypes
                    val expected = Arrays.copyOf(types, types.size)
                    if (parameterTypes.size == expected.size) {
                        val matches = ArrayList<Boolean>(parameterTypes.size)
                        var index = 0
                        for (parameterType in parameterTypes) {
                            val next = index + 1
                            val other = expected[index]
                            // A parameter matches when both types box to the same class, as int
                            // and Integer do, or when the parameter type is assignable from the
                            // given type.
                            matches.add(ComposeHelpers.boxedType(parameterType) == ComposeHelpers.boxedType(other) || parameterType.isAssignableFrom(other))
                            index = next
                        }
                        // all on an empty list is true, so a method with no parameters matches an
                        // empty type list.
                        if (matches.all { it }) {
                            found = method
                            break
                        }
                    }
                }
            }
            // No match for any entry throws NoSuchMethodException naming only the method.
            if (found == null) {
                throw NoSuchMethodException(name + " not found")
            }
            return found
        }

        // Builds the parameter list a composable is compiled with from the argument types,
        // followed by the composer and the changed ints, and looks the method up by that
        // signature. When that lookup fails, it falls back to the first declared method with a
        // matching name, ignoring parameters, and returns null only when none exists.
        @JvmStatic
        fun findComposableMethod(owner: Class<*>, name: String, vararg args: Any?): Method? {
            val argTypes = ArrayList<Class<*>>()
            // Null arguments contribute no type, so every later argument shifts one position to
            // the left in the signature used for lookup.
            for (arg in args) {
                val type = arg?.javaClass
                if (type != null) {
                    argTypes.add(type)
                }
            }
            val types = argTypes.toTypedArray()
            try {
                val count = types.size
                // One synthetic "changed" int parameter per ten regular parameters
                val changedCount = if (count == 0) 1 else Math.ceil(count / 10.0).toInt()
                // Example: 3 arguments need one changed int, 12 need two, and zero arguments still
                // get one because ceil(0) would give none.
                val intType: Class<*> = Integer.TYPE
                val changedTypes = (0 until changedCount).map { intType }.toTypedArray()
                val declaredMethods = owner.declaredMethods
                return findMethod(declaredMethods, name, *types, ComposeContext::class.java, *changedTypes)
            } catch (e: ReflectiveOperationException) {
                // The fallback chooses by name alone, so an overload with a different signature
                // may be returned.
                try {
                    for (method in owner.declaredMethods) {
                        if (method.name == name || method.name.startsWith(name + "-", false)) {
                            return method
                        }
                    }
                } catch (e1: ReflectiveOperationException) {
                }
                return null
            }
        }

        // Returns the index of the first line feed at or after start, or the text length when none
        // follows. Example: in "ab\ncd", start 0 gives 2.
        @JvmStatic
        fun lineEnd(text: CharSequence, start: Int): Int {
            var i = start
            val length = text.length
            while (i < length) {
                if (text[i] == '\n') {
                    return i
                }
                i++
            }
            return text.length
        }

        // Returns the index just after the nearest line feed before start, or 0 when none precedes
        // it. Example: in "ab\ncd", start 4 gives 3, and start 3 also gives 3 because only
        // characters before start are checked.
        @JvmStatic
        fun lineStart(text: CharSequence, start: Int): Int {
            var i = start
            while (i > 0) {
                if (text[i - 1] == '\n') {
                    return i
                }
                i--
            }
            return 0
        }

        // Returns -1 for a sample-rate code outside 0..2 or a frame-size code outside 0..37.
        @JvmStatic
        fun syncframeSize(sampleRateCode: Int, frameSizeCode: Int): Int {
            // Two consecutive frame-size codes share one table entry.
            val index = frameSizeCode / 2
            if (sampleRateCode >= 0 && sampleRateCode < 3 && frameSizeCode >= 0 && index < 19) {
                val sampleRate = SAMPLE_RATES[sampleRateCode]
                // For 44100 Hz the size comes from the word table, plus one word for an odd code,
                // doubled into bytes. Example: code 9 gives index 4, 139 + 1 = 140 words, 280
                // bytes.
                if (sampleRate == 44100) {
                    val size = SYNCFRAME_SIZES_44_1[index]
                    return (frameSizeCode % 2 + size) * 2
                }
                // The other rates scale the bitrate entry: 6 times for 32000 Hz and 4 times for
                // 48000 Hz. Example: code 8 at 48000 Hz gives index 4, 64 · 4 = 256.
                val bitrate = BITRATES[index]
                if (sampleRate == 32000) {
                    return bitrate * 6
                }
                return bitrate * 4
            }
            return -1
        }

        // Looks up a fixed maximum for each listed encoding value; any other value gives
        // -2147483647, one above Int.MIN_VALUE.
        @JvmStatic
        fun maxBitrate(encoding: Int): Int {
            return when (encoding) {
                20 -> 63750
                30 -> 2250000
                5 -> 80000
                6 -> 768000
                7 -> 192000
                8 -> 2250000
                9 -> 40000
                10 -> 100000
                11 -> 16000
                12 -> 7000
                14 -> 3062500
                15 -> 8000
                16 -> 256000
                17 -> 336000
                18 -> 768000
                else -> -2147483647
            }
        }

        // Returns the table's lookup result for the key directly.
        @JvmStatic
        fun readValue(store: ValueStore, key: ValueKey): Any? {
            val value = store.table.lookup(key)
            return value
        }

        // Loads className, finds the composable method by name and argument types, makes it
        // accessible, and invokes it, on no instance when the method is static and otherwise on a
        // fresh instance from the public no-argument constructor. Any failure is logged with the
        // class and method name under the PreviewLogger tag and then rethrown.
        @JvmStatic
        fun invokeComposable(className: String, methodName: String, composer: ComposeRuntime, vararg args: Any?) {
            try {
                val owner = Class.forName(className)
                val method = findComposableMethod(owner, methodName, *args)
                if (method == null) {
                    throw NoSuchMethodException("Composable " + className + "." + methodName + " not found")
                }
                // Making the method accessible lets private composables be invoked through
                // reflection.
                method.isAccessible = true
                if (java.lang.reflect.Modifier.isStatic(method.modifiers)) {
                    invokeComposableMethod(method, null, composer, *args)
                    return
                }
                // getConstructor finds only a public no-argument constructor; an owner without one
                // throws NoSuchMethodException, which is logged and rethrown below.
                invokeComposableMethod(method, owner.getConstructor().newInstance(), composer, *args)
                return
            } catch (e: Exception) {
                Log.w("PreviewLogger", "Failed to invoke Composable Method '" + className + "." + methodName + "'", null)
                throw e
            }
        }

        // Fills the full compiled parameter list of a composable. Arguments fill the slots before
        // the composer, and missing ones get zero or null defaults. The composer goes in its own
        // slot, changed ints are 0, and default masks are all ones. Example: method(a: String, b:
        // Int, composer, changed: Int, default: Int) with the single argument "x" gets "x", 0,
        // composer, 0, 2097151.
        @JvmStatic
        @Throws(IllegalAccessException::class, InvocationTargetException::class)
        fun invokeComposableMethod(method: Method, instance: Any?, composer: ComposeContext, vararg args: Any?) {
            val zero: Int = 0
            val parameterTypes = method.parameterTypes
            val length = parameterTypes.size
            var composerIndex = -1
            // The composer is searched from the last parameter backward, so the last
            // ComposeContext parameter is the one chosen; composerIndex stays -1 when none exists.
            var index = length - 1
            if (index >= 0) {
                while (true) {
                    val next = index - 1
                    if (parameterTypes[index] == ComposeContext::class.java) {
                        composerIndex = index
                        break
                    }
                    if (next < 0) {
                        break
                    }
                    index = next
                }
            }
            // A non-null instance counts as one extra parameter, so a receiver can raise the
            // number of changed ints. Example: composerIndex 10 needs one changed int without an
            // instance and two with one.
            val changedCount = if (composerIndex != 0) Math.ceil(((if (instance != null) 1 else 0) + composerIndex) / 10.0).toInt() else 1
            val changedStart = composerIndex + 1
            val defaultsStart = changedCount + changedStart
            val total = method.parameterTypes.size
            // The method is called only when the changed ints end the parameter list, or are
            // followed by exactly ceil(composerIndex / 31) default-mask ints; any other count
            // reaches the failure below.
            if ((if (total != defaultsStart) Math.ceil(composerIndex / 31.0).toInt() else 0) + defaultsStart == total) {
                val values = arrayOfNulls<Any>(total)
                for (i in 0 until total) {
                    val value: Any?
                    if (i >= 0 && i < composerIndex) {
                        if (i >= 0 && i < args.size) {
                            value = args[i]
                        } else {
                            value = when (method.parameterTypes[i].name) {
                                "double" -> 0.0
                                "int" -> zero
                                "byte" -> 0.toByte()
                                "char" -> '\u0000'
                                "long" -> 0L
                                "boolean" -> false
                                "float" -> 0.0f
                                "short" -> 0.toShort()
                                else -> null
                            }
                        }
                    } else if (i == composerIndex) {
                        value = composer
                    } else if (changedStart > i || i >= defaultsStart) {
                        // Only positions between defaultsStart and total remain for this branch;
                        // any other index stops with StateChecks.fail.
                        if (defaultsStart > i || i >= total) {
                            StateChecks.fail("Unexpected index")
                            return
                        }
                        // Default mask: every parameter uses its default
                        value = 2097151
                    } else {
                        // Changed ints are passed as 0, so the callee receives no change
                        // information from the caller.
                        value = zero
                    }
                    values[i] = value
                }
                // Exceptions thrown by the composable arrive wrapped in InvocationTargetException,
                // which this method declares.
                method.invoke(instance, *values)
                return
            }
            StateChecks.fail("params don't add up to total params")
        }
    }
}
