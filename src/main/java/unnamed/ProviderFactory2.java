/*
 * Provider that builds a new task on every get call. Each task gets the owner's current name
 * value, a fresh queue from the queue provider and a new dispatcher. Kind 0 produces a
 * CommandTask, and every other kind produces a RequestTask.
 */
package unnamed;

public final class ProviderFactory2 implements ValueProvider {
    public final int kind;
    public final DependencySupplier owner;
    public final QueueProvider queueProvider;
    public final DispatcherFactory dispatcherFactory;

    public ProviderFactory2(DependencySupplier owner, QueueProvider queueProvider, DispatcherFactory dispatcherFactory, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.queueProvider = queueProvider;
        this.dispatcherFactory = dispatcherFactory;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        DispatcherFactory providerFactory = this.dispatcherFactory;
        QueueProvider contextProvider = this.queueProvider;
        DependencySupplier owner = this.owner;
        switch(kind) {
            case 0:
                // owner.holder.value is read at call time, so a later change to the name affects
                // tasks built afterwards.
                Object taskName = owner.holder.value;
                CommandQueue commandQueue = (CommandQueue)contextProvider.provide();
                MessageDispatcher messageDispatcher = providerFactory.create();
                return new CommandTask((String) taskName, commandQueue, messageDispatcher);
            // Any kind other than 0, not just 1, ends up here and builds a RequestTask.
            default:
                taskName = owner.holder.value;
                commandQueue = (CommandQueue)contextProvider.provide();
                messageDispatcher = providerFactory.create();
                return new RequestTask((String) taskName, commandQueue, messageDispatcher);
        }
    }
}
