/*
 * Checks that BootReceiver, on BOOT_COMPLETED, enqueues the unique periodic work
 * "WidgetServiceWakeUpWorker", and starts UpdateWidgetService only once a widget restore row
 * exists. WorkManager is set up with the app's worker factory and a SynchronousExecutor, so work
 * runs on the test thread, and its test driver makes the period elapse.
 */
package widget.dd.com.overdrop.widget

import android.content.Intent
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.ThemeMode
import unnamed.WidgetRestoreEntity
import widget.dd.com.overdrop.background.service.UpdateWidgetService
import widget.dd.com.overdrop.base.BaseApplication
import work.AppWorkerFactory

@RunWith(RobolectricTestRunner::class)
class BootReceiverTest {

    /**
     * A getter, so every read calls BaseApplication.getInstance() instead of keeping a value from
     * when the test object was built.
     */
    private val app get() = BaseApplication.getInstance()

    private fun boot() = BootReceiver().onReceive(app, Intent(Intent.ACTION_BOOT_COMPLETED))

    /**
     * get() blocks on the future; the name has to match the one the receiver enqueues under.
     */
    private fun wakeUps() =
        WorkManager.getInstance(app).getWorkInfosForUniqueWork("WidgetServiceWakeUpWorker").get()

    @Test
    fun bootSchedulesTheWakeUpAndRestartsTheServiceOnlyWhileWidgetsArePlaced() {
        // Must come before the first boot() so that WorkManager.getInstance hands back this test
        // instance.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setWorkerFactory(AppWorkerFactory()).setExecutor(SynchronousExecutor()).build())

        boot()
        // No restore rows yet, so no service start is recorded.
        assertNull(shadowOf(app).nextStartedService)
        assertEquals(listOf(WorkInfo.State.ENQUEUED), wakeUps().map { it.state })

        // One restore row is enough for the receiver to treat a widget as placed.
        app.widgetRestoreDatabase.widgetRestoreDao().insert(WidgetRestoreEntity(12, 47, 0L, ThemeMode.Auto, null))
        boot()
        assertEquals(UpdateWidgetService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        // Scheduling again keeps the one periodic wake-up.
        assertEquals(1, wakeUps().size)
        // With that one widget placed, the periodic wake-up restarts the service too.
        WorkManagerTestInitHelper.getTestDriver(app)!!.setPeriodDelayMet(wakeUps().single().id)
        assertEquals(UpdateWidgetService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
    }
}
