/*
 * One suspend-lambda class does three jobs, chosen by caseId. Case 0 schedules a one-shot alarm
 * broadcast to the daily notification receiver at triggerAtMillis. Case 1 passes triggerAtMillis
 * to the clock adapter of the WidgetBridge it receives. Any other value stores triggerAtMillis,
 * wrapped in a ValueRef, into a BooleanState2. The coroutine machinery first calls create to get a
 * fresh instance bound to a new continuation, and invokeSuspend then runs the body; invoke does
 * both steps at once. The object in target must be the type the chosen case casts it to, or the
 * cast throws.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import widget.dd.com.overdrop.notification.DailyWeatherNotificationReceiver;

public final class AlarmCoroutine extends SuspendLambda implements Function2 {
    /**
     * The subject of the case: a Context for case 0, a WidgetBridge for case 1, a BooleanState2
     * otherwise. For case 1 it is assigned by create from the call argument, not by a constructor.
     */
    public Object target;
    public final int caseId;
    public final long triggerAtMillis;

    /**
     * Used for cases 0 and 2, where the subject is captured up front and copied into each new
     * instance by create.
     */
    public AlarmCoroutine(Object arg, long triggeringAtMillis, Continuation2 continuation, int caseId) {
        super(2, continuation);
        this.caseId = caseId;
        target = arg;
        triggerAtMillis = triggeringAtMillis;
    }

    /**
     * Case-1 constructor: target stays null until create assigns it, so an instance built here
     * must not run invokeSuspend directly.
     */
    public AlarmCoroutine(long triggerAtMillis, Continuation2 continuation2) {
        super(2, continuation2);
        this.triggerAtMillis = triggerAtMillis;
        caseId = 1;
    }

    @Override
    public final Continuation2 create(Object p1, final Continuation2 p2) {
        // Cases 0 and default copy the captured target and ignore p1. Case 1 binds p1 instead, so
        // only case 1 takes its subject from the invocation.
        switch (this.caseId) {
            case 0: {
                return new AlarmCoroutine((Context) target, triggerAtMillis, p2, 0);
            }
            case 1: {
                final AlarmCoroutine lvar;
                lvar = new AlarmCoroutine(triggerAtMillis, p2);
                lvar.target = p1;
                return lvar;
            }
            default: {
                return new AlarmCoroutine((BooleanState2) target, triggerAtMillis, p2, 2);
            }
        }
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        switch (caseId) {
            case 0: {
                // p1 is only cast here; create ignores it for case 0 and keeps the captured
                // Context.
                return ((AlarmCoroutine) create((CoroutineContextProvider)p1, (Continuation2)p2)).invokeSuspend(Unit.a);
            }
            case 1: {
                return ((AlarmCoroutine) create((WidgetBridge)p1, (Continuation2)p2)).invokeSuspend(Unit.a);
            }
            default: {
                return ((AlarmCoroutine) create((CoroutineContextProvider)p1, (Continuation2)p2)).invokeSuspend(Unit.a);
            }
        }
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons suspendedMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (caseId) {
            case 0: {
                ResultUtils.throwOnFailure(o);
                final CoroutineContext2 schedulerContext = DailyNotificationScheduler.coroutineContext;
                final Context context = (Context) target;
                // The getClass calls on context and systemService throw NullPointerException on
                // null before either is used.
                context.getClass();
                Object systemService = context.getSystemService("alarm");
                systemService.getClass();
                final AlarmManager alarmManager = (AlarmManager) systemService;
                final Intent intent = new Intent(context, DailyWeatherNotificationReceiver.class);
                intent.setAction("widget.dd.com.overdrop.free.DAILY_POLLING_NOTIFICATION_UPDATE");
                // The fixed request code, action and receiver identify the same PendingIntent on
                // every run. AlarmManager replaces an existing alarm for an equal PendingIntent,
                // so scheduling again moves the alarm rather than adding a second one.
                final PendingIntent broadcast = PendingIntent.getBroadcast(context, 189132123, intent, 201326592);
                broadcast.getClass();
                alarmManager.set(0, triggerAtMillis, broadcast);
                return Unit.a;
            }
            case 1: {
                ResultUtils.throwOnFailure(o);
                final ClockAdapter adapter = ((WidgetBridge) target).clockAdapter;
                // Passes the adapter's own current value back together with the new time and the
                // constant 1.
                adapter.update(adapter.current, triggerAtMillis, 1);
                return Unit.a;
            }
            default: {
                final BooleanState2 variable = (BooleanState2) target;
                ResultUtils.throwOnFailure(o);
                // An existing value is first cleared to null and then replaced, so any observer of
                // the state sees the null step before the new ValueRef.
                if (variable.getValue() != null) {
                    variable.setValue(null);
                }
                variable.setValue(new ValueRef(triggerAtMillis));
                return Unit.a;
            }
        }
    }
}
