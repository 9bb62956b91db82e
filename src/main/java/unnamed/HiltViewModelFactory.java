/*
 * Creates view models by one of three paths, chosen by the type code fixed at construction, with
 * source holding the input that path needs. Type 0 resolves a component from the application and
 * wraps it with the creation extras. Type 1 builds a view-model component from a holder, picks
 * either an injected provider or an assisted creation callback, and ties the view model's closing
 * to a lifecycle registry. Any other code searches an initializer array by class key. The
 * two-argument Class overload holds all of this; the single-argument overload never returns
 * normally, and the Kotlin-class overload hands off to a helper.
 */
package unnamed;

import java.io.Closeable;
import java.util.Arrays;

import kotlin.jvm.functions.Function1;

public final class HiltViewModelFactory implements ViewModelFactory {
    /**
     * Code 0 expects source to be a HiltApplication, 1 a ComponentHolder, and any other value an
     * Initializer array; a mismatched source fails with ClassCastException when create casts it.
     */
    public final int type;
    public final Object source;

    public HiltViewModelFactory(int i, Object obj) {
        this.type = i;
        this.source = obj;
    }

    @Override
    public final ViewModel2 create(Class cls) {
        // Every type value lands in the default branch; if the helper returns, throw null raises a
        // NullPointerException, so no view model is ever returned here.
        switch (this.type) {
            default:
                MiscUtils.throwFactoryNotImplemented(cls);
                throw null;
        }
    }

    @Override
    public final ViewModel2 create(KotlinClass kotlinClass, CreationExtras creationExtras) {
        // Passes this factory, the class and the extras to MiscUtils.createViewModel.
        return MiscUtils.createViewModel(this, kotlinClass, creationExtras);
    }

