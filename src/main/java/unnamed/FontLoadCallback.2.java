/*
 * Relays the outcome of a font retrieval to a callback helper. On success the typeface is restyled
 * with the holder's style, stored in the holder and passed on with false. On failure the reason
 * code is forwarded. Both paths set the holder's pending flag to true.
 */
package unnamed;

import android.graphics.Typeface;

public final class FontLoadCallback extends FontCallbackBase {
    public final FontHolder holder;
    public final CallbackHelper callback;

    public FontLoadCallback(FontHolder fontHolder, CallbackHelper callbackHelper) {
        this.holder = fontHolder;
        this.callback = callbackHelper;
    }

    @Override
    public final void onRetrieveFailed(int i) {
        this.holder.pending = true;
        this.callback.onFontFailed(i);
    }

    @Override
    public final void onRetrieved(Typeface typeface) {
        FontHolder fontHolder = this.holder;
        Typeface styledTypeface = fontHolder.typeface = Typeface.create(typeface, fontHolder.style);
        fontHolder.pending = true;
        this.callback.onFontLoaded(styledTypeface, false);
    }
}
