/*
 * Unrelated static helpers that share no state. They release a resource, set system bar colors and
 * light flags on a window, and build a Compose row weight modifier. Others create ViewModels
 * through a factory, merge layout dimensions and read JSON numbers into Long, Double or a lazy
 * number. The rest test the low three bits of tags, combine hash codes and assemble strings. Each
 * method works only on its arguments and the static defaults it reads.
 */
package unnamed;

import android.content.ContentProviderClient;
import android.content.res.TypedArray;
import android.drm.DrmManagerClient;
import android.graphics.Color;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.view.Window;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.ui.Modifier;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;

public abstract class MiscUtils {

    public static void closeResource(AutoCloseable autoCloseable) throws Exception {
        if (autoCloseable instanceof AutoCloseable) {
            autoCloseable.close();
        } else if (autoCloseable instanceof ExecutorService) {
            ThreadPools.shutdownAndAwait((ExecutorService) autoCloseable);
        } else if (autoCloseable instanceof TypedArray) {
            ((TypedArray) autoCloseable).recycle();
        } else if (autoCloseable instanceof MediaMetadataRetriever) {
            ((MediaMetadataRetriever) autoCloseable).release();
        } else if (autoCloseable instanceof MediaDrm) {
            ((MediaDrm) autoCloseable).release();
        } else if (autoCloseable instanceof DrmManagerClient) {
            ((DrmManagerClient) autoCloseable).release();
        } else if (autoCloseable instanceof ContentProviderClient) {
            ((ContentProviderClient) autoCloseable).release();
        } else {
            // Reached when no type test matches, which includes a null argument, because
            // instanceof is false for null.
            ErrorHandler.unsupported();
        }
    }

    /**
     * Handles the status bar first and then the navigation bar, each by the same rule. The light
     * flag is set to applyColors just before it is read back. So the color mapper runs only when
     * applyColors is true and either there is no controller or the controller reports the light
     * flag as off; otherwise the given color is used as is.
     */
    public static void applySystemBarColors(WindowHost windowHost, long color, boolean applyColors) {
        ColorMapper colorMapper = StatusColors.defaultColorMapper;
        Window window = windowHost.window;
        InsetsControllerHolder holder = windowHost.holder;

        if (holder != null) {
            ((CompatUtils) holder.controller).setLightStatusBars(applyColors);
        }

        if (window != null) {
            // Kept separate so the unmapped color parameter is still available for the navigation
            // bar.
            long resolvedColor = color;

            if (applyColors && ((holder == null) || !((CompatUtils) holder.controller).isLightStatusBars())) {
                ColorValue mapped = (ColorValue) colorMapper.invoke(new ColorValue(resolvedColor));
                resolvedColor = mapped.value;
            }

            window.setStatusBarColor(ComposeNodeSetters.toArgb(resolvedColor));
        }

        // Runs even without a window, so the light navigation flag is set before the early return
        // below.
        if (holder != null) {
            ((CompatUtils) holder.controller).setLightNavigationBars(applyColors);
        }

        if (Build.VERSION.SDK_INT >= 29) {
            if (window != null) {
                WindowHelper.apply(window);
            }
        }

        // Without a window neither bar color can be set, so the navigation color is skipped.
        if (window == null) {
            return;
        }

        if (applyColors && ((holder == null) || !((CompatUtils) holder.controller).isLightNavigationBars())) {
            // Maps the original color, not the status bar result, so the two bars are resolved
            // independently.
            ColorValue color1 = (ColorValue) colorMapper.invoke(new ColorValue(color));
            color = color1.value;
        }

        window.setNavigationBarColor(ComposeNodeSetters.toArgb(color));
    }

