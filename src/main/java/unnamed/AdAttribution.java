/*
 * Holds the display data for an ad attribution: label text, a list of images, two colors, a text
 * size, a duration and a repeat count. The constructor sets every field once, and the base-class
 * overrides return the text and the item list.
 */
package unnamed;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public final class AdAttribution extends AttributionInfoStub {

    public final ArrayList images;
    public final ArrayList items;
    public final String text;
    public final int textColor;
    public final int backgroundColor;
    public final int textSize;
    public final int durationMs;
    public final int maxRepeats;

    public AdAttribution(String str, List list, Integer num, Integer num2, Integer num3, int i, int i2) {
        super("com.google.android.gms.ads.internal.formats.client.IAttributionInfo");
        this.images = new ArrayList();
        this.items = new ArrayList();
        this.text = str;
        // Each element must be an AttributionImage or the cast fails. The same object goes into
        // both lists in the same order, so the two lists start identical. A null list throws on
        // size().
        for (int i3 = 0; i3 < list.size(); i3++) {
            AttributionImage image = (AttributionImage) list.get(i3);
            this.images.add(image);
            this.items.add(image);
        }
        // A null color or size falls back to a default: the light grey and background constants
        // below for the colors, and 12 for the size.
        this.textColor = num != null ? num.intValue() : DEFAULT_TEXT_COLOR;
        this.backgroundColor = num2 != null ? num2.intValue() : DEFAULT_BACKGROUND_COLOR;
        this.textSize = num3 != null ? num3.intValue() : 12;
        this.durationMs = i;
        this.maxRepeats = i2;
    }

    @Override
    public final String getText() {
        return this.text;
    }

    @Override
    public final ArrayList getItems() {
        return this.items;
    }

    public static final int DEFAULT_TEXT_COLOR = Color.rgb(204, 204, 204);
    public static final int DEFAULT_BACKGROUND_COLOR = Color.rgb(12, 174, 206);
}
