/*
 * Factory that builds image resource loaders from an InputStream, each given the shared bitmap
 * pool it was constructed with.
 */
package unnamed;

import java.io.InputStream;

public final class InputStreamLoaderFactory implements ModelLoaderFactory {
    public final BitmapPool bitmapPool;

    public InputStreamLoaderFactory(BitmapPool bitmapPool) {
        this.bitmapPool = bitmapPool;
    }

    @Override
    public final Class getDataClass() {
        return InputStream.class;
    }

    @Override
    public final ResourceLoader build(Object obj) {
        // An argument that is not an InputStream throws ClassCastException.
        InputStream input = (InputStream) obj;
        return new CompatHolder(input, this.bitmapPool);
    }
}