    public static Modifier weight(RowScope rowScope, Modifier modifier, float weight) {
        RowOrColumnModifiers rowOrColumnModifiers = (RowOrColumnModifiers) rowScope;
        float clampedWeight = weight;

        // Written as a negated greater-than test so that NaN, for which every comparison is false,
        // is rejected along with zero and negative weights.
        if (!(clampedWeight > 0.0d)) {
            String validityCheck = "invalid weight; must be greater than zero";
            Preconditions.checkArgument(validityCheck);
        }

        // Caps positive infinity at Float.MAX_VALUE so the parent data receives a finite weight.
        clampedWeight = Math.min(clampedWeight, Float.MAX_VALUE);
        RowColumnParentData rowColumnParentData = new RowColumnParentData(clampedWeight, true);
        return modifier.then(rowColumnParentData);
    }

    public static ViewModel createViewModel(ViewModelFactory factory, KClass kClass, CreationExtras extras) {
        // These getClass() calls throw NullPointerException on a null class or null extras before
        // the factory is reached.
        kClass.getClass();
        extras.getClass();
        Class javaClass = KClassUtils.getJavaClass(kClass);
        return factory.create(javaClass, extras);
    }

    public static ViewModel createViewModelFromClass(ViewModelFactory factory, Class javaClass, CreationExtras extras) {
        javaClass.getClass();
        extras.getClass();
        // extras is only null-checked; the single-argument create receives the class alone.
        return factory.create(javaClass);
    }

    public static void throwFactoryNotImplemented(Class javaClass) {
        javaClass.getClass();
        String errorMessage = "`Factory.create(String, CreationExtras)` is not implemented. You may need to override the method and provide a custom implementation. Note that using `Factory.create(String)` is not supported and considered an error.";
        // Always throws once javaClass has passed its null check.
        throw new UnsupportedOperationException(errorMessage);
    }

    /**
     * When both sizes are weighted, the weight comes from measuredSize, and so does the value
     * unless it is NaN, in which case the reduced value fills in: measured (2, NaN) and reduced
     * (1, 40) give (2, 40). When only one size is weighted, that one is returned as is. When
     * neither is, measuredSize is reduced with reducedSize.
     */
    public static Dimension mergeWeights(Dimension reducedSize, Dimension measuredSize) {
        boolean isWeighted = measuredSize instanceof WeightedDimension;
        boolean reducedWeighted = reducedSize instanceof WeightedDimension;

        if (isWeighted && reducedWeighted) {
            WeightedDimension originalWeightedDimension = (WeightedDimension) measuredSize;
            float weight = originalWeightedDimension.weight;
            float weightedValue = originalWeightedDimension.value;

            if (Float.isNaN(weightedValue)) {
                WeightedDimension finalWeightedDimension = (WeightedDimension) reducedSize;
                float finalValue = finalWeightedDimension.value;
                weightedValue = finalValue;
            }

            return new WeightedDimension(weight, weightedValue);
        }

        if (isWeighted && !reducedWeighted) {
            return measuredSize;
        }

        if (!isWeighted && reducedWeighted) {
            return reducedSize;
        }

        ReduceOp reduceOp = new ReduceOp(27, reducedSize);
        return measuredSize.reduce(reduceOp);
    }

    public static void validateFields(ValueHolder common, ValueHolder first, String firstName, ValueHolder second, String secondName) {
        // common is only null-checked. The two fields are validated in order, each with its own
        // name.
        common.getClass();
        CoroutineHelpers.validateField(first, firstName);
        CoroutineHelpers.validateField(second, secondName);
    }

    public static ParseResult parseBytes(BufferParser parser, byte[] data, int count) {
        SinkBuilder builder = SinkFactory.create();
        // The adapter feeds parsed items into builder, whose built value becomes the result after
        // parse returns.
        ConsumerAdapter consumer = new ConsumerAdapter(11, builder);

        byte[] inputData = data;
        int offset = 0;

        // Only the first count bytes of data, starting at index 0, are parsed, using the default
        // registry.
        parser.parse(inputData, offset, count, RegistryDefaults.defaultRegistry, consumer);

        ParseResult parseResult = new ParseResult(builder.build());
        return parseResult;
    }

