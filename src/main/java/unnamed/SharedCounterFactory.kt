/*
 * Bundles many unrelated helpers behind one class whose integer value selects the behaviour of the
 * shared interface methods. isEquivalent, toString, createCrashComponent and readValue each branch
 * on it, and the companion exposes one prebuilt instance per code. getUsableBounds measures the
 * usable window bounds through hidden framework members and falls back to public display calls.
 * The weather text helpers read a unit preference and pass the raw number to companion formatters,
 * which print a dash for negative input. The companion also creates data-store sessions, creates
 * parent directories, and does AES/CBC encryption and decryption with one lazily created Cipher
 * that both directions share under AES_LOCK.
 */
package unnamed

import android.app.Activity
import android.content.ContextWrapper
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.util.Base64
import android.util.Log
import android.view.Display
import android.view.DisplayCutout
import com.google.firebase.crash.FirebaseCrash
import java.io.File
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.nio.ByteBuffer
import java.nio.file.attribute.FileAttribute
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.Key
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.util.concurrent.Executor
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import widget.dd.com.overdrop.preferences.SettingsPreferencesDatabase
import settings.SettingKey

class SharedCounterFactory(
    @JvmField val value: Int
) :
    ConfigProvider2,
    ValueEquator,
    ComponentCreator,
    DisplayMetricsProvider,
    JsonValueReader,
    SettingsReader,
    kotlin.coroutines.f
{

    override fun getDensity(wrapper: ContextWrapper): Float =
        wrapper.resources.displayMetrics.density

    // Builds the bounds in stages: first the reflective window bounds, or the display rect size as
    // a fallback; then widening by the navigation bar; then widening by the cutout insets. The
    // last two stages run only when WindowModeChecker.A(activity) is false.
    override fun getUsableBounds(activity: Activity): Rect {
        val rect = Rect()
        val configuration = activity.resources.configuration
        var cutout: DisplayCutout? = null

        // The window bounds are only reachable through the hidden windowConfiguration field
        try {
            // When WindowModeChecker.A(activity) is true, the bounds come from getBounds;
            // otherwise getAppBounds is used. Either result is copied into rect with set, so the
            // framework object itself is not held.
            val declaredField = Configuration::class.java.getDeclaredField("windowConfiguration")
            declaredField.isAccessible = true
            val o = declaredField.get(configuration)
            if (WindowModeChecker.A(activity)) {
                val o1 = o.javaClass.getDeclaredMethod("getBounds").invoke(o)
                rect.set(o1 as Rect)
            } else {
                val o1 = o.javaClass.getDeclaredMethod("getAppBounds").invoke(o)
                rect.set(o1 as Rect)
            }
        } catch (e: Exception) {
            // Only reflection failures fall back to Display.getRectSize; any other exception is
            // rethrown unchanged.
            if (e is NoSuchFieldException || e is NoSuchMethodException || e is IllegalAccessException || e is InvocationTargetException) {
                Log.w(LogTags.b, e)
                val defaultDisplay: Display = activity.windowManager.defaultDisplay
                defaultDisplay.getRectSize(rect)
            } else {
                throw e
            }
        }

        // getRealSize gives the full physical display size, which is the target the later widening
        // steps compare against.
        val defaultDisplay: Display = activity.windowManager.defaultDisplay
        val point = Point()
        defaultDisplay.getRealSize(point)
        if (!WindowModeChecker.A(activity)) {
            val resources = activity.resources
            // The navigation bar height comes from the framework dimen resource; a missing
            // resource yields identifier 0 and a height of 0.
            val identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android")
            val dimensionPixelSize =
                if (identifier > 0) resources.getDimensionPixelSize(identifier) else 0
            // The bar's side is found by testing edges in order. For example, bottom 2220 plus a
            // 120 bar equals a real height of 2340, so bottom becomes 2340. If that fails, the
            // right edge is tried, and if both fail, a left edge equal to the bar height is moved
            // to 0.
            val i = rect.bottom + dimensionPixelSize
            if (i == point.y) {
                rect.bottom = i
            } else {
                val i1 = rect.right + dimensionPixelSize
                if (i1 == point.x) {
                    rect.right = i1
                } else if (rect.left == dimensionPixelSize) {
                    rect.left = 0
                }
            }
        }

        // Cutout handling runs only if the rect still falls short of the real size in either
        // dimension.
        if ((rect.width() < point.x || rect.height() < point.y) && !WindowModeChecker.A(activity)) {
            try {
                // DisplayInfo, Display.getDisplayInfo and the displayCutout field are not public,
                // so each is reached reflectively. The raw cutout is kept only when
                // DisplayCutoutReader.w accepts it, and it is then converted by
                // DisplayCutoutReader.j.
                val constructor = Class.forName("android.view.DisplayInfo").getConstructor()
                constructor.isAccessible = true
                val o = constructor.newInstance()
                val declaredMethod =
                    defaultDisplay.javaClass.getDeclaredMethod("getDisplayInfo", o.javaClass)
                declaredMethod.isAccessible = true
                declaredMethod.invoke(defaultDisplay, o)
                val declaredField = o.javaClass.getDeclaredField("displayCutout")
                declaredField.isAccessible = true
                val o2 = declaredField.get(o)
                if (DisplayCutoutReader.w(o2)) {
                    cutout = DisplayCutoutReader.j(o2)
                }
            } catch (e: Exception) {
                // Any of these reflection failures leaves cutout null, so the bounds are returned
                // as computed so far.
                if (e is ClassNotFoundException || e is NoSuchMethodException || e is NoSuchFieldException || e is IllegalAccessException || e is InvocationTargetException || e is InstantiationException) {
                    Log.w(LogTags.b, e)
                } else {
                    throw e
                }
            }

            // Each edge is widened only when its gap to the screen edge exactly equals the
            // matching inset. For example, with a real width of 1080, right at 1000 and
            // DisplayCutoutInsets.C giving 80, right moves to 1080.
            if (cutout != null) {
                if (rect.left == DisplayCutoutInsets.x(cutout)) {
                    rect.left = 0
                }
                if (point.x - rect.right == DisplayCutoutInsets.C(cutout)) {
                    val right = rect.right
                    rect.right = DisplayCutoutInsets.C(cutout) + right
                }
                if (rect.top == DisplayCutoutInsets.b(cutout)) {
                    rect.top = 0
                }
                if (point.y - rect.bottom == DisplayCutoutInsets.A(cutout)) {
                    val bottom = rect.bottom
                    rect.bottom = DisplayCutoutInsets.A(cutout) + bottom
                }
            }
        }

        return rect
    }

    // Code 13 compares by reference. Every other code, including 16, uses equals, which treats
    // null as equal only to null.
    override fun isEquivalent(o: Any?, o1: Any?): Boolean =
        when (value) {
            13 -> o === o1
            else -> o == o1
        }

    // Only codes 13 and 16 have names; all other codes use the default Object text.
    override fun toString(): String =
        when (value) {
            13 -> "ReferentialEqualityPolicy"
            16 -> "StructuralEqualityPolicy"
            else -> super.toString()
        }

    // Returns i unchanged for every code; nl is never read.
    override fun getVariant(
        nl: ConfigValueSource?,
        i: Int
    ): Int {
        return i
    }

    // Levels of 4 (Log.INFO) and above always pass, so logWarning at level 5 always logs.
    // logVerbose (2) and logDebug (3) pass only when Android logging is enabled for the
    // FirebaseCrashlytics tag.
    fun isLoggable(i: Int): Boolean {
        return 4 <= i || Log.isLoggable("FirebaseCrashlytics", i)
    }

    // Code 4 looks up an Executor through ru.v under the QualifiedKey of ExecutorType and
    // Executor, then hands it to Launcher.w; the cast throws if the lookup yields anything else.
    // Every other code builds a FirebaseCrash from the SettingsProvider and FirebaseDepRef
    // dependencies obtained through ru.b.
    override fun createCrashComponent(ru: DependencyContainer): Any? {
        return when (value) {
            4 -> {
                val v = ru.v(
                    QualifiedKey(
                        ExecutorType::class.java,
                        Executor::class.java
                    )
                )
                Launcher.w(v as Executor)
            }

            else -> {
                return FirebaseCrash(
                    ru.b(SettingsProvider::class.java),
                    ru.b(FirebaseDepRef::class.java)
                )
            }
        }
    }

    fun logWarning(
        str: String,
        obj: Exception
    ) {
        if (this.isLoggable(5)) {
            Log.w(
                "FirebaseCrashlytics",
                str,
                obj
            )
        }
    }

    fun logVerbose(str: String) {
        if (this.isLoggable(2)) {
            Log.v("FirebaseCrashlytics", str, null)
        }
    }

    fun logDebug(str: String) {
        if (this.isLoggable(3)) {
            Log.d("FirebaseCrashlytics", str, null)
        }
    }

    // f1 is a scale factor used by code 7 and by the default branch; code 2 ignores it.
    override fun readValue(de: JsonReader2, f1: Float): Any? {
        return when (value) {
            2 -> {
                // When N() reports 1, the values are wrapped, so a() is called before reading and
                // n() after. The same pair brackets the point branch.
                var dn = false
                if (de.N() == 1) dn = true
                if (dn) de.a()
                var r = de.F()
                var g = de.F()
                var b = de.F()
                // Alpha is read only when N() reports 7 after the third component; otherwise it
                // defaults to 1.0.
                val a = if (de.N() == 7) de.F() else 1.0
                if (dn) de.n()
                // Components given in the 0..1 range are scaled to 0..255
                if (r <= 1.0 && g <= 1.0 && b <= 1.0) {
                    // For example, r 0.5, g 0.2 and b 1.0 with the default alpha of 1.0 give
                    // argb(255, 127, 51, 255), because toInt truncates. If rgb are scaled but
                    // alpha exceeds 1.0, execution falls through to the final call, which uses the
                    // scaled rgb and alpha as given.
                    r *= 255.0;g *= 255.0;b *= 255.0
                    if (a <= 1.0) return Color.argb(
                        (a * 255.0).toInt(),
                        r.toInt(),
                        g.toInt(),
                        b.toInt()
                    )
                }
                // Reached when any of r, g or b exceeds 1.0, or when they were scaled but alpha
                // exceeds 1.0. All four values are only truncated; this code does not clamp them.
                return Color.argb(a.toInt(), r.toInt(), g.toInt(), b.toInt())
            }

            // Multiplies the value from ColorChannelReader.d by f1 and rounds it to the nearest
            // whole number.
            7 -> return Math.round(ColorChannelReader.d(de) * f1)
            else -> {
                var dn = false
                if (de.N() == 1) dn = true
                if (dn) de.a()
                val x = de.F().toFloat()
                val y = de.F().toFloat()
                // Any values after x and y are skipped with Y() while v() is true, so the reader
                // is past the whole entry before n() closes it.
                while (de.v()) de.Y()
                if (dn) de.n()
                // Coordinates are treated as percentages of f1; for example, x 50 with f1 300
                // gives 150.0.
                return PointFloat(x / 100.0f * f1, y / 100.0f * f1)
            }
        }
    }

    // Reads the pressure unit preference with hPa as the default, resolves it through DelayUtils.y
    // and formats without a unit suffix. The cast fails if the resolved value is not a String.
    suspend fun getPressureText(d: Double, database: SettingsPreferencesDatabase): String? {
        val v = database.observe(
            SettingKey.PressureUnit,
            "hPa"
        )
        return formatPressure(d, DelayUtils.y(v) as String, false)
    }

    // The temperature unit preference defaults to "ca" and is resolved through DelayUtils.y before
    // formatting.
    suspend fun getTemperatureText(d: Double, database: SettingsPreferencesDatabase): String? {
        val v = database.observe(
            SettingKey.TemperatureUnit,
            "ca"
        )
        return formatTemperature(DelayUtils.y(v) as String, d)
    }

    // The speed unit preference defaults to km/h, and i decides whether the unit text is appended.
    suspend fun getSpeedText(d: Double, database: SettingsPreferencesDatabase, i: Boolean): String? {
        val v = database.observe(
            SettingKey.SpeedUnit,
            "km/h"
        )
        return formatSpeed(d, DelayUtils.y(v) as String, i)
    }

    companion object {

        /**
         * One prebuilt instance per code. Only codes 2, 4, 7, 13 and 16 have their own branches in
         * this class; the other codes reach only the default branches.
         */
        @JvmField val FACTORY_IDENTITY: SharedCounterFactory = SharedCounterFactory(1)
        @JvmField val FACTORY_TWO: SharedCounterFactory = SharedCounterFactory(2)
        @JvmField val FACTORY_THREE: SharedCounterFactory = SharedCounterFactory(3)
        @JvmField val FACTORY_FOUR: SharedCounterFactory = SharedCounterFactory(4)
        @JvmField val FACTORY_SIX: SharedCounterFactory = SharedCounterFactory(6)
        @JvmField val FACTORY_SEVEN: SharedCounterFactory = SharedCounterFactory(7)
        @JvmField val FACTORY_EIGHT: SharedCounterFactory = SharedCounterFactory(8)
        @JvmField val FACTORY_NINE: SharedCounterFactory = SharedCounterFactory(9)
        @JvmField val FACTORY_TEN: SharedCounterFactory = SharedCounterFactory(10)
        @JvmField val FACTORY_ELEVEN: SharedCounterFactory = SharedCounterFactory(11)
        @JvmField val FACTORY_TWELVE: SharedCounterFactory = SharedCounterFactory(12)
        @JvmField val FACTORY_THIRTEEN: SharedCounterFactory = SharedCounterFactory(13)
        @JvmField val FACTORY_FOURTEEN: SharedCounterFactory = SharedCounterFactory(14)
        @JvmField val SINGLETON_SIXTEEN: SingletonFactory = SingletonFactory(16)
        @JvmField val SINGLETON_SEVENTEEN: SingletonFactory = SingletonFactory(17)
        @JvmField val SINGLETON_EIGHTEEN: SingletonFactory = SingletonFactory(18)
        @JvmField val SINGLETON_NINETEEN: SingletonFactory = SingletonFactory(19)
        @JvmField val FACTORY_SIXTEEN: SharedCounterFactory = SharedCounterFactory(16)
        @JvmField val SINGLETON_TWENTY_FIVE: SingletonFactory = SingletonFactory(25)
        @JvmField val SINGLETON_TWENTY_SIX: SingletonFactory = SingletonFactory(26)
        @JvmField val FACTORY_EIGHTEEN: SharedCounterFactory = SharedCounterFactory(18)
        @JvmField val FACTORY_NINETEEN: SharedCounterFactory = SharedCounterFactory(19)
        @JvmField val FACTORY_TWENTY: SharedCounterFactory = SharedCounterFactory(20)
        /**
         * AES_LOCK serializes init and doFinal on the shared cipher, while CIPHER_LOCK guards only
         * its lazy creation in getCipher.
         */
        @JvmField val AES_LOCK = Any()
        @JvmField val CIPHER_LOCK = Any()
        @JvmField val FACTORY_TWENTY_TWO: SharedCounterFactory = SharedCounterFactory(22)
        @JvmField val FACTORY_TWENTY_THREE: SharedCounterFactory = SharedCounterFactory(23)
        @JvmField val FACTORY_TWENTY_FOUR: SharedCounterFactory = SharedCounterFactory(24)
        @JvmField val FACTORY_TWENTY_FIVE: SharedCounterFactory = SharedCounterFactory(25)
        @JvmField val FACTORY_TWENTY_SIX: SharedCounterFactory = SharedCounterFactory(26)
        @JvmField val FACTORY_TWENTY_SEVEN: SharedCounterFactory = SharedCounterFactory(27)
        @JvmField val FACTORY_TWENTY_EIGHT: SharedCounterFactory = SharedCounterFactory(28)
        @JvmField val FACTORY_TWENTY_NINE: SharedCounterFactory = SharedCounterFactory(29)
        /**
         * Created lazily and reused by every encrypt and decrypt call. A Cipher holds state
         * between init and doFinal, which is why each use happens under AES_LOCK.
         */
        @JvmField
        var cipher: Cipher? = null

        /**
         * Loads the native datastore_shared_counter library. If loading throws
         * UnsatisfiedLinkError or SecurityException, the session is built with SessionDataMapper.M
         * instead of SessionDataInterceptor(23, xa). All paths use a list built from
         * ReminderWorker(d, null, 25) and the same ya and xa.
         */
        @JvmStatic fun createSharedCounterSession(
            za: SessionConfig,
            ya: CompatHolder,
            xa: SessionStore,
            ua: () -> Any?
        ): SharedCounterSession {
            val d = EmptyResult.d
            try {
                System.loadLibrary("datastore_shared_counter")
            } catch (e: UnsatisfiedLinkError) {
                val a = SessionDataFactory(
                    za,
                    SessionDataMapper.M,
                    ua)
                val list = ListUtils.c(ReminderWorker(d, null, 25))
                return SharedCounterSession(a, list, ya, xa)
            } catch (e: SecurityException) {
                val a = SessionDataFactory(
                    za,
                    SessionDataMapper.M,
                    ua)
                val list = ListUtils.c(ReminderWorker(d, null, 25))
                return SharedCounterSession(a, list, ya, xa)
            }
            return SharedCounterSession(SessionDataFactory(za, SessionDataInterceptor(23, xa), ua),
                ListUtils.c(ReminderWorker(d, null, 25)), ya, xa)
        }

        /**
         * Negative readings print an em dash, and an unrecognised unit string falls back to hPa.
         */
        @JvmStatic fun formatPressure(d0: Double, str: String, z: Boolean): String? {
            var id = d0
            if (id < 0) return "\u2014"
            val ya =
                when (str) {
                    "bar" -> PressureUnit.BAR
                    "hPa" -> PressureUnit.HPA
                    "psi" -> PressureUnit.PSI
                    "inHg" -> PressureUnit.INHG
                    "mbar" -> PressureUnit.MBAR
                    "mmHg" -> PressureUnit.MMHG
                    else -> PressureUnit.HPA
                }

            // The scaling branch is chosen by the enum constant's declaration position, not by the
            // string, so reordering PressureUnit changes which factor applies. A position past 5
            // reports through ErrorReporter.f and yields null.
            when (ya.ordinal) {
                0 -> {}
                1 -> id /= 1000.0
                2 -> {}
                3 -> id *= 0.0145037738
                4 -> id *= 0.750064
                5 -> id /= 33.864
                else -> { ErrorReporter.f(); return null }
            }

            // When z is true, the number text, a space and the unit's d text are joined through
            // TextJoiner.l.
            val s = UnitTextFormatter.P(id)
            return if (z) TextJoiner.l(s, " ", ya.d) else s
        }

        @JvmStatic fun formatTemperature(str: String, d: Double): String {
            str.equals("ca")
            return AlphaConverter.a(d) +"\u00b0"
        }

        /**
         * Negative input prints an em dash. Otherwise SpeedUnitParser.x maps the string to a unit,
         * ClickAreaFactory.w converts the value, and z adds the unit's d text after a space.
         */
        @JvmStatic fun formatSpeed(d0: Double, str: String, z: Boolean): String {
            if (d0 < 0) return "\u2014"
            val za = SpeedUnitParser.x(str)
            val f = ClickAreaFactory.w(d0.coerceAtLeast(0.0), za)
            val s = UnitTextFormatter.P(f)
            return if (z) TextJoiner.l(s, " ", za.d) else s
        }

        /**
         * d is a fraction, so 0.65 becomes AlphaConverter.a(65.0) followed by a percent sign;
         * negative values print an em dash.
         */
        @JvmStatic fun formatHumidity(d: Double): String {
            if (d < 0) return "\u2014"
            return AlphaConverter.a(d * 100) +"%"
        }

        /**
         * Prints d2 first and d1 second, each followed by a degree sign, with a bar between them.
         */
        @JvmStatic fun formatWindDirection(d1: Double, d2: Double): String {
            return AlphaConverter.a(d2) +"\u00b0" + " | "+
            AlphaConverter.a(d1) +"\u00b0"
        }

        /**
         * A plain file sitting where the parent directory should be blocks creation. Only one
         * named firebaseSessions is deleted, and if that delete fails, the failure is logged and
         * the method returns without creating anything.
         */
        @JvmStatic fun ensureParentDirectory(file: File) {
            val parentFile = file.parentFile
            if (parentFile != null) {
                if (parentFile.exists() && !parentFile.isDirectory) {
                    if ("firebaseSessions" == parentFile.name && !parentFile.delete()) {
                        FileLogger.g(
                            parentFile,
                            "Failed to delete conflicting file: "
                        )
                        return
                    }
                }
                // On API 26 and later, FileSystemApi.z is called with FileSystemApi.q(parentFile),
                // and any failure is rethrown as an IOException. Older versions use mkdirs, where
                // failure is only logged, and a false result is ignored if the directory exists
                // anyway.
                if (!parentFile.isDirectory) {
                    if (Build.VERSION.SDK_INT >= 26) {
                        try {
                            FileSystemApi.z(
                                FileSystemApi.q(parentFile),
                                *arrayOf<FileAttribute<*>>()
                            )
                            return
                        } catch (e: Exception) {
                            throw IOException(
                                "Failed to create directory: $parentFile",
                                e
                            )
                        }
                    }
                    if (!parentFile.mkdirs() && !parentFile.isDirectory) {
                        FileLogger.g(
                            parentFile,
                            "Failed to create directory: "
                        )
                    }
                }
            }
        }

        // Input is Base64 of a 16-byte IV followed by the AES/CBC ciphertext
        @JvmStatic fun decryptAes(str: String, bArr: ByteArray): ByteArray {
            // bArr is the raw AES key. A decoded length of 16 bytes or less cannot hold both IV
            // and ciphertext, so it throws EncryptionException; for example, 48 decoded bytes
            // split into a 16-byte IV and 32 bytes of ciphertext. Every listed crypto or argument
            // failure is rewrapped as EncryptionException.
            try {
                val length = bArr.size
                val b = Base64.decode(str, Base64.NO_WRAP)
                // Decoding that yields no bytes from non-empty text is treated as malformed input.
                if (b.size == 0 && str.length > 0) {
                    throw IllegalArgumentException("Unable to decode $str")
                }
                var length2 = b.size
                if (length2 > 16) {
                    val byteBufferAllocate = ByteBuffer.allocate(length2)
                    byteBufferAllocate.put(b)
                    byteBufferAllocate.flip()
                    val bArr2 = ByteArray(16)
                    length2 -= 16
                    val bArr3 = ByteArray(length2)
                    byteBufferAllocate.get(bArr2)
                    byteBufferAllocate.get(bArr3)
                    val secretKeySpec = SecretKeySpec(bArr, "AES")
                    synchronized(AES_LOCK) {
                        // Mode 2 is Cipher.DECRYPT_MODE. init and doFinal stay in one synchronized
                        // block so that no other thread can re-init the shared cipher between
                        // them.
                        getCipher().init(2, secretKeySpec, IvParameterSpec(bArr2))
                        return getCipher().doFinal(bArr3)
                    }
                }
                throw EncryptionException()
            } catch (e: NoSuchAlgorithmException) {
                throw EncryptionException(e)
            } catch (e2: InvalidKeyException) {
                throw EncryptionException(e2)
            } catch (e3: IllegalBlockSizeException) {
                throw EncryptionException(e3)
            } catch (e4: NoSuchPaddingException) {
                throw EncryptionException(e4)
            } catch (e5: BadPaddingException) {
                throw EncryptionException(e5)
            } catch (e6: InvalidAlgorithmParameterException) {
                throw EncryptionException(e6)
            } catch (e7: IllegalArgumentException) {
                throw EncryptionException(e7)
            }
        }

        /**
         * bArr is the key and str is the plaintext. The output is NO_WRAP Base64 of the IV
         * followed by the ciphertext, which is the layout decryptAes expects.
         */
        @JvmStatic
        @Throws(EncryptionException::class)
        fun encryptAes(bArr: ByteArray, str: ByteArray): String {
            try {
                val length = bArr.size
                val secretKeySpec = SecretKeySpec(bArr, "AES")
                val bArr2: ByteArray
                val iv: ByteArray
                synchronized(AES_LOCK) {
                    // Mode 1 is Cipher.ENCRYPT_MODE. Because no IV is supplied, the cipher
                    // generates one, and it is read back under the same lock before any other call
                    // can re-init the cipher.
                    getCipher().init(1, secretKeySpec as Key, null as SecureRandom?)
                    bArr2 = getCipher().doFinal(str)
                    iv = getCipher().iv
                }

                val iv2 = bArr2.size + iv.size
                val byteBufferAllocate = ByteBuffer.allocate(iv2)
                byteBufferAllocate.put(iv).put(bArr2)
                byteBufferAllocate.flip()
                val bArr3 = ByteArray(iv2)
                byteBufferAllocate.get(bArr3)

                val encodeToString = Base64.encodeToString(bArr3, Base64.NO_WRAP)
                return encodeToString
            } catch (e: NoSuchAlgorithmException) {
                throw EncryptionException(e)
            } catch (e2: InvalidKeyException) {
                throw EncryptionException(e2)
            } catch (e3: IllegalBlockSizeException) {
                throw EncryptionException(e3)
            } catch (e4: NoSuchPaddingException) {
                throw EncryptionException(e4)
            } catch (e5: BadPaddingException) {
                throw EncryptionException(e5)
            }
        }

        @JvmStatic
        @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
        fun getCipher(): Cipher {
            synchronized(CIPHER_LOCK) {
            if (cipher == null) {
                cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            }
            return cipher!!
            }
        }
    }
}
