/*
 * Draws a speech-bubble shape into a DrawingScope. A triangular arrow path and a rounded rectangle
 * path are built from the scope's packed size, joined with path.combine, then filled and stroked.
 * shape chooses the edge that carries the arrow, and the rectangle gives up cornerOffset on that
 * same edge. invoke returns Unit.INSTANCE after drawing, or null if the shape ordinal is unmatched
 * or combining fails.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CalloutPathDrawer implements Function1 {
    public final CalloutSide shape;
    public final float cornerOffset, arrowSize;
    public final long fillColor, strokeColor;
    public final float cornerRadius;
    public final boolean isLeft;
    public final float tipOffset;

    public CalloutPathDrawer(CalloutSide shape, float cornerOffset, float arrowSize,
                             long fillColor, float cornerRadius, long strokeColor,
                             boolean isLeft, float tipOffset) {
        this.shape = shape;
        this.cornerOffset = cornerOffset;
        this.arrowSize = arrowSize;
        this.fillColor = fillColor;
        this.cornerRadius = cornerRadius;
        this.strokeColor = strokeColor;
        this.isLeft = isLeft;
        this.tipOffset = tipOffset;
    }

    /**
     * The packed size keeps the width as float bits in its upper 32 bits and the height in its
     * lower 32 bits, so each coordinate is unpacked with >> 32 or & 0xFFFFFFFFL and then
     * Float.intBitsToFloat.
     */
    @Override public final Object invoke(Object o) {
        DrawingScope scope = (DrawingScope) o;

        GraphicsPath arrow = PathFactory.create();
        // Ordinals 0 and 1 put the arrow on the top or bottom edge, with the tip at y 0 or at the
        // height and the base cornerOffset in from that edge. isLeft anchors the arrow
        // arrowSize*1.5 from the left, otherwise that far from the right. Example with ordinal 0,
        // width 200, cornerOffset 10, arrowSize 8, tipOffset 20 and isLeft false: the base runs
        // from x 168 to 188 at y 10, and the tip is at x 178, y 0.
        switch (shape.ordinal()) {
            case 0:
                arrow.moveTo(isLeft ? arrowSize*1.5f :
                                Float.intBitsToFloat((int)(scope.getPackedSize() >> 32)) - tipOffset - arrowSize*1.5f,
                        cornerOffset);
                arrow.lineTo(isLeft ? arrowSize*1.5f + tipOffset*0.5f :
                                Float.intBitsToFloat((int)(scope.getPackedSize() >> 32)) - tipOffset*0.5f - arrowSize*1.5f,
                        0f);
                arrow.lineTo(isLeft ? arrowSize*1.5f + tipOffset :
                                Float.intBitsToFloat((int)(scope.getPackedSize() >> 32)) - arrowSize*1.5f,
                        cornerOffset);
                arrow.close();
                break;
            case 1:
                arrow.moveTo(isLeft ? arrowSize*1.5f :
                                Float.intBitsToFloat((int)(scope.getPackedSize() >> 32)) - tipOffset - arrowSize*1.5f,
                        Float.intBitsToFloat((int)(scope.getPackedSize() & 0xFFFFFFFFL)) - cornerOffset);
                arrow.lineTo(isLeft ? arrowSize*1.5f + tipOffset*0.5f :
                                Float.intBitsToFloat((int)(scope.getPackedSize() >> 32)) - tipOffset*0.5f - arrowSize*1.5f,
                        Float.intBitsToFloat((int)(scope.getPackedSize() & 0xFFFFFFFFL)));
                arrow.lineTo(isLeft ? arrowSize*1.5f + tipOffset :
                                Float.intBitsToFloat((int)(scope.getPackedSize() >> 32)) - arrowSize*1.5f,
                        Float.intBitsToFloat((int)(scope.getPackedSize() & 0xFFFFFFFFL)) - cornerOffset);
                arrow.close();
                break;
            // Ordinals 2 and 3 put the arrow on the left or right edge, centred vertically. Its
            // tip touches x 0 or the width at half the height, and its base lies tipOffset inward,
            // spanning tipOffset above and below the centre.
            case 2:
                arrow.moveTo(tipOffset,
                        Float.intBitsToFloat((int)(scope.getPackedSize() & 0xFFFFFFFFL)) / 2f - tipOffset);
                arrow.lineTo(0f, Float.intBitsToFloat((int)(scope.getPackedSize() & 0xFFFFFFFFL)) / 2f);
                arrow.lineTo(tipOffset,
                        Float.intBitsToFloat((int)(scope.getPackedSize() & 0xFFFFFFFFL)) / 2f + tipOffset);
                arrow.close();
                break;
            case 3:
                arrow.moveTo(Float.intBitsToFloat((int)(scope.getPackedSize() >> 32)) - tipOffset,
                        Float.intBitsToFloat((int)(scope.getPackedSize() & 0xFFFFFFFFL)) / 2f - tipOffset);
                arrow.lineTo(Float.intBitsToFloat((int)(scope.getPackedSize() >> 32)),
                        Float.intBitsToFloat((int)(scope.getPackedSize() & 0xFFFFFFFFL)) / 2f);
                arrow.lineTo(Float.intBitsToFloat((int)(scope.getPackedSize() >> 32)) - tipOffset,
                        Float.intBitsToFloat((int)(scope.getPackedSize() & 0xFFFFFFFFL)) / 2f + tipOffset);
                arrow.close();
                break;
            default:
                ErrorReporter.noWhenBranchMatched();
                return null;
        }

        RoundedRectangle rect;
        // Each rectangle covers the full size minus cornerOffset on the arrow's edge. Ordinal 0
        // starts at y cornerOffset, 1 ends cornerOffset above the bottom, 2 starts at x
        // cornerOffset and 3 ends cornerOffset before the right edge. For ordinals 0 and 1 this
        // puts the arrow base exactly on the rectangle's border.
        switch (shape.ordinal()) {
            case 0:
                // The last argument packs arrowSize's float bits into both halves of a long, in
                // the same layout as the size, so the corner argument gets equal x and y values.
                rect = ComposeUtils.createRoundRectFromPacked(
                                0f,
                                cornerOffset,
                                Float.intBitsToFloat((int) (scope.getPackedSize() >> 32)),
                                Float.intBitsToFloat((int) (scope.getPackedSize() & 0xFFFFFFFFL)),
                        ((long) Float.floatToRawIntBits(arrowSize) << 32) |
                                (Float.floatToRawIntBits(arrowSize) & 0xFFFFFFFFL));
                break;
            case 1:
                rect = ComposeUtils.createRoundRectFromPacked(
                                0f,
                                0f,
                                Float.intBitsToFloat((int) (scope.getPackedSize() >> 32)),
                                Float.intBitsToFloat((int) (scope.getPackedSize() & 0xFFFFFFFFL)) - cornerOffset,
                        ((long) Float.floatToRawIntBits(arrowSize) << 32) |
                                (Float.floatToRawIntBits(arrowSize) & 0xFFFFFFFFL));
                break;
            case 2:
                rect = ComposeUtils.createRoundRectFromPacked(
                                cornerOffset,
                                0f,
                                Float.intBitsToFloat((int) (scope.getPackedSize() >> 32)),
                                Float.intBitsToFloat((int) (scope.getPackedSize() & 0xFFFFFFFFL)),
                        ((long) Float.floatToRawIntBits(arrowSize) << 32) |
                                (Float.floatToRawIntBits(arrowSize) & 0xFFFFFFFFL));
                break;
            case 3:
                rect = ComposeUtils.createRoundRectFromPacked(
                                0f,
                                0f,
                                Float.intBitsToFloat((int) (scope.getPackedSize() >> 32)) - cornerOffset,
                                Float.intBitsToFloat((int) (scope.getPackedSize() & 0xFFFFFFFFL)),
                        ((long) Float.floatToRawIntBits(arrowSize) << 32) |
                                (Float.floatToRawIntBits(arrowSize) & 0xFFFFFFFFL));
                break;
            default:
                ErrorReporter.noWhenBranchMatched();
                return null;
        }
        GraphicsPath shape1 = PathFactory.create();
        StringFormatter.addRoundRect(shape1, rect);

        GraphicsPath path = PathFactory.create();
        // The arrow and the rectangle are joined into one path with operation 2. If combine
        // returns false, nothing is drawn and the error is reported, with NaN coordinates named as
        // a likely cause.
        if (path.combine(arrow, shape1, 2)) {
            // The fill is drawn before the stroke so the outline stays on top; cornerRadius is
            // passed as the first StrokeStyle argument.
            MiscUtilsKt.drawPointDefaults(scope, path, fillColor, 0f,
                    FillStyle.DEFAULT, 52);

            MiscUtilsKt.drawPointDefaults(scope, path, strokeColor, 0f,
                    new StrokeStyle(
                            cornerRadius,
                            0f,
                            0,
                            0,
                            30),
                    52);
            return Unit.INSTANCE;
        }
        else {
            ErrorLogger.reportError("Path.combine() failed.  " +
                    "This may be due an invalid path; in particular, check for NaN values.");
            return null;
        }
    }
}