    /**
     * Token 1 reads a double, and token 2 keeps the raw text in a LazyNumber. Token 3 returns a
     * Long for whole numbers and a Double otherwise. Any other token goes through
     * ContentLayout.parseNumber, and a parse failure is rethrown as JsonSyntaxException naming the
     * text and the reader's previous path.
     */
    public static Number readNumber(int token, JsonReader jsonReader) throws IOException {
        Number result;

        if (token == 1) {
            double d = jsonReader.nextDouble();
            result = d;
            return result;
        }

        if (token == 2) {
            result = new LazyNumber(jsonReader.nextString());
            return result;
        }

        if (token != 3) {
            String nextString = jsonReader.nextString();
            try {
                result = ContentLayout.parseNumber(nextString);
                return result;
            } catch (NumberFormatException e) {
                StringBuilder sb = new StringBuilder();
                String message = "Cannot parse ";
                sb.append(message);
                sb.append(nextString);
                String a = "; at path ";
                sb.append(a);
                sb.append(jsonReader.getPreviousPath());
                String newMessage = sb.toString();
                throw new JsonSyntaxException(newMessage, 6, e);
            }
        }

        String nextString2 = jsonReader.nextString();
        // A '.' (character 46) sends the text straight to parseDouble, so "12.0" gives a Double
        // even though it is whole.
        if (nextString2.indexOf(46) >= 0) {
            result = parseDouble(jsonReader, nextString2);
            return result;
        } else {
            long parsed;
            try {
                parsed = Long.parseLong(nextString2);
            } catch (NumberFormatException e2) {
                // Text without a '.' that Long rejects falls back to a Double. This covers an
                // exponent such as "1e3", which becomes 1000.0, and values beyond Long range.
                result = parseDouble(jsonReader, nextString2);
                return result;
            }
            result = parsed;
            return result;
        }
    }

    /**
     * Double.valueOf accepts "NaN" and "Infinity", so these are rejected with JsonDataException
     * unless the reader is lenient. Unparseable text becomes a JsonSyntaxException carrying the
     * previous path. The JsonDataException escapes the try because the catch takes only
     * NumberFormatException.
     */
    public static Double parseDouble(JsonReader jsonReader, String nextString) throws JsonDataException {
        Double result;
        try {
            Double d = Double.valueOf(nextString);
            result = d;

            boolean stronglyTyped = result.isInfinite() || result.isNaN();
            boolean lenient = jsonReader.isLenient();
            if (stronglyTyped && !lenient) {
                StringBuilder sb = new StringBuilder();
                String message = "JSON forbids NaN and infinities: ";
                sb.append(message);
                sb.append(result);
                sb.append("; at path ");
                sb.append(jsonReader.getPreviousPath());
                String error = sb.toString();
                throw new JsonDataException(error);
            }
        } catch (NumberFormatException e) {
            StringBuilder sb2 = new StringBuilder();
            String message2 = "Cannot parse ";
            sb2.append(message2);
            sb2.append(nextString);
            String path = "; at path ";
            sb2.append(path);
            sb2.append(jsonReader.getPreviousPath());
            String errorMessage = sb2.toString();
            throw new JsonSyntaxException(errorMessage, 6, e);
        }
        return result;
    }

    /**
     * Maps String to 2, Boolean to 1, Long to 3 and Double to 4. Any other type, Integer included,
     * is logged and gives 0. A null input throws NullPointerException at getClass().
     */
    public static int tagOf(Object input) {
        boolean isString = input instanceof String;
        if (isString) {
            return 2;
        }

        boolean isBoolean = input instanceof Boolean;
        if (isBoolean) {
            return 1;
        }

        boolean isLong = input instanceof Long;
        if (isLong) {
            return 3;
        }

        boolean isDouble = input instanceof Double;
        if (isDouble) {
            return 4;
        }

        ErrorLogger.error("invalid tag type: ".concat(String.valueOf(input.getClass())));
        return 0;
    }

    public static int combineFlags(int value, int mask, int flag1, int flag2) {
        // Bit 0x80 is always set whatever the inputs, so combineFlags(1, 2, 4, 8) gives 0x8F,
        // which is 143.
        return value | mask | flag1 | 0x80 | flag2;
    }

