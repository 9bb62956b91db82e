/*
 * Provider whose get method builds one of several objects from two held providers, chosen by the
 * index fixed at construction. Each call resolves the needed providers again, and every case other
 * than the default constructs a new result. The two constructors differ only in parameter order
 * and store the same three fields. The cast applied to each provider's value depends on index, so
 * holders paired with the wrong index fail with ClassCastException when get runs.
 */
package unnamed;

import android.content.Context;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class ProviderSwitch implements Provider {
    public final int index;
    public final ProviderHolder firstProvider;
    public final ProviderHolder2 secondProvider;

    public ProviderSwitch(ProviderHolder firstProvider, ProviderHolder2 secondProvider, int index) {
        super();
        this.index = index;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    /**
     * Same state as the other constructor, with the two holders passed in swapped order.
     */
    public ProviderSwitch(ProviderHolder2 secondProvider, ProviderHolder firstProvider, int index) {
        super();
        this.index = index;
        this.secondProvider = secondProvider;
        this.firstProvider = firstProvider;
    }

    /**
     * Resolves firstProvider and then secondProvider and pairs them as ConfigHolder and
     * RequestSpec in a new ConfigRecord; get reaches it through index 11.
     */
    public ConfigRecord buildRecord() {
        Object first = this.firstProvider.get();
        Object second = this.secondProvider.get();
        return new ConfigRecord(((ConfigHolder) first), ((RequestSpec) second));
    }

    @Override
    public final Object get() {
        switch (this.index) {
            case 0: {
                // Index 0 reads the context straight from the second holder cast to ContextModule,
                // without calling get on it, then takes the client settings from the first holder.
                Context context = ((ContextModule) this.secondProvider).getContext();
                ClientSettings settings = (ClientSettings) this.firstProvider.get();
                return new ContextClient(context, settings);
            }
            case 1: {
                // Indexes 1 and 2 resolve the second holder before the first, while index 3 onward
                // resolve the first holder first.
                ComponentHost host = (ComponentHost) this.secondProvider.get();
                ComponentSettings settings = (ComponentSettings) this.firstProvider.get();
                return new HostedComponent(host, settings);
            }
            case 2: {
                Context context = (Context) this.secondProvider.get();
                ContextSettings settings = (ContextSettings) this.firstProvider.get();
                return new ContextComponent(context, settings);
            }
            case 3: {
                // Indexes 3 through 10 run identical code, each building a new ExecutorBinding
                // from a TaskRunner and an Executor.
                TaskRunner runner = (TaskRunner) this.firstProvider.get();
                Executor executor = (Executor) this.secondProvider.get();
                return new ExecutorBinding(runner, executor);
            }
            case 4: {
                TaskRunner runner = (TaskRunner) this.firstProvider.get();
                Executor executor = (Executor) this.secondProvider.get();
                return new ExecutorBinding(runner, executor);
            }
            case 5: {
                TaskRunner runner = (TaskRunner) this.firstProvider.get();
                Executor executor = (Executor) this.secondProvider.get();
                return new ExecutorBinding(runner, executor);
            }
            case 6: {
                TaskRunner runner = (TaskRunner) this.firstProvider.get();
                Executor executor = (Executor) this.secondProvider.get();
                return new ExecutorBinding(runner, executor);
            }
            case 7: {
                TaskRunner runner = (TaskRunner) this.firstProvider.get();
                Executor executor = (Executor) this.secondProvider.get();
                return new ExecutorBinding(runner, executor);
            }
            case 8: {
                TaskRunner runner = (TaskRunner) this.firstProvider.get();
                Executor executor = (Executor) this.secondProvider.get();
                return new ExecutorBinding(runner, executor);
            }
            case 9: {
                TaskRunner runner = (TaskRunner) this.firstProvider.get();
                Executor executor = (Executor) this.secondProvider.get();
                return new ExecutorBinding(runner, executor);
            }
            case 10: {
                TaskRunner runner = (TaskRunner) this.firstProvider.get();
                Executor executor = (Executor) this.secondProvider.get();
                return new ExecutorBinding(runner, executor);
            }
            case 11:
                return this.buildRecord();
            case 12: {
                ListenableFuture future = (ListenableFuture) this.firstProvider.get();
                // The schedule settings come from ScheduleDefaults.DEFAULT, not from a holder, and
                // are checked before the executor is resolved; 0 goes in as the ScheduledCall's
                // first argument.
                ScheduleSettings settings = ScheduleDefaults.DEFAULT;
                Checks.check(settings);
                ScheduledExecutorService service = (ScheduledExecutorService) this.secondProvider.get();
                return new ScheduledCall(0, future, settings, service);
            }
            default:
                // Any index other than 0 to 12, negative ones included, builds the result through
                // ServiceFactory.create, resolving the second holder's context before the first
                // holder's config.
                return ServiceFactory.create((Context) this.secondProvider.get(), (ServiceConfig) this.firstProvider.get());
        }
    }
}
