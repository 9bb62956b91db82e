/*
 * Implements a single-argument function whose work is fixed at construction by an integer selector
 * and parameterised by one integer key. For selectors 0, 1, 3, 4, 5 and the fallback, invoke
 * treats its argument as a connection, compiles one SQL statement, binds the key as parameter 1,
 * turns zero, one or many rows into a result, and closes the statement in a finally block.
 * Selector 2 instead treats the argument as an emitter and pushes consecutive integers starting at
 * the key. Any throwable from any branch is rethrown as the same object with no wrapping, so
 * callers see the original exception type.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DatabaseQueryFunction implements Function1 {
    // Picks which query or action invoke runs.
    public final int selector;
    /**
     * Bound as the only SQL parameter in the database branches, and used as the first value
     * emitted in the emitter branch.
     */
    public final int key;
    /**
     * Fixes the selector to 3, the widgetRestore lookup keyed by provider id.
     */
    public DatabaseQueryFunction(int key ,WidgetRestoreDao dao) {
        this.selector = 3;
        this.key = key;
    }
    /**
     * Fixes the selector to 2, the emitter branch that emits integers starting at key.
     */
    public DatabaseQueryFunction(Palette palette ,int key) {
        this.selector = 2;
        this.key = key;
    }
	/**
	 * Any selector outside 0 to 5 (for example 6 or -1) falls through to the default workspec
	 * query in invoke.
	 */
	public DatabaseQueryFunction(int key ,int selector) {
        this.selector = selector;
        this.key = key;
    }

    @Override
    public final Object invoke(Object param) {
        // One try around the whole switch, so a failure in any branch reaches the rethrow below.
        try {
            switch (selector) {
                case 0: {
                    final ValueHolder connection = (ValueHolder) param;
                    // Removes every interactiveWidget row whose widgetId equals the bound key; if
                    // no row matches, nothing changes.
                    final DbStatement statement = connection.compileStatement("DELETE FROM interactiveWidget WHERE ? = widgetId");
                    try {
                        statement.bindLong(1, key);
                        // A single step runs the DELETE; its boolean result is not used and no row
                        // count is returned.
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    // Returns Unit so that Kotlin callers get the usual no-value result.
                    return Unit.INSTANCE;
                }
                case 1: {
                    final ValueHolder connection = (ValueHolder) param;
                    final DbStatement statement = connection.compileStatement("SELECT * FROM interactiveWidget WHERE ? = widgetId");
                    InteractiveWidget widget;
                    try {
                        statement.bindLong(1, key);
                        // Column indexes are looked up by name before stepping, so the result does
                        // not depend on the column order that SELECT * produces.
                        final int widgetIdIndex = AppHelpers.getColumnIndexOrThrow(statement, "widgetId");
                        final int dataActionIndex = AppHelpers.getColumnIndexOrThrow(statement, "dataAction");
                        // Only the first row is read; when the key matches no row the branch
                        // returns null instead of a widget.
                        if (statement.step()) {
                            // Stored values are read as long and narrowed to int, so values
                            // outside the int range lose their high bits.
                            final int widgetId = (int) statement.getLong(widgetIdIndex);
                            final int dataAction = (int) statement.getLong(dataActionIndex);
                            widget = new InteractiveWidget(widgetId, dataAction);
                        } else {
                            widget = null;
                        }
                    } finally {
                        statement.close();
                    }
                    return widget;
                }
                case 2: {
                    final Emitter sequence = (Emitter) param;
                    // Snapshot handling runs before any value is emitted; the observer passed on
                    // is null when there is no current snapshot.
                    final StateSnapshot snapshot = SnapshotHelpers.current();
                    final Function1 observer = snapshot != null ? snapshot.getObserver() : null;
                    SnapshotHelpers.restore(snapshot, SnapshotHelpers.detach(snapshot), observer);
                    // A count of -1 is treated as 2. For example, key 10 with count -1 emits 10
                    // and 11, count 3 emits 10, 11 and 12, and count 0 emits nothing.
                    for (int until = sequence.count == -1 ? 2 : sequence.count, from = 0; from < until; ++from) {
                        sequence.emit(key + from);
                    }
                    return Unit.INSTANCE;
                }
                case 3: {
                    final ValueHolder connection = (ValueHolder) param;
                    // Looks up the restore record for one provider id; only the first matching row
                    // is turned into a record.
                    final DbStatement statement = connection.compileStatement("SELECT * FROM widgetRestore WHERE ? = AppWidgetProviderId");
                    WidgetRecord record;
                    try {
                        statement.bindLong(1, key);
                        final int providerIdIndex = AppHelpers.getColumnIndexOrThrow(statement, "AppWidgetProviderId");
                        final int widgetIdIndex = AppHelpers.getColumnIndexOrThrow(statement, "WidgetId");
                        // timeApplied is kept as a full long, unlike the id columns, which are
                        // narrowed to int.
                        final int timeAppliedIndex = AppHelpers.getColumnIndexOrThrow(statement, "timeApplied");
                        final int colorModeIndex = AppHelpers.getColumnIndexOrThrow(statement, "colorMode");
                        final int locationIndex = AppHelpers.getColumnIndexOrThrow(statement, "location");
                        if (statement.step()) {
                            final int providerId = (int) statement.getLong(providerIdIndex);
                            final int widgetId = (int) statement.getLong(widgetIdIndex);
                            final long timeApplied = statement.getLong(timeAppliedIndex);
                            final String colorModeName = statement.getString(colorModeIndex);
                            ThemeMode colorMode;
                            // Stored color mode names map one-to-one onto the three ThemeMode
                            // constants; the match is case-sensitive, so "dark" falls to the
                            // default branch.
                            switch (colorModeName) {
                                case "White":
                                    colorMode = ThemeMode.White;
                                    break;
                                case "Dark":
                                    colorMode = ThemeMode.Dark;
                                    break;
                                case "Auto":
                                    colorMode = ThemeMode.Auto;
                                    break;
                                default:
                                    // An unknown name is reported and the record is still built,
                                    // with a null color mode.
                                    ErrorLogger.report("Can't convert value to enum, unknown value: " + colorModeName);
                                    colorMode = null;
                                    break;
                            }
                            // isNull is checked before getLong so that a NULL location becomes a
                            // null Integer rather than a number.
                            final Integer location = statement.isNull(locationIndex) ? null : Integer.valueOf((int) statement.getLong(locationIndex));
                            // With no matching row, record stays null and invoke returns null.
                            record = new WidgetRecord(providerId, widgetId, timeApplied, colorMode, location);
                        } else {
                            record = null;
                        }
                    } finally {
                        statement.close();
                    }
                    return record;
                }
                case 4: {
                    final ValueHolder connection = (ValueHolder) param;
                    // Deletes every restore row for the provider id; the single step's result is
                    // ignored.
                    final DbStatement statement = connection.compileStatement("DELETE FROM widgetRestore WHERE ? = AppWidgetProviderId");
                    try {
                        statement.bindLong(1, key);
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return Unit.INSTANCE;
                }
                case 5: {
                    final ValueHolder connection = (ValueHolder) param;
                    // EXISTS yields exactly one row holding 0 or 1, so the branch checks whether
                    // any restore row uses the location given by the key.
                    final DbStatement statement = connection.compileStatement("SELECT EXISTS(SELECT * FROM widgetRestore WHERE ? = location)");
                    boolean exists;
                    try {
                        statement.bindLong(1, key);
                        // If step unexpectedly yields no row, the result defaults to false;
                        // otherwise any non-zero value means true.
                        if (statement.step()) {
                            exists = (int) statement.getLong(0) != 0;
                        } else {
                            exists = false;
                        }
                    } finally {
                        statement.close();
                    }
                    // The primitive boolean is autoboxed to Boolean as the function's result.
                    return exists;
                }
                default: {
                    final ValueHolder connection = (ValueHolder) param;
                    // Picks unscheduled work (state 0, schedule_requested_at -1), oldest enqueue
                    // first, limited to key minus the count of scheduled rows with no content-URI
                    // triggers that are not in states 2, 3 or 5. For example, key 20 with 15 such
                    // rows gives LIMIT 5, and 25 such rows gives MAX(-5, 0) = LIMIT 0 and an empty
                    // list.
                    final DbStatement statement = connection.compileStatement("SELECT * FROM workspec WHERE state=0 AND schedule_requested_at=-1 ORDER BY last_enqueue_time LIMIT (SELECT MAX(?-COUNT(*), 0) FROM workspec WHERE schedule_requested_at<>-1 AND LENGTH(content_uri_triggers)=0 AND state NOT IN (2, 3, 5))");
                    ArrayList list;
                    try {
                        // The key fills the single ? inside the LIMIT subquery, not the outer
                        // WHERE clause.
                        statement.bindLong(1, key);
                        final int idIndex = AppHelpers.getColumnIndexOrThrow(statement, "id");
                        final int stateIndex = AppHelpers.getColumnIndexOrThrow(statement, "state");
                        final int workerClassNameIndex = AppHelpers.getColumnIndexOrThrow(statement, "worker_class_name");
                        final int inputMergerClassNameIndex = AppHelpers.getColumnIndexOrThrow(statement, "input_merger_class_name");
                        final int inputIndex = AppHelpers.getColumnIndexOrThrow(statement, "input");
                        final int outputIndex = AppHelpers.getColumnIndexOrThrow(statement, "output");
                        final int initialDelayIndex = AppHelpers.getColumnIndexOrThrow(statement, "initial_delay");
                        final int intervalDurationIndex = AppHelpers.getColumnIndexOrThrow(statement, "interval_duration");
                        final int flexDurationIndex = AppHelpers.getColumnIndexOrThrow(statement, "flex_duration");
                        final int runAttemptCountIndex = AppHelpers.getColumnIndexOrThrow(statement, "run_attempt_count");
                        final int backoffPolicyIndex = AppHelpers.getColumnIndexOrThrow(statement, "backoff_policy");
                        final int backoffDelayDurationIndex = AppHelpers.getColumnIndexOrThrow(statement, "backoff_delay_duration");
                        final int lastEnqueueTimeIndex = AppHelpers.getColumnIndexOrThrow(statement, "last_enqueue_time");
                        final int minimumRetentionDurationIndex = AppHelpers.getColumnIndexOrThrow(statement, "minimum_retention_duration");
                        final int scheduleRequestedAtIndex = AppHelpers.getColumnIndexOrThrow(statement, "schedule_requested_at");
                        final int runInForegroundIndex = AppHelpers.getColumnIndexOrThrow(statement, "run_in_foreground");
                        final int outOfQuotaPolicyIndex = AppHelpers.getColumnIndexOrThrow(statement, "out_of_quota_policy");
                        final int periodCountIndex = AppHelpers.getColumnIndexOrThrow(statement, "period_count");
                        final int generationIndex = AppHelpers.getColumnIndexOrThrow(statement, "generation");
                        final int nextScheduleTimeOverrideIndex = AppHelpers.getColumnIndexOrThrow(statement, "next_schedule_time_override");
                        final int nextScheduleTimeOverrideGenerationIndex = AppHelpers.getColumnIndexOrThrow(statement, "next_schedule_time_override_generation");
                        final int stopReasonIndex = AppHelpers.getColumnIndexOrThrow(statement, "stop_reason");
                        final int traceTagIndex = AppHelpers.getColumnIndexOrThrow(statement, "trace_tag");
                        final int backoffOnSystemInterruptionsIndex = AppHelpers.getColumnIndexOrThrow(statement, "backoff_on_system_interruptions");
                        final int requiredNetworkTypeIndex = AppHelpers.getColumnIndexOrThrow(statement, "required_network_type");
                        final int requiredNetworkRequestIndex = AppHelpers.getColumnIndexOrThrow(statement, "required_network_request");
                        final int requiresChargingIndex = AppHelpers.getColumnIndexOrThrow(statement, "requires_charging");
                        final int requiresDeviceIdleIndex = AppHelpers.getColumnIndexOrThrow(statement, "requires_device_idle");
                        final int requiresBatteryNotLowIndex = AppHelpers.getColumnIndexOrThrow(statement, "requires_battery_not_low");
                        final int requiresStorageNotLowIndex = AppHelpers.getColumnIndexOrThrow(statement, "requires_storage_not_low");
                        final int triggerContentUpdateDelayIndex = AppHelpers.getColumnIndexOrThrow(statement, "trigger_content_update_delay");
                        final int triggerMaxContentDelayIndex = AppHelpers.getColumnIndexOrThrow(statement, "trigger_max_content_delay");
                        final int contentUriTriggersIndex = AppHelpers.getColumnIndexOrThrow(statement, "content_uri_triggers");
                        // The list is created only after every column index resolves, so a failed
                        // lookup ends the branch before any row is read.
                        list = new ArrayList();

                        // Reads each returned row in order; when there are none the empty list is
                        // returned.
                        while (statement.step()) {
                            final String id = statement.getString(idIndex);
                            // Integer-coded columns such as state, backoff policy, quota policy
                            // and network type go through WorkTypeConverters to become their
                            // enum-like types.
                            final WorkInfoState state = WorkTypeConverters.workStateOf((int) statement.getLong(stateIndex));
                            final String workerClassName = statement.getString(workerClassNameIndex);
                            final String inputMergerClassName = statement.getString(inputMergerClassNameIndex);
                            final byte[] inputBlob = statement.getBlob(inputIndex);
                            final DataBlob empty = DataBlob.EMPTY;
                            // Input and output blobs are decoded into DataBlob values by
                            // BlobCodec.
                            final DataBlob input = BlobCodec.decode(inputBlob);
                            final DataBlob output = BlobCodec.decode(statement.getBlob(outputIndex));
                            final long initialDelay = statement.getLong(initialDelayIndex);
                            final long intervalDuration = statement.getLong(intervalDurationIndex);
                            final long flexDuration = statement.getLong(flexDurationIndex);
                            final int runAttemptCount = (int) statement.getLong(runAttemptCountIndex);
                            final BackoffMode backoffPolicy = WorkTypeConverters.backoffPolicyOf((int) statement.getLong(backoffPolicyIndex));
                            final long backoffDelayDuration = statement.getLong(backoffDelayDurationIndex);
                            final long lastEnqueueTime = statement.getLong(lastEnqueueTimeIndex);
                            final long minimumRetentionDuration = statement.getLong(minimumRetentionDurationIndex);
                            final long scheduleRequestedAt = statement.getLong(scheduleRequestedAtIndex);
                            // Flag columns hold integers; any non-zero value reads as true.
                            final boolean runInForeground = (int) statement.getLong(runInForegroundIndex) != 0;
                            final QuotaPolicy outOfQuotaPolicy = WorkTypeConverters.outOfQuotaPolicyOf((int) statement.getLong(outOfQuotaPolicyIndex));
                            final int periodCount = (int) statement.getLong(periodCountIndex);
                            final int generation = (int) statement.getLong(generationIndex);
                            final long nextScheduleTimeOverride = statement.getLong(nextScheduleTimeOverrideIndex);
                            final int nextScheduleTimeOverrideGeneration = (int) statement.getLong(nextScheduleTimeOverrideGenerationIndex);
                            final int stopReason = (int) statement.getLong(stopReasonIndex);
                            // trace_tag is nullable, so isNull is checked first and a NULL column
                            // gives a null tag.
                            final String traceTag = statement.isNull(traceTagIndex) ? null : statement.getString(traceTagIndex);
                            final Integer backoffFlag;
                            // backoff_on_system_interruptions has three states: NULL stays null, 0
                            // becomes false, and any other value becomes true.
                            if (statement.isNull(backoffOnSystemInterruptionsIndex)) {
                                backoffFlag = null;
                            } else {
                                backoffFlag = (int) statement.getLong(backoffOnSystemInterruptionsIndex);
                            }
                            final Boolean backoffOnSystemInterruptions = backoffFlag != null ? Boolean.valueOf(backoffFlag.intValue() != 0) : null;
                            final RequiredNetworkType requiredNetworkType = WorkTypeConverters.networkTypeOf((int) statement.getLong(requiredNetworkTypeIndex));
                            // The network request is read from a blob and deserialized by the
                            // converter, unlike the integer-coded network type beside it.
                            final NetworkRequestSpec requiredNetworkRequest = WorkTypeConverters.deserializeNetworkCapabilities(statement.getBlob(requiredNetworkRequestIndex));
                            final boolean requiresCharging = (int) statement.getLong(requiresChargingIndex) != 0;
                            final boolean requiresDeviceIdle = (int) statement.getLong(requiresDeviceIdleIndex) != 0;
                            final boolean requiresBatteryNotLow = (int) statement.getLong(requiresBatteryNotLowIndex) != 0;
                            final boolean requiresStorageNotLow = (int) statement.getLong(requiresStorageNotLowIndex) != 0;
                            final long triggerContentUpdateDelay = statement.getLong(triggerContentUpdateDelayIndex);
                            final long triggerMaxContentDelay = statement.getLong(triggerMaxContentDelayIndex);
                            final LinkedHashSet contentUriTriggers = WorkTypeConverters.contentUriTriggersOf(statement.getBlob(contentUriTriggersIndex));
                            // The network, device and content-trigger requirements are grouped
                            // into one constraints object, which the row record below takes as a
                            // single argument.
                            final NetworkConstraint constraints = new NetworkConstraint(requiredNetworkRequest, requiredNetworkType, requiresCharging, requiresDeviceIdle, requiresBatteryNotLow, requiresStorageNotLow, triggerContentUpdateDelay, triggerMaxContentDelay, contentUriTriggers);
                            // Argument order follows the record's constructor and must be kept in
                            // step with it if either changes.
                            list.add(new QueryKey(id, state, workerClassName, inputMergerClassName, input, output, initialDelay, intervalDuration, flexDuration, constraints, runAttemptCount, backoffPolicy, backoffDelayDuration, lastEnqueueTime, minimumRetentionDuration, scheduleRequestedAt, runInForeground, outOfQuotaPolicy, periodCount, generation, nextScheduleTimeOverride, nextScheduleTimeOverrideGeneration, stopReason, traceTag, backoffOnSystemInterruptions));
                        }
                    } finally {
                        // The statement is closed even if reading or converting a row throws
                        // midway.
                        statement.close();
                    }
                    return list;
                }
            }
        } catch (Throwable throwable) {
            // sneakyThrow never returns; writing throw here satisfies the compiler that the method
            // does not fall through.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable object is thrown as it
        // is, checked or not, with no wrapping.
        throw (T) thrown;
    }
}