    public static boolean isEndGroupTag(int input, boolean conditional) {
        int tag = input;
        int mask = 7;
        // Keeps the low three bits. Tag 12 gives 4 and returns true; tag 11 gives 3 and returns
        // true only when conditional is set.
        int key = mask & tag;
        if (key == 4) {
            return true;
        }
        return conditional && key == 3;
    }

    public static int computeSize(int tag, int content, int extra) {
        // Only the tag is measured as a varint; content and extra are added as given.
        int varintSize = VarintCalculator.computeVarintSize(tag);
        return varintSize + content + extra;
    }

    /**
     * Adds before multiplying, so hash 1, multiplier 31 and a value hashing to 2 give 31 * 3 = 93.
     * Int overflow wraps silently, and a null value throws NullPointerException. The two methods
     * below apply the same formula to a String and a List.
     */
    public static int combineHashWithObject(int hash, int multiplier, HashableValue value) {
        int valueHash = value.hashCode();
        int sum = hash + valueHash;
        return multiplier * sum;
    }

    public static int combineHashWithString(int hash, int multiplier, String value) {
        int valueHash = value.hashCode();
        int sum = hash + valueHash;
        return multiplier * sum;
    }

    public static int combineHashWithList(int hash, int multiplier, List items) {
        int listHash = items.hashCode();
        int sum = hash + listHash;
        return multiplier * sum;
    }

    /**
     * Produces join, then input, then ch, so ('!', "a", "b") gives "ab!".
     */
    public static String concatWithChar(char ch, String join, String input) {
        StringBuilder sb = new StringBuilder(join);
        sb.append(input);
        sb.append(ch);
        return sb.toString();
    }

    /**
     * The number follows the text, so (5, "x") gives "x5".
     */
    public static String concatWithInt(int value, String input) {
        StringBuilder sb = new StringBuilder(input);
        sb.append(value);
        return sb.toString();
    }

    public static String concat2(String first, String second) {
        String result = first + second;
        return result;
    }

    /**
     * Appends b, a, d, c rather than parameter order. With an empty builder, (1, "x=", 2, ",y=")
     * gives "x=1,y=2". sb is modified, and any text it already held leads the result.
     */
    public static String appendParts(StringBuilder sb, int a, String b, int c, String d) {
        sb.append(b);
        sb.append(a);
        sb.append(d);
        sb.append(c);
        String result = sb.toString();
        return result;
    }

    /**
     * sb keeps the appended text after the call, and its earlier content is part of the returned
     * string.
     */
    public static String appendStrings(StringBuilder sb, String a, String b, String c, String d) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
        String result = sb.toString();
        return result;
    }

    /**
     * Returns the builder rather than a String so callers can keep appending after prefix, value
     * and s3.
     */
    public static StringBuilder buildString(long value, String prefix, String s3) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(value);
        sb.append(s3);
        return sb;
    }

    public static StringBuilder newBuilder(String input) {
        StringBuilder result = new StringBuilder();
        result.append(input);
        return result;
    }

    public static StringBuilder newBuilderWith(String a, String b) {
        StringBuilder result = new StringBuilder();
        result.append(a);
        result.append(b);
        return result;
    }

    public static void putRgbColor(int red, int intValue, int blue, HashMap map, String str) {
        // The second argument is the green component. Color.rgb packs an opaque color, so (255, 0,
        // 0) stores 0xFFFF0000 boxed as an Integer, replacing any earlier entry for str.
        int color = Color.rgb(red, intValue, blue);
        map.put(str, color);
    }

    public static void bindCallback(CallbackSource callbackSource, CallbackRegistry callbackRegistry) {
        // Each call wraps the source in a new listener, so calling twice registers two listener
        // objects.
        CallbackListener callbackListener = new CallbackListener(callbackSource);
        callbackRegistry.register(callbackListener);
    }

    public static void writeBooleans(Composer composer, boolean flag1, boolean flag2, boolean flag3) {
        // Written in parameter order, with flag1 first.
        composer.writeBoolean(flag1);
        composer.writeBoolean(flag2);
        composer.writeBoolean(flag3);
    }
}
