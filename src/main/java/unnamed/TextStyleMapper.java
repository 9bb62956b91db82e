/*
 * Maps an animation frame of text formats. The text endpoints pass through an inner mapper, and
 * then every styling field from one of the two formats is copied into a reused output object. A
 * scratch frame and the output are fixed at construction and shared by every call.
 */
package unnamed;

import android.graphics.PointF;

public final class TextStyleMapper extends MapViewContainer {
    public final FrameInfo scratch;
    public final MapViewContainer inner;
    public final TextFormat output;

    public TextStyleMapper(FrameInfo scratch, MapViewContainer inner, TextFormat output) {
        super(8);
        this.scratch = scratch;
        this.inner = inner;
        this.output = output;
    }

    @Override
    public final Object map(FrameInfo source) {
        float startX = source.startX;
        float startY = source.startY;
        TextFormat startValue = (TextFormat) source.startValue;
        String startText = startValue.text;
        TextFormat endValue = (TextFormat) source.endValue;
        String endText = endValue.text;
        float endX = source.endX;
        float endY = source.endY;
        float t = source.t;

        // The scratch frame is overwritten on each call. Its start and end values become the plain
        // strings, so the inner mapper sees only text, along with the same positions and t.
        FrameInfo scratch = this.scratch;
        scratch.startX = startX;
        scratch.startY = startY;
        scratch.startValue = startText;
        scratch.endValue = endText;
        scratch.endX = endX;
        scratch.endY = endY;
        scratch.t = t;

        Object mappedText = this.inner.map(scratch);
        // Styling is not blended. The end format is used only when endY is exactly 1.0, and the
        // start format is used otherwise.
        boolean fromEnd = source.endY == 1.0f;
        TextFormat format = fromEnd ? (TextFormat) source.endValue : (TextFormat) source.startValue;

        String fontFamily = format.fontFamily;
        float fontSize = format.fontSize;
        int color = format.color;
        int align = format.align;
        float lineSpacing = format.lineSpacing;
        float lineSpacingMultiplier = format.lineSpacingMultiplier;
        int style = format.style;
        int weight = format.weight;
        float letterSpacing = format.letterSpacing;
        boolean invert = format.invert;
        // The padding and anchor PointF objects are shared by reference with the chosen format,
        // not copied.
        PointF padding = format.padding;
        PointF anchor = format.anchor;

        // The same output object is returned by every call, so a caller that keeps a result must
        // copy it before the next map call.
        TextFormat out = this.output;
        // The cast requires the inner mapper to return a String for text frames.
        out.text = (String) mappedText;
        out.fontFamily = fontFamily;
        out.fontSize = fontSize;
        out.color = color;
        out.align = align;
        out.lineSpacing = lineSpacing;
        out.lineSpacingMultiplier = lineSpacingMultiplier;
        out.style = style;
        out.weight = weight;
        out.letterSpacing = letterSpacing;
        out.invert = invert;
        out.padding = padding;
        out.anchor = anchor;
        return out;
    }
}
