/*
 * Holds text style attributes where -1, null, false flags or Float.MAX_VALUE mean the attribute is
 * unset. mergeFrom fills only the unset attributes from another style, so values already set here
 * always win and merging a parent after a child keeps the child's choices. A null source changes
 * nothing.
 */
package unnamed;

import android.text.Layout;

public final class TextStyle {
    public String id;
    public int fontColor;
    public boolean hasFontColor;
    public int backgroundColor;
    public boolean hasBackgroundColor;
    public float fontSize;
    public String fontFamily;
    public Layout.Alignment textAlign;
    public Layout.Alignment multiRowAlign;
    public ShadowSpec shadow;
    public String target;
    public String language;
    /**
     * -1 is the unset marker that mergeFrom tests for each int attribute from here down.
     */
    public int bold = -1;
    public int italic = -1;
    public int underline = -1;
    public int linethrough = -1;
    public int fontSizeUnit = -1;
    public int rubyTextPosition = -1;
    public int textCombine = -1;
    public int fontSizeSetting = -1;
    /**
     * Float.MAX_VALUE is the unset marker for width, tested by mergeFrom.
     */
    public float width = Float.MAX_VALUE;

    public final void mergeFrom(TextStyle from) {
        if (from != null) {
            // The boolean, not the int, records whether a colour is set, so a colour value of 0
            // still counts when its flag is true.
            if (!this.hasFontColor && from.hasFontColor) {
                this.fontColor = from.fontColor;
                this.hasFontColor = true;
            }

            // Example: an underline of -1 here takes the source's 1, while a set 0 stays 0.
            // Copying a source -1 leaves the attribute unset.
            if (this.underline == -1) {
                this.underline = from.underline;
            }

            if (this.linethrough == -1) {
                this.linethrough = from.linethrough;
            }

            if (this.id == null && from.id != null) {
                this.id = from.id;
            }

            if (this.fontFamily == null && from.fontFamily != null) {
                this.fontFamily = from.fontFamily;
            }

            if (this.bold == -1) {
                this.bold = from.bold;
            }

            if (this.italic == -1) {
                this.italic = from.italic;
            }

            if (this.textCombine == -1) {
                this.textCombine = from.textCombine;
            }

            if (this.textAlign == null && from.textAlign != null) {
                this.textAlign = from.textAlign;
            }

            if (this.multiRowAlign == null && from.multiRowAlign != null) {
                this.multiRowAlign = from.multiRowAlign;
            }

            if (this.fontSizeSetting == -1) {
                this.fontSizeSetting = from.fontSizeSetting;
            }

            // Size and unit are copied as a pair, so a fontSize set here without a unit is
            // replaced by the source's size.
            if (this.fontSizeUnit == -1) {
                this.fontSizeUnit = from.fontSizeUnit;
                this.fontSize = from.fontSize;
            }

            if (this.shadow == null) {
                this.shadow = from.shadow;
            }

            if (this.width == 3.4028235E38F) {
                this.width = from.width;
            }

            if (this.target == null) {
                this.target = from.target;
            }

            if (this.language == null) {
                this.language = from.language;
            }

            if (!this.hasBackgroundColor && from.hasBackgroundColor) {
                this.backgroundColor = from.backgroundColor;
                this.hasBackgroundColor = true;
            }

            // Unlike the other int attributes, this one copies only a set source value; the result
            // is the same because a source -1 would leave it unset anyway.
            if (this.rubyTextPosition == -1 && from.rubyTextPosition != -1) {
                this.rubyTextPosition = from.rubyTextPosition;
            }

        }
    }
}
