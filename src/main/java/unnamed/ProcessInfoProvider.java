/*
 * Gathers details of the running process. The process name, a version name taken from the config
 * and a third value come from SynchronizedLazy holders built in the constructor, while pid is read
 * once from Process.myPid(). withProcessInfo maps the process name to ProcessDetails of pid and
 * version name, either merged into a caller's map or on its own.
 */
package unnamed;

import android.content.Context;
import android.os.Process;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;

public final class ProcessInfoProvider {
    public final Context context;
    public final SynchronizedLazy processName;
    public final int pid;
    public boolean initialized;
    public final SynchronizedLazy versionName;
    public final SynchronizedLazy deviceId;

    public ProcessInfoProvider(Context context, AppConfig config) {
        context.getClass();
        config.getClass();
        this.context = context;
        this.processName = LiveDataFactory.lazyOf(new ProcessLazyInit(this, 0));
        this.pid = Process.myPid();
        this.versionName = LiveDataFactory.lazyOf(new ReduceOp(6, config));
        this.deviceId = LiveDataFactory.lazyOf(new ProcessLazyInit(this, 1));
    }

    public final String getProcessName() {
        return (String)processName.getValue();
    }

    public final Map withProcessInfo(Map otherInfo) {
        SynchronizedLazy versionName = this.versionName;
        if (otherInfo != null) {
            // A non-null map is copied into an insertion-ordered LinkedHashMap; an existing entry
            // under this process name is overwritten, and the result is wrapped read-only.
            LinkedHashMap<String, ProcessDetails> linkedHashMap = new LinkedHashMap<String, ProcessDetails>(otherInfo);
            linkedHashMap.put(((ProcessInfoProvider)this).getProcessName(), new ProcessDetails(Process.myPid(), (String) versionName.getValue()));
            return MapFactory.readOnly(linkedHashMap);
        }
        // With null input the result holds this process's entry alone.
        String name = ((ProcessInfoProvider)this).getProcessName();
        ProcessDetails info = new ProcessDetails(Process.myPid(), (String) versionName.getValue());
        return SingleMapFactory.of(new Pair(name, (Object)info));
    }
}
