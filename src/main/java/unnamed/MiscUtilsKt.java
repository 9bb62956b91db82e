/*
 * Static helpers shared by the rest of the program. Several are default-argument bridges, where
 * bits of an int mask replace chosen parameters with defaults before the real call: flow fusing
 * and draw calls. Others build hashes and strings, turn int codes into names, or measure intrinsic
 * sizes by running a layout modifier under built constraints. The rest convert between dp, sp and
 * px, including sizes and offsets packed as two float bit patterns in one long.
 */
package unnamed;

import android.net.Uri;
import android.util.Log;

import java.util.HashMap;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;

public abstract class MiscUtilsKt {
    /**
     * Each set bit replaces one argument: 1 the context (empty), 2 the capacity (-3), 4 the
     * overflow policy (SUSPEND). For example, defaults 6 keeps the given context but uses capacity
     * -3 and SUSPEND.
     */
    public static FusedFlow buffer$default(FusibleFlow flow, CoroutineContext context, int capacity, BufferOverflow onBufferOverflow, int defaults) {
        if ((defaults & 1) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        if ((defaults & 2) != 0) {
            capacity = -3;
        }
        if ((defaults & 4) != 0) {
            onBufferOverflow = BufferOverflow.SUSPEND;
        }
        return flow.fuse(context, capacity, onBufferOverflow);
    }

    /**
     * Values 1 to 4 map to themselves. Any other value throws a NullPointerException, because of
     * throw null.
     */
    public static int intToSmallIndex(int i) {
        switch (i) {
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            case 4:
                return 4;
            default:
                throw null;
        }
    }

    /**
     * One hash step: the float's bit pattern plus the running value i, times the multiplier i2.
     * For example, 0.0f with i 3 and i2 31 gives 93.
     */
    public static int hashFloat(float f, int i, int i2) {
        return (Float.floatToIntBits(f) + i) * i2;
    }

    /**
     * Folds the high 32 bits into the low 32 with XOR, the same formula Long.hashCode uses.
     */
    public static int hashLong(long j) {
        return (int) (j ^ (j >>> 32));
    }

    /**
     * Requires uri to be a key, through Preconditions.checkArgument, before reading it.
     */
    public static Object getChecked(HashMap hashMap, Uri uri, Uri uri2) {
        Preconditions.checkArgument(hashMap.containsKey(uri));
        return hashMap.get(uri);
    }

    /**
     * Appends to the caller's builder, so the returned string also contains whatever sb already
     * held; the same holds for appendStringAndInt.
     */
    public static String appendIntAndString(StringBuilder sb, int i, String str) {
        return sb.append(i).append(str).toString();
    }

    public static String appendStringAndInt(StringBuilder sb, String str, int i) {
        return sb.append(str).append(i).toString();
    }

    public static StringBuilder concatFive(String str, String str2, String str3, String str4, String str5) {
        return new StringBuilder().append(str).append(str2).append(str3).append(str4).append(str5);
    }

    public static void validateAll(int i, int i2, int i3, int i4, int i5) {
        IntChecks.check(i);
        IntChecks.check(i2);
        IntChecks.check(i3);
        IntChecks.check(i4);
        IntChecks.check(i5);
    }

    /**
     * The tag is the last parameter, and the message is str followed by i. For example, "count="
     * and 3 log "count=3".
     */
    public static void logDebug(String str, int i, String str2) {
        Log.d(str2, new StringBuilder(str).append(i).toString());
    }

    public static void appendIntStringIntString(StringBuilder sb, int i, String str, int i2, String str2) {
        sb.append(i);
        sb.append(str);
        sb.append(i2);
        sb.append(str2);
    }

    public static void appendStringIntStringInt(StringBuilder sb, String str, int i, String str2, int i2) {
        sb.append(str);
        sb.append(i);
        sb.append(str2);
        sb.append(i2);
    }

    public static boolean isNotNull(ValueHolder value) {
        return value != null;
    }

    /**
     * Reads the item provider without registering the read, then builds the item from the
     * provider's keys, the measurer's layout params and an ItemContent for the index.
     */
    public static MeasuredItem measureContent(MeasureScopeHolder holder, int index) {
        ItemMeasurer measurer = (ItemMeasurer) holder.measurer;
        Snapshot snapshot = Snapshots.current();
        Function1 readObserver = snapshot != null ? snapshot.getReadObserver() : null;
        // The current read observer is saved before switching, so the finally block can restore
        // both the previous snapshot and that observer even if getValue throws.
        Snapshot previous = Snapshots.makeCurrentNonObservable(snapshot);
        ItemProvider provider;
        try {
            // Read the provider without registering a snapshot read
            provider = (ItemProvider) measurer.itemProviderState.getValue();
        } finally {
            Snapshots.restoreNonObservable(snapshot, previous, readObserver);
        }
        return measurer.itemFactory.create(index, provider.itemKeys, measurer.layoutParams, new ItemContent(index, provider));
    }

    /**
     * Codes 1 to 5 give LOCAL, REMOTE, DATA_DISK_CACHE, RESOURCE_DISK_CACHE and MEMORY_CACHE; for
     * example, 3 gives DATA_DISK_CACHE. Any other code returns the four-letter string "null", not
     * a null reference.
     */
    public static String dataSourceName(int i) {
        return i != 1 ? i != 2 ? i != 3 ? i != 4 ? i != 5 ? "null" : "MEMORY_CACHE" : "RESOURCE_DISK_CACHE" : "DATA_DISK_CACHE" : "REMOTE" : "LOCAL";
    }

    /**
     * Codes 1 to 6 give INITIALIZE, RESOURCE_CACHE, DATA_CACHE, SOURCE, ENCODE and FINISHED in
     * that order. Other codes return the string "null".
     */
    public static String stageName(int i) {
        return i != 1 ? i != 2 ? i != 3 ? i != 4 ? i != 5 ? i != 6 ? "null" : "FINISHED" : "ENCODE" : "SOURCE" : "DATA_CACHE" : "RESOURCE_CACHE" : "INITIALIZE";
    }

    /**
     * Token codes 1 to 10 map to their names. Out-of-range codes return the string "null".
     */
    public static String jsonTokenName(int i) {
        switch (i) {
            case 1:
                return "BEGIN_ARRAY";
            case 2:
                return "END_ARRAY";
            case 3:
                return "BEGIN_OBJECT";
            case 4:
                return "END_OBJECT";
            case 5:
                return "NAME";
            case 6:
                return "STRING";
            case 7:
                return "NUMBER";
            case 8:
                return "BOOLEAN";
            case 9:
                return "NULL";
            case 10:
                return "END_DOCUMENT";
            default:
                return "null";
        }
    }

    /**
     * Returns the same name as jsonTokenName for every code.
     */
    public static String jsonTokenNameAlt(int i) {
        switch (i) {
            case 1:
                return "BEGIN_ARRAY";
            case 2:
                return "END_ARRAY";
            case 3:
                return "BEGIN_OBJECT";
            case 4:
                return "END_OBJECT";
            case 5:
                return "NAME";
            case 6:
                return "STRING";
            case 7:
                return "NUMBER";
            case 8:
                return "BOOLEAN";
            case 9:
                return "NULL";
            case 10:
                return "END_DOCUMENT";
            default:
                return "null";
        }
    }

    /**
     * Each intrinsic helper runs the modifier's measure with a measurable that answers only the
     * chosen min or max intrinsic for one axis, then returns that axis of the result. Height
     * queries build constraints with i as the first ConstraintsFactory.create argument and flag
     * 13. Width queries pass i second with flag 7.
     */
    public static int maxIntrinsicHeightRow(LayoutModifier modifier, IntrinsicMeasureScope scope, IntrinsicMeasurable measurable, int i) {
        long b = ConstraintsFactory.create(i, 0, 13);
        return modifier.measure(new IntrinsicScopeAdapter(scope, scope.getLayoutDirection()), new DefaultIntrinsicMeasurable(measurable, IntrinsicMinMax.Max, IntrinsicWidthHeight.Height, 1), b).getHeight();
    }

    /**
     * Column variants take a LayoutModifierNode and the Node enum types, and pass 2 as the last
     * DefaultIntrinsicMeasurable argument where Row variants pass 1.
     */
    public static int maxIntrinsicHeightColumn(LayoutModifierNode node, NodeIntrinsicScope scope, IntrinsicMeasurable measurable, int i) {
        long b = ConstraintsFactory.create(i, 0, 13);
        return node.measure(new IntrinsicScopeAdapter(scope, scope.getLayoutDirection()), new DefaultIntrinsicMeasurable(measurable, NodeIntrinsicMinMax.Max, NodeIntrinsicWidthHeight.Height, 2), b).getHeight();
    }

    public static int maxIntrinsicWidthRow(LayoutModifier modifier, IntrinsicMeasureScope scope, IntrinsicMeasurable measurable, int i) {
        long b = ConstraintsFactory.create(0, i, 7);
        return modifier.measure(new IntrinsicScopeAdapter(scope, scope.getLayoutDirection()), new DefaultIntrinsicMeasurable(measurable, IntrinsicMinMax.Max, IntrinsicWidthHeight.Width, 1), b).getWidth();
    }

    public static int maxIntrinsicWidthColumn(LayoutModifierNode node, NodeIntrinsicScope scope, IntrinsicMeasurable measurable, int i) {
        long b = ConstraintsFactory.create(0, i, 7);
        return node.measure(new IntrinsicScopeAdapter(scope, scope.getLayoutDirection()), new DefaultIntrinsicMeasurable(measurable, NodeIntrinsicMinMax.Max, NodeIntrinsicWidthHeight.Width, 2), b).getWidth();
    }

    /**
     * The min variants differ from the max ones only in passing Min instead of Max.
     */
    public static int minIntrinsicHeightRow(LayoutModifier modifier, IntrinsicMeasureScope scope, IntrinsicMeasurable measurable, int i) {
        long b = ConstraintsFactory.create(i, 0, 13);
        return modifier.measure(new IntrinsicScopeAdapter(scope, scope.getLayoutDirection()), new DefaultIntrinsicMeasurable(measurable, IntrinsicMinMax.Min, IntrinsicWidthHeight.Height, 1), b).getHeight();
    }

    public static int minIntrinsicHeightColumn(LayoutModifierNode node, NodeIntrinsicScope scope, IntrinsicMeasurable measurable, int i) {
        long b = ConstraintsFactory.create(i, 0, 13);
        return node.measure(new IntrinsicScopeAdapter(scope, scope.getLayoutDirection()), new DefaultIntrinsicMeasurable(measurable, NodeIntrinsicMinMax.Min, NodeIntrinsicWidthHeight.Height, 2), b).getHeight();
    }

    public static int minIntrinsicWidthRow(LayoutModifier modifier, IntrinsicMeasureScope scope, IntrinsicMeasurable measurable, int i) {
        long b = ConstraintsFactory.create(0, i, 7);
        return modifier.measure(new IntrinsicScopeAdapter(scope, scope.getLayoutDirection()), new DefaultIntrinsicMeasurable(measurable, IntrinsicMinMax.Min, IntrinsicWidthHeight.Width, 1), b).getWidth();
    }

    public static int minIntrinsicWidthColumn(LayoutModifierNode node, NodeIntrinsicScope scope, IntrinsicMeasurable measurable, int i) {
        long b = ConstraintsFactory.create(0, i, 7);
        return node.measure(new IntrinsicScopeAdapter(scope, scope.getLayoutDirection()), new DefaultIntrinsicMeasurable(measurable, NodeIntrinsicMinMax.Min, NodeIntrinsicWidthHeight.Width, 2), b).getWidth();
    }

    /**
     * Either infinity returns Integer.MAX_VALUE. Finite values go through Math.round, so 2.5 px
     * becomes 3.
     */
    public static int toRoundedPx(Density density, float f) {
        float px = density.dpToPx(f);
        if (Float.isInfinite(px)) {
            return Integer.MAX_VALUE;
        }
        return Math.round(px);
    }

    public static float spToDp(long j, Density density) {
        // The unit type must equal 4294967296L, which the error message identifies as Sp.
        if (!TextUnitType.isSameType(TextUnit.getType(j), 4294967296L)) {
            ComposeErrors.illegalState("Only Sp can convert to Px");
        }
        // Non-linear font scaling only applies from this scale upwards
        if (density.getFontScale() >= 1.03F) {
            FontScaleConverter converter = FontScaleConverters.forScale(density.getFontScale());
            float value = TextUnit.getValue(j);
            // At or above 1.03 a FontScaleConverter for the scale is used when one exists;
            // otherwise the result falls back to the linear scale times value. Below 1.03 it is
            // always linear; for example, 14 sp at scale 1.0 gives 14 dp.
            return converter != null ? converter.convertSpToDp(value) : density.getFontScale() * value;
        }
        return density.getFontScale() * TextUnit.getValue(j);
    }

    public static long toDpSize(long j, Density density) {
        // 9205357640488583168L marks an unspecified size
        if (j != 9205357640488583168L) {
            // The packed long holds the first float in the high 32 bits and the second in the low
            // 32. Each is converted from px to dp and repacked by DpSizes.of.
            return DpSizes.of(density.pxToDp(Float.intBitsToFloat((int) (j >> 32))),
                    density.pxToDp(Float.intBitsToFloat((int) (j & 0xffffffffL))));
        }
        return 9205357640488583168L;
    }

    public static float spToPxFloat(long j, Density density) {
        if (!TextUnitType.isSameType(TextUnit.getType(j), 4294967296L)) {
            ComposeErrors.illegalState("Only Sp can convert to Px");
        }
        // Converts in two steps, sp to dp through the density and then dp to px, so any non-linear
        // font scaling is included.
        return density.dpToPx(density.spToDp(j));
    }

    public static long toPxSize(long j, Density density) {
        if (j != 9205357640488583168L) {
            float width = density.dpToPx(DpSize.getWidth(j));
            float height = density.dpToPx(DpSize.getHeight(j));
            // Packs width high and height low. The mask keeps a negative height's sign-extended
            // bits from overwriting the width half.
            return (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL;
        }
        return 9205357640488583168L;
    }

    public static long toSp(Density density, float f) {
        if (density.getFontScale() >= 1.03F) {
            FontScaleConverter converter = FontScaleConverters.forScale(density.getFontScale());
            // Inverse of spToDp: below scale 1.03 it divides, so 10.2 dp at scale 1.02 gives 10
            // sp. At or above 1.03 it uses the converter when one exists.
            return TextUnits.pack(converter != null ? converter.convertDpToSp(f) : f / density.getFontScale(), 4294967296L);
        }
        return TextUnits.pack(f / density.getFontScale(), 4294967296L);
    }

    public static long subtractOffsets(long j, long j2) {
        // Subtracts component-wise on the packed floats; for example, (10, 20) minus (3, 5) gives
        // (7, 15). Because 0L unpacks to two 0.0f values, subtracting 0L returns j unchanged.
        float x = Float.intBitsToFloat((int) (j >> 32)) - Float.intBitsToFloat((int) (j2 >> 32));
        float y = Float.intBitsToFloat((int) (j & 0xffffffffL)) - Float.intBitsToFloat((int) (j2 & 0xffffffffL));
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }

    public static String camelToDelimited(String str, char c) {
        String name = str;
        char delimiter = c;
        StringBuilder delimited = new StringBuilder();
        int length = name.length();
        for (int i = 0; i < length; i++) {
            char currentChar = name.charAt(i);
            // The delimiter goes before each uppercase character unless nothing has been written
            // yet, and case is kept. For example, "fooBar" with '_' gives "foo_Bar", and "FooBar"
            // gives "Foo_Bar".
            if (Character.isUpperCase(currentChar) && delimited.length() != 0) {
                delimited.append(delimiter);
            }
            delimited.append(currentChar);
        }
        return delimited.toString();
    }

    public static String capitalizeFirst(String str) {
        String word = str;
        int length = word.length();
        for (int i = 0; i < length; i++) {
            char currentChar = word.charAt(i);
            // Only the first letter counts, and leading non-letters are kept, so "1abc" gives
            // "1Abc". If that letter is already uppercase, or there is no letter at all, the same
            // string is returned.
            if (Character.isLetter(currentChar)) {
                if (Character.isUpperCase(currentChar)) {
                    return word;
                }
                char capitalized = Character.toUpperCase(currentChar);
                if (i == 0) {
                    return capitalized + word.substring(1);
                }
                return word.substring(0, i) + capitalized + word.substring(i + 1);
            }
        }
        return word;
    }

    public static void drawArcDefaults(DrawScope drawScope, long color, float startAngle, float sweepAngle, long topLeft, long size, float f3, DrawStyle style, int i) {
        float alpha;
        int i2 = i;
        // Bit 64 means alpha was not supplied, so it defaults to 1.0f. All other arguments pass
        // through.
        if ((i2 & 64) != 0) {
            alpha = 1.0f;
        } else {
            alpha = f3;
        }
        drawScope.drawArc(color, startAngle, sweepAngle, topLeft, size, alpha, style);
    }

    public static void drawCircleDefaults(DrawScope drawScope, long color, float f, long j2, ShapeStyle style, int i) {
        float radius;
        long center;
        int i2 = i;
        // Bit 2 sets the radius to half the smaller side of the draw area, so 200x100 gives 50.
        // Bit 4 sets the center to the area's center, and bit 16 replaces the style with
        // FillStyle.
        if ((i2 & 2) != 0) {
            radius = Size.getMinDimension(drawScope.getSize()) / 2.0f;
        } else {
            radius = f;
        }
        if ((i2 & 4) != 0) {
            center = drawScope.getCenter();
        } else {
            center = j2;
        }
        drawScope.drawCircle(color, radius, center, (i2 & 16) != 0 ? FillStyle.INSTANCE : style);
    }

    public static void drawImageDefaults(DrawScope drawScope, ImageBitmap image, long srcSize, long j2, float f, ColorFilter colorFilter, int filterQuality, int i2) {
        long dstSize;
        float alpha;
        int i3 = i2;
        // Bit 16 makes the destination size equal the source size, bit 32 sets alpha to 1.0f, and
        // bit 512 sets filter quality to 1. The source offset is always 0L.
        if ((i3 & 16) != 0) {
            dstSize = srcSize;
        } else {
            dstSize = j2;
        }
        if ((i3 & 32) != 0) {
            alpha = 1.0f;
        } else {
            alpha = f;
        }
        drawScope.drawImage(image, 0L, srcSize, dstSize, alpha, colorFilter, (i3 & 512) != 0 ? 1 : filterQuality);
    }

    public static void drawPathDefaults(DrawScope drawScope, Path path, Brush brush, float f, DrawStyle style, int i) {
        float alpha;
        int i2 = i;
        // Bit 4 sets alpha to 1.0f and bit 8 selects FillStyle. Bit 32 passes 3 instead of 0 as
        // the last drawPath argument.
        if ((i2 & 4) != 0) {
            alpha = 1.0f;
        } else {
            alpha = f;
        }
        drawScope.drawPath(path, brush, alpha, (i2 & 8) != 0 ? FillStyle.INSTANCE : style, (i2 & 32) != 0 ? 3 : 0);
    }

    public static void drawPathWithColorDefaults(DrawScope drawScope, Path path, long color, float f, ShapeStyle style, int i) {
        float alpha;
        int i2 = i;
        // Bit 4 sets alpha to 1.0f and bit 8 selects FillStyle.
        if ((i2 & 4) != 0) {
            alpha = 1.0f;
        } else {
            alpha = f;
        }
        drawScope.drawPathWithColor(path, color, alpha, (i2 & 8) != 0 ? FillStyle.INSTANCE : style);
    }

    public static void drawRectDefaults(DrawScope drawScope, Brush brush, long j, long j2, float f, ShapeStyle style, int i) {
        long topLeft;
        long size;
        float alpha;
        int i2 = i;
        // topLeft is resolved first because the default size depends on it. Bit 4 takes the draw
        // area minus topLeft, so the rectangle reaches the far corner: an area of 100x80 with
        // topLeft (10, 20) gives 90x60.
        if ((i2 & 2) != 0) {
            topLeft = 0;
        } else {
            topLeft = j;
        }
        if ((i2 & 4) != 0) {
            size = subtractOffsets(drawScope.getSize(), topLeft);
        } else {
            size = j2;
        }
        if ((i2 & 8) != 0) {
            alpha = 1.0f;
        } else {
            alpha = f;
        }
        // Bit 8 sets alpha to 1.0f and bit 16 selects FillStyle.
        drawScope.drawRect(brush, topLeft, size, alpha, (i2 & 16) != 0 ? FillStyle.INSTANCE : style);
    }

    public static void drawRectWithColorDefaults(DrawScope drawScope, long color, long j2, float f, int i) {
        long size;
        int i2 = i;
        // topLeft is always 0L, so bit 4 makes the size the whole draw area. Bit 8 sets alpha to
        // 1.0f, the style is always FillStyle, and bit 64 passes 3 instead of 0.
        if ((i2 & 4) != 0) {
            size = subtractOffsets(drawScope.getSize(), 0L);
        } else {
            size = j2;
        }
        drawScope.drawRectWithColor(color, 0L, size, (i2 & 8) != 0 ? 1.0f : f, FillStyle.INSTANCE, (i2 & 64) != 0 ? 3 : 0);
    }

    public static void drawRoundRectDefaults(CanvasDrawScope drawScope, Brush brush, long j, long j2, long cornerRadius, ShapeStyle style, int i) {
        long topLeft;
        long size;
        int i2 = i;
        // topLeft and size take the same defaults as in drawRectDefaults. Alpha is always 1.0f,
        // and bit 32 selects FillStyle.
        if ((i2 & 2) != 0) {
            topLeft = 0;
        } else {
            topLeft = j;
        }
        if ((i2 & 4) != 0) {
            size = subtractOffsets(drawScope.getSize(), topLeft);
        } else {
            size = j2;
        }
        drawScope.drawRoundRect(brush, topLeft, size, cornerRadius, 1.0f, (i2 & 32) != 0 ? FillStyle.INSTANCE : style);
    }

    public static void drawRoundRectWithColorDefaults(DrawScope drawScope, long color, long j2, long size, long cornerRadius, int i) {
        long topLeft;
        int i2 = i;
        // Only bit 2 changes anything, setting topLeft to 0L. Size and corner radius pass through,
        // and the style is always FillStyle.
        if ((i2 & 2) != 0) {
            topLeft = 0;
        } else {
            topLeft = j2;
        }
        drawScope.drawRoundRectWithColor(color, topLeft, size, cornerRadius, FillStyle.INSTANCE);
    }
}
