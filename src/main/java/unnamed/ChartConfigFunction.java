/*
 * Turns prepared chart data into settings and data points on a LineChartView, and also serves as a
 * no-argument callback for several other UI and background actions. One class holds four untyped
 * captured values plus a branch number, and invoke() casts the four values to the types that
 * branch expects and runs it. The chart branch picks a chart style from the hourly state's chart
 * type and converts the parallel lists in ChartDetails into chart entries. The other branches
 * restart a loader, set sheet anchors, move a bottom sheet, toggle a radar panel, run a permission
 * flow, snap a timeline, or move a WorkSpec to a foreground service.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;

import androidx.work.impl.foreground.SystemForegroundService;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import widget.dd.com.overdrop.free.R;

public final class ChartConfigFunction implements Function0 {
    /**
     * Chooses which branch of invoke() runs; the same four fields must be filled with the types
     * that branch casts them to, or invoke() throws a ClassCastException.
     */
    public final int classId;
    /**
     * The four captured values have no fixed type; each branch of invoke() casts them in its own
     * way, so first is a LineChartView in one branch and a WorkForeground in another.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Stores the four values in order and the branch number last, so a caller must order its
     * arguments to match the casts in the chosen branch.
     */
    public ChartConfigFunction(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.classId = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }

    /**
     * Returns Unit.INSTANCE from every branch except the work-foreground branch and the chart
     * branch's unknown-type case, which return null.
     */
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit;
        // One index shared by the loops of the chart branch, which restart from zero because only
        // one switch case runs per call; the first chart case keeps its own counter.
        int i = 0;
        switch (this.classId) {
            case 0:
                LineChartView lineChartView = (LineChartView) this.first;
                HourlyUiState hourly = (HourlyUiState) this.second;
                ChartDetails details = (ChartDetails) this.third;
                IconPack iconPack = (IconPack) this.fourth;
                Context context = lineChartView.getContext();
                // Each case sets the view's style before calling setData, and every case reads
                // from details.labels and one value list up to details.count, so each list it uses
                // must hold at least count entries.
                switch (hourly.chartType.ordinal()) {
                    // Marker-line chart with no percentage scale or value levels, taking x values
                    // from xValues after AlphaConverter.convert and y values from yValues.
                    case 1:
                        lineChartView.setAreValuesInPercentage(false);
                        lineChartView.setShowValueLevels(false);
                        LogFactory size = new LogFactory(5);
                        Resources system = Resources.getSystem();
                        // Converts 10 dp to pixels with the system display density and truncates,
                        // so a density of 2.0 gives 20 pixels and 1.5 gives 15.
                        size.size = (int) (10 * system.getDisplayMetrics().density);
                        lineChartView.setIconChart(size);
                        ArrayList arrayList = new ArrayList();
                        lineChartView.setChartType(ChartType.MARKER_LINE);
                        int i2 = 0;
                        while (i2 < details.count) {
                            double doubleValue = ((Number) details.yValues.get(i2)).doubleValue();
                            double convert = AlphaConverter.convert(((Number) details.xValues.get(i2)).doubleValue());
                            // The label text is the converted x value passed through
                            // AlphaConverter.convert a second time, then turned into a string.
                            String valueOf = String.valueOf(AlphaConverter.convert(convert));
                            String str = (String) details.labels.get(i2);
                            WindData nightDataPoint = new WindData(convert, doubleValue, str);
                            nightDataPoint.setValueLabel(valueOf);
                            arrayList.add(nightDataPoint);
                            i2++;
                        }
                        lineChartView.setData(arrayList);
                        lineChartView.setUnit("");
                        break;
                    // Line chart of degrees: each point shows the value with the x_degrees string
                    // and carries an icon resolved from the icon pack.
                    case 0:
                        lineChartView.setAreValuesInPercentage(false);
                        lineChartView.setShowValueLevels(false);
                        lineChartView.setIconChart(new LineIcon(6));
                        lineChartView.setChartType(ChartType.LINE);
                        ArrayList arrayList2 = new ArrayList();
                        ArrayList list2 = details.degrees;
                        int size2 = details.count;
                        while (i < size2) {
                            String string = context.getString(R.string.x_degrees, list2.get(i));
                            String str2 = (String) details.labels.get(i);
                            // The degree value is cut to an int before widening to double, so 21.7
                            // is plotted as 21.0.
                            double intValue = ((Number) list2.get(i)).intValue();
                            List list3 = IconResolver.defaultIcons;
                            String str3 = (String) details.icons.get(i);
                            Units.instance.getClass();
                            // The raw icon name is normalized before lookup, and the pack's filled
                            // flag is passed to each entry so all icons in the chart share one
                            // style.
                            int iconRes = IconResolver.resolveIcon(iconPack, ArrangementSpec.normalizeIcon(str3));
                            DataPoint dataPoint = new ChartEntry(intValue, str2, iconRes, iconPack.filled);
                            dataPoint.valueLabel = string;
                            arrayList2.add(dataPoint);
                            i++;
                        }
                        lineChartView.setData(arrayList2);
                        lineChartView.setUnit("");
                        break;
                    // Bar chart of ratios on a percentage scale with guide levels; the ratio is
                    // truncated to an int and also shown as an x_percent label.
                    case 2:
                        lineChartView.setAreValuesInPercentage(true);
                        lineChartView.setShowValueLevels(true);
                        lineChartView.setIconChart(new BarIcon(25));
                        lineChartView.setChartType(ChartType.BAR);
                        ArrayList arrayList3 = new ArrayList();
                        // The loop below starts at 0 and adds 25 until it equals this value, so
                        // the value must be reachable from 0 in steps of 25; if it is 100 the
                        // levels are 0%, 25%, 50%, 75% and 100%, five pairs.
                        int i3 = ProgressionUtils.getLastValue(0, 100, 25);
                        if (i3 >= 0) {
                            int i4 = 0;
                            while (true) {
                                String string2 = context.getString(R.string.x_percent, Integer.valueOf(i4));
                                arrayList3.add(new Pair(string2, Double.valueOf(i4)));
                                if (i4 == i3) {
                                    break;
                                } else {
                                    i4 += 25;
                                }
                            }
                        }
                        // The collected pairs become the guide lines, each pairing its formatted
                        // label with the numeric height it marks.
                        lineChartView.setValueLevels((Pair[]) arrayList3.toArray(new Pair[0]));
                        ArrayList arrayList4 = new ArrayList();
                        int i5 = details.count;
                        while (i < i5) {
                            int intValue2 = ((Number) details.ratios.get(i)).intValue();
                            String string4 = context.getString(R.string.x_percent, Integer.valueOf(intValue2));
                            String str4 = (String) details.labels.get(i);
                            DataPoint dataPoint2 = new ChartEntry(intValue2, str4, 0, false);
                            dataPoint2.valueLabel = string4;
                            arrayList4.add(dataPoint2);
                            i++;
                        }
                        lineChartView.setData(arrayList4);
                        lineChartView.setUnit("");
                        break;
                    // Same percentage guide levels as the bar case, but drawn as a marker line
                    // from the percentages list, with no icon chart set here.
                    case 4:
                        lineChartView.setAreValuesInPercentage(true);
                        lineChartView.setShowValueLevels(true);
                        lineChartView.setChartType(ChartType.MARKER_LINE);
                        ArrayList arrayList5 = new ArrayList();
                        int i6 = ProgressionUtils.getLastValue(0, 100, 25);
                        if (i6 >= 0) {
                            int i7 = 0;
                            while (true) {
                                String string5 = context.getString(R.string.x_percent, Integer.valueOf(i7));
                                arrayList5.add(new Pair(string5, Double.valueOf(i7)));
                                if (i7 == i6) {
                                    break;
                                } else {
                                    i7 += 25;
                                }
                            }
                        }
                        lineChartView.setValueLevels((Pair[]) arrayList5.toArray(new Pair[0]));
                        ArrayList arrayList6 = new ArrayList();
                        int i8 = details.count;
                        while (i < i8) {
                            int intValue3 = ((Number) details.percentages.get(i)).intValue();
                            String string6 = context.getString(R.string.x_percent, Integer.valueOf(intValue3));
                            String str5 = (String) details.labels.get(i);
                            ChartEntry chartEntry = new ChartEntry(intValue3, str5, 0, false);
                            chartEntry.valueLabel = string6;
                            arrayList6.add(chartEntry);
                            i++;
                        }
                        lineChartView.setData(arrayList6);
                        lineChartView.setUnit("");
                        break;
                    // Bar chart with a fixed maximum of 980, wider bars with rounded corners, and
                    // three labeled levels at 0, 380 and 760; value labels come ready-made from
                    // details.strings rather than being formatted here.
                    case 3:
                        lineChartView.setMaxValue(980.0d);
                        lineChartView.setAreValuesInPercentage(false);
                        lineChartView.setShowValueLevels(true);
                        lineChartView.setIconChart(new BarIcon(25));
                        lineChartView.setChartType(ChartType.BAR);
                        lineChartView.setBarWidth(40);
                        lineChartView.setBarCornerRadius(12.0f);
                        lineChartView.setValueLevels(new Pair[]{new Pair(context.getString(R.string.precip_amount_light), Double.valueOf(0.0d)), new Pair(context.getString(R.string.precip_amount_medium), Double.valueOf(380.0d)), new Pair(context.getString(R.string.precip_amount_heavy), Double.valueOf(760.0d))});
                        ArrayList arrayList7 = new ArrayList();
                        int i9 = details.count;
                        while (i < i9) {
                            double doubleValue2 = ((Number) details.doubles.get(i)).doubleValue();
                            String str6 = (String) details.strings.get(i);
                            String str7 = str6;
                            String str8 = (String) details.labels.get(i);
                            DataPoint singleDataPoint = new ChartEntry(doubleValue2, str8, 0, false);
                            singleDataPoint.setValueLabel(str7);
                            arrayList7.add(singleDataPoint);
                            i++;
                        }
                        lineChartView.setData(arrayList7);
                        // Only case that shows a unit taken from the data; every other case sets
                        // an empty unit.
                        lineChartView.setUnit(details.unit);
                        break;
                    // Bar chart with a fixed maximum of 12 and numeric guide levels stepping by 4,
                    // so a last value of 12 gives levels 0, 4, 8 and 12.
                    case 5:
                        lineChartView.setMaxValue(12.0d);
                        lineChartView.setAreValuesInPercentage(false);
                        lineChartView.setShowValueLevels(true);
                        lineChartView.setChartType(ChartType.BAR);
                        ArrayList arrayList8 = new ArrayList();
                        int i10 = ProgressionUtils.getLastValue(0, 12, 4);
                        if (i10 >= 0) {
                            int i11 = 0;
                            while (true) {
                                arrayList8.add(new Pair(String.valueOf(i11), Double.valueOf(i11)));
                                if (i11 == i10) {
                                    break;
                                } else {
                                    i11 += 4;
                                }
                            }
                        }
                        lineChartView.setValueLevels((Pair[]) arrayList8.toArray(new Pair[0]));
                        ArrayList arrayList9 = new ArrayList();
                        int i12 = details.count;
                        while (i < i12) {
                            // Reads the long value twice, once as the plotted int and once for the
                            // plain numeric label, so both always match.
                            int intValue4 = ((Number) details.longs.get(i)).intValue();
                            String valueOf2 = String.valueOf(((Number) details.longs.get(i)).intValue());
                            String str9 = (String) details.labels.get(i);
                            ChartEntry chartEntry2 = new ChartEntry(intValue4, str9, 0, false);
                            chartEntry2.setValueLabel(valueOf2);
                            arrayList9.add(chartEntry2);
                            i++;
                        }
                        lineChartView.setData(arrayList9);
                        lineChartView.setUnit("");
                        break;
                    // Any other chart type leaves the view partly untouched, reports through
                    // ErrorReporter and returns null instead of Unit.
                    default:
                        ErrorReporter.report();
                        return null;
                }
                unit = Unit.INSTANCE;
                return unit;
            // Restarts loading only when the number pair differs from the one the holder last
            // stored; calling again with the same pair does nothing.
            case 1:
                Number number = (Number) this.first;
                ChartStateHolder chartStateHolder = (ChartStateHolder) this.second;
                Number number2 = (Number) this.third;
                ChartLoader chartLoader = (ChartLoader) this.fourth;
                // Compares with equals, so an Integer 5 and a Long 5 count as different and would
                // trigger a new load.
                if (!number.equals(chartStateHolder.first) || !number2.equals(chartStateHolder.second)) {
                    chartStateHolder.first = number;
                    chartStateHolder.second = number2;
                    LoaderScope loaderScope = chartStateHolder.scope;
                    // The new job replaces the old one in the holder, and the flags set next mark
                    // loading as shown and the request as no longer pending.
                    chartStateHolder.job = new LoadJob(chartLoader, loaderScope, number, number2, null);
                    chartStateHolder.loading.state.setValue(Boolean.TRUE);
                    chartStateHolder.pending = false;
                    chartStateHolder.complete = true;
                }
                return Unit.INSTANCE;
            // Replaces the three anchors in one call, so the start, end and current anchors are
            // always updated together.
            case 2:
                SheetController sheetState = (SheetController) this.first;
                Anchor anchor = (Anchor) this.second;
                Anchor anchor2 = (Anchor) this.third;
                Anchor anchor3 = (Anchor) this.fourth;
                sheetState.start = anchor;
                sheetState.end = anchor2;
                sheetState.current = anchor3;
                return Unit.INSTANCE;
            // Closes or collapses a bottom sheet in a coroutine, picking the path from the sheet's
            // current anchor state.
            case 3:
                SheetController sheetState2 = (SheetController) this.first;
                LaunchScope coroutineScope2 = (LaunchScope) this.second;
                OffsetAnimation animatable = (OffsetAnimation) this.third;
                Function0 function0 = (Function0) this.fourth;
                // The first path runs when the sheet is not expanded or has no partially expanded
                // anchor; its completion callback runs function0, for example to dismiss the sheet
                // afterwards.
                if ((SheetPosition) sheetState2.anchors.expandedState.getValue() != SheetPosition.Expanded || !sheetState2.anchors.getMap().positions.containsKey(SheetPosition.PartiallyExpanded)) {
                    Launcher.launch(coroutineScope2, null, null, new SheetStateBlock(sheetState2, null, 1), 3).invokeOnCompletion(new ReturnCallback(0, function0));
                } else {
                    // When expanded with a partial anchor present, the offset animation and the
                    // sheet state change launch as two separate coroutines, and function0 is not
                    // called.
                    Launcher.launch(coroutineScope2, null, null, new AnimatableBlock(animatable, null, 5), 3);
                    Launcher.launch(coroutineScope2, null, null, new SheetStateBlock(sheetState2, null, 0), 3);
                }
                return Unit.INSTANCE;
            // Runs the collapse or expand callback based on the captured radar state, then flips
            // the expanded flag in the view model's current state.
            case 4:
                RadarState radarState = (RadarState) this.first;
                Function0 function02 = (Function0) this.second;
                Function0 function03 = (Function0) this.third;
                RadarViewModel radarViewModel = (RadarViewModel) this.fourth;
                // The callback choice reads the captured radarState, while the toggle below reads
                // the flow's live value, so the two can differ if the state changed after capture.
                if (!radarState.expanded) {
                    function02.invoke();
                } else {
                    function03.invoke();
                }
                StateFlowHolder mutableState = radarViewModel.opacityStateFlow;
                // Copies the current state with only the expanded flag inverted, so calling twice
                // returns it to the starting value.
                mutableState.update(null, RadarState.copy((RadarState) mutableState.getValue(), 0, null, null, null, !((RadarState) mutableState.getValue()).expanded, false, false, 111));
                return Unit.INSTANCE;
            // Runs the first stored action at once, then asks for a permission only when the
            // context is an ActivityHost; any other context runs the second stored action
            // directly, with no request.
            case 5:
                Context context2 = (Context) this.first;
                PermissionLauncher permissionLauncher = (PermissionLauncher) this.second;
                StateValue listStateFlow = (MutableStateValue) this.third;
                MutableStateValue listStateFlow2 = (MutableStateValue) this.fourth;
                ((Function0) listStateFlow.getValue()).invoke();
                // The second action is wrapped in an ActionLambda and handed to the launcher, so
                // on an ActivityHost it runs from the permission result instead of right away.
                if (context2 instanceof ActivityHost) {
                    permissionLauncher.request((ActivityHost) context2, new LazyFactory(23), new ActionLambda(listStateFlow2, 11));
                } else {
                    ((Function0) listStateFlow2.getValue()).invoke();
                }
                return Unit.INSTANCE;
            // Snaps a timeline to the closest entry of the list: it finds the nearest value to the
            // current float, runs the stored callback, then animates from the current value to
            // that nearest one.
            case 6:
                ArrayList arrayList10 = (ArrayList) this.first;
                LaunchScope coroutineScope3 = (LaunchScope) this.second;
                MutableStateValue booleanState2 = (MutableStateValue) this.third;
                StateValue listStateFlow3 = (MutableStateValue) this.fourth;
                float nearest = ChartMath.nearest(arrayList10, ((Number) booleanState2.getValue()).floatValue());
                // The start value is read before the callback runs, so the animation starts from
                // the position held at that moment.
                float floatValue2 = ((Number) booleanState2.getValue()).floatValue();
                ((Function0) listStateFlow3.getValue()).invoke();
                Launcher.launch(coroutineScope3, null, null, new TimelineScrollBlock(floatValue2, nearest, booleanState2, null, 1), 3);
                return Unit.INSTANCE;
            // Moves one WorkSpec's work into a foreground service and posts its notification; it
            // returns null rather than Unit.
            default:
                WorkForeground workForeground = (WorkForeground) this.first;
                UUID uuid = (UUID) this.second;
                ForegroundDetails foregroundInfo = (ForegroundDetails) this.third;
                Context context3 = (Context) this.fourth;
                String uuid2 = uuid.toString();
                WorkSpecEntry workSpec = workForeground.workSpecDao.getWorkSpec(uuid2);
                // A missing or already finished WorkSpec only logs the error message and skips
                // both service starts.
                if (workSpec == null || workSpec.state.isFinished()) {
                    ErrorLogger.error("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                } else {
                    ForegroundProcessor foregroundProcessor = workForeground.processor;
                    // The processor lock guards the tracked and foreground maps and the wake lock,
                    // so moving an entry between maps cannot interleave with another thread.
                    synchronized (foregroundProcessor.lock) {
                        LogFactory.get().info(ForegroundProcessor.TAG, "Moving WorkSpec (" + uuid2 + ") to the foreground");
                        // Removing the entry before putting it in foregroundWorks means each work
                        // ID sits in only one map; if it was not tracked, no service is started
                        // here.
                        TrackedWork trackedWork = (TrackedWork) foregroundProcessor.trackedWorks.remove(uuid2);
                        if (trackedWork != null) {
                            // A single shared wake lock is created and acquired only on the first
                            // move, so later moves reuse it rather than acquiring it again.
                            if (foregroundProcessor.wakeLock == null) {
                                (foregroundProcessor.wakeLock = WakeLockFactory.newWakeLock(foregroundProcessor.context)).acquire();
                            }
                            foregroundProcessor.foregroundWorks.put(uuid2, trackedWork);
                            Intent createStartIntent = ForegroundDispatcher.createStartIntent(foregroundProcessor.context, WorkSpecIds.generationalId(trackedWork.spec), foregroundInfo);
                            Context context4 = foregroundProcessor.context;
                            // API 26 and later need a foreground-service start; older versions use
                            // a plain startService.
                            if (Build.VERSION.SDK_INT >= 26) {
                                ForegroundServices.startForegroundService(context4, createStartIntent);
                            } else {
                                context4.startService(createStartIntent);
                            }
                        }
                    }
                    // The notify intent is sent whenever the WorkSpec exists and is unfinished,
                    // even if the block above found no tracked entry.
                    GenerationalWorkId generationalId = WorkSpecIds.generationalId(workSpec);
                    String str10 = ForegroundDispatcher.TAG;
                    Intent intent = new Intent(context3, SystemForegroundService.class);
                    intent.setAction("ACTION_NOTIFY");
                    intent.putExtra("KEY_NOTIFICATION_ID", foregroundInfo.notificationId);
                    intent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", foregroundInfo.foregroundServiceType);
                    // The notification, its ID, the service type and the generational work ID all
                    // travel as intent extras to SystemForegroundService under the ACTION_NOTIFY
                    // action.
                    intent.putExtra("KEY_NOTIFICATION", foregroundInfo.notification);
                    intent.putExtra("KEY_WORKSPEC_ID", generationalId.workSpecId);
                    intent.putExtra("KEY_GENERATION", generationalId.generation);
                    context3.startService(intent);
                }
                return null;
        }
    }
}
