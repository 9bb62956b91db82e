/*
 * Builds an ad renderer for one payload. It loads the payload, extras and handlers into a held
 * request module, then assembles a component graph from that module and the injected placement,
 * controller, view binder, container, mediator and event sink. The graph's renderer provider
 * yields a RendererBuilder, and the result of its prepare call is passed straight to render. Each
 * call writes into the same delegate instance, so values from one call stay there until the next
 * call overwrites them.
 */
package unnamed;

import android.os.Bundle;
import android.view.ViewGroup;

public final class AdSessionFactory extends RendererFactory {
    public final AdsComponent config;
    public final RequestModule delegate;
    public final AdPlacement adPlacement;
    public final WorkSpecSets mediator;
    public final ComponentHolder eventSink;
    public final AdController controller;
    public final ViewGroup container;
    public final ViewBinder viewBinder;
    public final LifecycleTracker lifecycle;
    public final AnalyticsSink analytics;

    public AdSessionFactory(AdsComponent config, RequestModule delegate, AdPlacement adPlacement, WorkSpecSets mediator,
                            ComponentHolder eventSink, AdController controller,
                            ViewGroup container, ViewBinder viewBinder, LifecycleTracker lifecycle, AnalyticsSink analytics) {
        this.config = config;
        this.delegate = delegate;
        this.adPlacement = adPlacement;
        this.mediator = mediator;
        this.eventSink = eventSink;
        this.controller = controller;
        this.container = container;
        this.viewBinder = viewBinder;
        this.lifecycle = lifecycle;
        this.analytics = analytics;
    }

    @Override
    public final AdRenderer buildRenderer(AdPayload adPayload, Bundle params,
                                   AdHandler adHandler, ImpressionHandler impressionHandler) {
        delegate.payload = adPayload;
        delegate.extras = params;
        delegate.handlers = new MultiTypeHolder(26, impressionHandler, adHandler, lifecycle);
        // Analytics are attached only while the ATTACH_ANALYTICS flag reads true; when it is off,
        // the delegate's analytics field keeps whatever it held before.
        if (((Boolean) FlagRegistry.INSTANCE.reader.get(Flags.ATTACH_ANALYTICS)).booleanValue()) {
            delegate.analytics = analytics;
        }
        AdsComponent rootComponent = this.config.root;
        // The delegate is filled in above before this module is constructed from it.
        RequestModule parameterDelegate = new RequestModule(this.delegate);
        PairModule pairModule = new PairModule(7, controller, viewBinder);
        ValueModule containerModule = new ValueModule(7, this.container);
        WorkSpecSets mediatorRef = this.mediator;
        // The mediator, placement and event sink are each passed to checkFieldSet before they are
        // handed to the component.
        UiHelpersKt.checkFieldSet(WorkSpecSets.class, mediatorRef);
        AdPlacement placement = this.adPlacement;
        UiHelpersKt.checkFieldSet(AdPlacement.class, placement);
        SimpleModule simpleModule = new SimpleModule(19);
        ComponentHolder sink = this.eventSink;
        UiHelpersKt.checkFieldSet(ComponentHolder.class, sink);
        RendererBuilder builder = (RendererBuilder) new AdComponentImpl(rootComponent, containerModule, sink, new ConstantModule(3), mediatorRef, parameterDelegate, simpleModule, placement, pairModule, null, null).rendererProvider.get();
        return builder.render(builder.prepare());
    }
}
