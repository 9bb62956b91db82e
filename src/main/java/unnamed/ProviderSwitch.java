/*
 * Builds an object on request, with kind fixed at construction choosing what is built from the
 * held dependency value. Kinds 0 to 3 wrap a source in a repository. Kind 4 gets a directory from
 * a Context, and kinds 5 and 6 adapt an ExecutorService. Every other kind returns the Context's
 * display metrics. The caller must supply a holder whose value matches the kind, or the cast
 * throws ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

public final class ProviderSwitch implements DependencyProvider {
    public final int kind;
    public final Holder dependency;

    public ProviderSwitch(Holder holder, int i) {
        this.kind = i;
        this.dependency = holder;
    }

    @Override
    public final Object provide() {
        switch (this.kind) {
            case 0:
                ConfigSource configSource = (ConfigSource) this.dependency.value;
                return new ConfigRepository(12, configSource);
            case 1:
                NetworkSource networkSource = (NetworkSource) this.dependency.value;
                return new NetworkRepository(14, networkSource);
            case 2:
                DatabaseSource databaseSource = (DatabaseSource) this.dependency.value;
                return new DatabaseRepository(3, databaseSource);
            case 3:
                FileSource fileSource = (FileSource) this.dependency.value;
                return new FileRepository(fileSource);
            case 4:
                // Context.getDir returns the named private directory, creating it if needed; the
                // result is checked before being returned.
                File fileDir = ((Context) this.dependency.value).getDir("", 0);
                ProvisionChecks.checkProvided(fileDir);
                return fileDir;
            case 5:
                ExecutorService executor = (ExecutorService) this.dependency.value;
                // An executor that already is an Executor2 is returned unchanged. A scheduled
                // executor gets the scheduled wrapper, and any other executor is wrapped in a new
                // Executor2.
                return executor instanceof Executor2 ? (Executor2) executor : executor instanceof ScheduledExecutorService ? new ScheduledExecutorWrapper((ScheduledExecutorService) executor) : new Executor2(executor);
            case 6:
                ExecutorService executorService = (ExecutorService) this.dependency.value;
                return new ExecutorWrapper(executorService);
            // Covers kind 7 and every other value not matched above, negative ones included.
            default:
                DisplayMetrics displayMetrics = ((Context) this.dependency.value).getResources().getDisplayMetrics();
                ProvisionChecks.checkProvided(displayMetrics);
                return displayMetrics;
        }
    }
}
