/*
 * Creates a new component on each get call, choosing by a type code: 0 builds a UsernameComponent
 * and any other code builds an ExecutorComponent. Two of its inputs are providers that are asked
 * via get on each call. The other two are holders whose instance field is read directly. Each
 * branch casts the same four fields to its own types. The first constructor fixes the type at 1.
 */
package unnamed;

import android.content.Context;

/**
 * Factory that builds the component selected by its type.
 */
public final class ProviderFactory3 implements ValueFactory {

  public final int type;

  public final InstanceHolder contextHolder;
  public final ValueProvider applicationContextProvider;
  public final ValueProvider preferencesProvider;
  public final InstanceHolder addNoiseProvider;

  /**
   * Constructs a new Factory.
   */
  public ProviderFactory3(
      InstanceHolder contextHolder,
      ValueProvider applicationContextProvider,
      InstanceHolder preferencesProvider,
      ValueProvider addNoiseProvider) {
    this.type = 1;
    this.contextHolder = contextHolder;
    this.applicationContextProvider = applicationContextProvider;
    // Arguments go to fields by type: the holder named preferencesProvider lands in
    // addNoiseProvider and the provider named addNoiseProvider lands in preferencesProvider, and
    // get reads the fields.
    this.addNoiseProvider = preferencesProvider;
    this.preferencesProvider = addNoiseProvider;
  }

  public ProviderFactory3(
      int type,
      ValueProvider bogusTransactionProvider,
      ValueProvider prunerProvider,
      InstanceHolder dateProvider,
      InstanceHolder isStableProvider) {
    this.type = type;
    // The two holders go to contextHolder and addNoiseProvider, and the two providers go to the
    // other two fields.
    this.contextHolder = dateProvider;
    this.applicationContextProvider = bogusTransactionProvider;
    this.preferencesProvider = prunerProvider;
    this.addNoiseProvider = isStableProvider;
  }

  @Override
  public final Object get() {
    int i = this.type;
    InstanceHolder addNoiseProvider = this.addNoiseProvider;
    ValueProvider preferencesProvider = this.preferencesProvider;
    ValueProvider applicationContextProvider = this.applicationContextProvider;
    InstanceHolder contextHolder = this.contextHolder;
    switch (i) {
      // For type 0, preferencesProvider must yield a UsernameGenerator, or the cast fails with
      // ClassCastException.
      case 0:
        {
          Context context = (Context) contextHolder.instance;
          EventLogger eventLogger = (EventLogger) applicationContextProvider.get();
          UsernameGenerator usernameGenerator = (UsernameGenerator) preferencesProvider.get();
          BooleanOption boolean_ = (BooleanOption) addNoiseProvider.instance;
          return new UsernameComponent(
              context,
              eventLogger,
              usernameGenerator,
              boolean_);
        }
      // Type 1 and the default branch pass the same values to ExecutorComponent but in a different
      // order: here the BooleanOption comes before the executor.
      case 1:
        {
          Context context = (Context) contextHolder.instance;
          EventLogger eventLogger = (EventLogger) applicationContextProvider.get();
          BooleanOption boolean2 = (BooleanOption) addNoiseProvider.instance;
          Executor2 executor = (Executor2) preferencesProvider.get();
          return new ExecutorComponent(
              context,
              eventLogger,
              boolean2,
              executor);
        }
      default:
        {
          Context context = (Context) contextHolder.instance;
          EventLogger eventLogger = (EventLogger) applicationContextProvider.get();
          Executor2 executor = (Executor2) preferencesProvider.get();
          BooleanOption boolean2 = (BooleanOption) addNoiseProvider.instance;
          return new ExecutorComponent(
              context,
              eventLogger,
              executor,
              boolean2);
        }
    }
  }

}
