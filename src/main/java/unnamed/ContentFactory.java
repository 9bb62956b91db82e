/*
 * Builds a new renderer on each get call from five providers, and the constructor used picks the
 * renderer type. Both constructors take the same provider types but in a different order. They set
 * kind to 1 or 0, so argument order decides both the renderer class and which provider feeds which
 * renderer argument. get reads the instance field of the two InstanceProviders directly and calls
 * get on the other three.
 */
package unnamed;

import android.util.DisplayMetrics;
import android.view.View;

import java.util.Map;

public final class ContentFactory implements ValueFactory {
    public final int kind;
    public final InstanceProvider dataProvider;
    public final ValueProvider metricsProvider;
    public final CachedValueProvider sizeProvider;
    public final InstanceProvider viewProvider;
    public final ValueProvider extraProvider;

    /**
     * Kind 1: the third argument becomes sizeProvider and the fourth the view provider, which
     * leads to a SingleViewRenderer.
     */
    public ContentFactory(final InstanceProvider dataProvider, final CachedValueProvider metricsProvider, final CachedValueProvider sizeProvider, final InstanceProvider viewProvider, final CachedValueProvider extraProvider) {
        this.kind = 1;
        this.dataProvider = dataProvider;
        this.metricsProvider = metricsProvider;
        this.viewProvider = viewProvider;
        this.sizeProvider = sizeProvider;
        this.extraProvider = extraProvider;
    }

    /**
     * Kind 0: the third argument is the view provider, whose instance is cast to a Map for
     * ViewMapRenderer, and the fourth becomes sizeProvider.
     */
    public ContentFactory(final InstanceProvider dataProvider, final CachedValueProvider metricsProvider, final InstanceProvider viewProvider, final CachedValueProvider sizeProvider, final CachedValueProvider extraProvider) {
        this.kind = 0;
        this.dataProvider = dataProvider;
        this.metricsProvider = metricsProvider;
        this.viewProvider = viewProvider;
        this.sizeProvider = sizeProvider;
        this.extraProvider = extraProvider;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0: {
                return new ViewMapRenderer((RenderConfig)this.dataProvider.instance, (RenderHelper)this.metricsProvider.get(), (Map)this.viewProvider.instance, (DisplayMetrics)this.sizeProvider.get(), (RenderTracker)this.extraProvider.get());
            }
            // Every kind other than 0 lands here, so the view provider's instance must be a View
            // or the cast throws ClassCastException.
            default: {
                return new SingleViewRenderer((RenderConfig)this.dataProvider.instance, (RenderHelper)this.metricsProvider.get(), (DisplayMetrics)this.sizeProvider.get(), (View)this.viewProvider.instance, (RenderTracker)this.extraProvider.get());
            }
        }
    }
}