    @Override
    public final ViewModel2 create(Class modelClass, CreationExtras extras) {
        ComponentImpl component;
        int i = this.type;
        Object obj = this.source;
        switch (i) {
            case 0:
                CreationOptions creationOptions = new CreationOptions();
                // A null extras is recorded as a false flag here rather than rejected.
                creationOptions.hasExtras = extras != null;
                creationOptions.extras = extras;
                // Finds the application through the source's application context, resolves the
                // entry point from it, then takes its widget component.
                WidgetComponent widgetComponent = ((WidgetComponent) (ComponentMarker) EntryPointResolver.resolve(ComponentMarker.class, AppHelpers.findApplication(((HiltApplication) obj).getApplicationContext()))).self;
                component = new ComponentImpl(widgetComponent);
                return new HiltViewModelImpl(component, creationOptions);
            case 1:
                // A new registry is made on each call; the closeable added before returning calls
                // dispatchCleared on it, so each view model is tied to its own registry.
                RetainedLifecycleRegistry registry = new RetainedLifecycleRegistry();
                ComponentHolder componentHolder = (ComponentHolder) obj;
                Preconditions.check(extras);
                Class<ViewModelEntryPoint> entryPoint = ViewModelEntryPoint.class;
                // The component is built from both parts of the holder, then resolved as the entry
                // point that supplies the providers below.
                ViewModelComponentImpl viewModelComponentImpl = new ViewModelComponentImpl((WidgetComponent) componentHolder.widgetComponent, (ComponentImpl) componentHolder.componentImpl);
                ViewModelComponentImpl entryPointComponent = (ViewModelComponentImpl) (ViewModelEntryPoint) EntryPointResolver.resolve(entryPoint, viewModelComponentImpl);
                entryPointComponent.getClass();
                // Providers keyed by the view model class name
                ArgChecks.checkNonNegative(16, "expectedSize");
                // Sixteen providers are registered, one per put.
                ViewModelMapBuilder mapBuilder = new ViewModelMapBuilder(16, 8);
                mapBuilder.put("rb", entryPointComponent.formatViewModel);
                mapBuilder.put("yr", entryPointComponent.iconViewModel);
                mapBuilder.put("bc0", entryPointComponent.paywallViewModel);
                mapBuilder.put("oc1", entryPointComponent.themeViewModel);
                mapBuilder.put("gm2", entryPointComponent.gm2Provider);
                mapBuilder.put("fx2", entryPointComponent.homeViewModel);
                mapBuilder.put("zu3", entryPointComponent.actionRunner);
                mapBuilder.put("kn4", entryPointComponent.kn4Provider);
                mapBuilder.put("fs4", entryPointComponent.notificationHolder);
                mapBuilder.put("uw4", entryPointComponent.widgetViewModel);
                mapBuilder.put("ld5", entryPointComponent.ld5Provider);
                mapBuilder.put("vk5", entryPointComponent.radarViewModel);
                mapBuilder.put("gy6", entryPointComponent.gy6Provider);
                mapBuilder.put("ta7", entryPointComponent.preferenceUpdater);
                mapBuilder.put("bl7", entryPointComponent.bl7Provider);
                mapBuilder.put("io7", entryPointComponent.io7Provider);
                // The lookup key is the fully qualified name from getName; provider may be null,
                // which the checks below treat as no injected binding.
                ValueProvider provider = (ValueProvider) mapBuilder.build(true).get(modelClass.getName());
                // Optional creation callback read from the extras; whether it is present must
                // agree with the classMap lookup below.
                Function1 function1 = (Function1) extras.get(CreationCallbackKey.KEY);
                ((ViewModelEntryPoint) EntryPointResolver.resolve(ViewModelEntryPoint.class, viewModelComponentImpl)).getClass();
                // A non-null entry marks an assisted class, and the four checks keep the two
                // sources exclusive. Without an entry there must be a provider and no callback;
                // with an entry there must be a callback and no provider. Example: class absent
                // from classMap, provider found, no callback, so provider.get() builds it.
                Object obj2 = ViewModelClassMap.classMap.get(modelClass);
                ViewModel2 viewModel;
                if (obj2 == null) {
                    if (function1 != null) {
                        throw new IllegalStateException("Found creation callback but class " +
                                modelClass.getName() +
                                " does not have an assisted factory specified in @HiltViewModel.");
                    }
                    if (provider == null) {
                        throw new IllegalStateException("Expected the @HiltViewModel-annotated class " +
                                modelClass.getName() +
                                " to be available in the multi-binding of @HiltViewModelMap but none was found.");
                    }
                    viewModel = (ViewModel2) provider.get();
                } else {
                    if (provider != null) {
                        throw new AssertionError("Found the @HiltViewModel-annotated class " +
                                modelClass.getName() +
                                " in both the multi-bindings of @HiltViewModelMap and @HiltViewModelAssistedMap.");
                    }
                    if (function1 == null) {
                        throw new IllegalStateException("Found @HiltViewModel-annotated class " +
                                modelClass.getName() +
                                " using @AssistedInject but no creation callback was provided in CreationExtras.");
                    }
                    // The callback is handed the classMap entry, not the extras.
                    viewModel = (ViewModel2) function1.invoke(obj2);
                }
                // Links closing the view model to the registry created at the start of this
                // branch.
                viewModel.addCloseable(new Closeable() {
                    @Override
                    public void close() {
                        registry.dispatchCleared();
                    }
                });
                return viewModel;
            default:
                // Calling getClass on a null extras throws NullPointerException, so this branch
                // requires extras.
                extras.getClass();
                ClassKey classKey = ClassUtils.keyOf(modelClass);
                Initializer[] initializerArr = (Initializer[]) obj;
                int length2 = initializerArr.length;
                Initializer[] initializersCopy = Arrays.copyOf(initializerArr, length2);
                length2 = initializersCopy.length;
                Initializer initializer = null;
                // The first initializer whose key equals the class key wins, because the loop
                // breaks on it. Example: keys [K1, K2, K2] with classKey K2 stop at index 1.
                for (int i2 = 0; i2 < length2; i2++) {
                    Initializer initializer2 = initializersCopy[i2];
                    if (initializer2.key.equals(classKey)) {
                        initializer = initializer2;
                        break;
                    }
                }
                Function1 creator = initializer != null ? initializer.creator : null;
                Object result = creator != null ? creator.invoke(extras) : null;
                // No matching initializer, a null creator, or a creator that returns null all
                // reach this report; if report returns, null is cast and returned.
                if (result == null) {
                    ErrorLogger.report(FontLoader.concat("No initializer set for given class ", classKey.getQualifiedName()));
                }
                return (ViewModel2) result;
        }
    }
}
