/*
 * Robolectric tests that drive CityManagerViewModel against a PlacesServer started for each test,
 * whose base URL is put in a system property before the view model is built. setUp wires an
 * AppLocationManager and the view model, then pumps the main looper until currentLocation holds a
 * value. No step is assumed to finish at once: each check waits with await, or with awaitIdle when
 * no callback will come. defaultLocation asks the manager itself, so the asserts compare what the
 * screen shows with what the manager would pick. The tests cover adding places by name, selecting
 * and deleting them, a search that finds nothing, and the device's own fix.
 */
package widget.dd.com.overdrop.viewmodels.citymanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import androidx.lifecycle.ViewModelKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import cities.CityItem;
import errors.LocationUnavailableException;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.sequences.SequencesKt;
import stubserver.PlacesServer;
import unnamed.GeoPoint;
import unnamed.NetworkClients;
import widget.dd.com.overdrop.location.AppLocationManager;
import widget.dd.com.overdrop.location.GeocoderRepository;

@RunWith(RobolectricTestRunner.class)
public class CityManagerViewModelTest {

    /**
     * setUp starts a new server for each test and tearDown stops it, so no test sees places
     * another test served.
     */
    private PlacesServer server;
    private Application app;
    private AppLocationManager manager;
    private CityManagerViewModel viewModel;

    @Before
    public void setUp() throws Exception {
        server = PlacesServer.start();
        // tearDown clears this property again, so later test classes do not inherit this server's
        // URL.
        System.setProperty(NetworkClients.SERVER_URL_PROPERTY, server.baseUrl());
        app = RuntimeEnvironment.getApplication();
        // Kept in a field because defaultLocation and the savedLocations read query the manager
        // directly, bypassing the view model.
        manager = new AppLocationManager(app, new GeocoderRepository(app));
        viewModel = new CityManagerViewModel(manager, new GeocoderRepository(app));
        // The device-position entry must exist first, because later asserts read its kind and
        // latitude with no null check.
        await(() -> viewModel.getCurrentLocation().getValue() != null);
    }

    @After
    public void tearDown() {
        System.clearProperty(NetworkClients.SERVER_URL_PROPERTY);
        server.stop();
    }

    /** Runs the main looper until the condition holds, or fails after 10 s. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // The deadline is 10 000 ms of wall-clock time; fail throws AssertionError, which is what
        // ends the loop.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            // idle runs only what is already queued on the main looper; the 10 ms sleep then lets
            // other threads move on before the next check, so a 300 ms wait takes about 30 rounds.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Waits until the view model's work is done: only the saved-places collector is left. */
    private void awaitIdle() throws InterruptedException {
        // getJob returns the Job of viewModelScope, and its children are the coroutines launched
        // in that scope.
        Job job = JobKt.getJob(ViewModelKt.getViewModelScope(viewModel).getCoroutineContext());
        // A finished launch drops out of the active count, so this returns even when a search
        // saves nothing, where waiting on its callback would time out.
        await(() -> SequencesKt.count(job.getChildren(), Job::isActive) <= 1);
    }

    private GeoPoint defaultLocation() throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> manager.getDefaultLocation(continuation));
    }

    /**
     * The callback runs only when something is saved, so a name the server cannot find makes this
     * time out after 10 s.
     */
    private void addByName(String name) throws InterruptedException {
        AtomicBoolean added = new AtomicBoolean();
        viewModel.setLocationFromString(name, saved -> {
            added.set(true);
            return Unit.INSTANCE;
        });
        await(added::get);
    }

    @Test
    public void placesAreAddedByNameSelectedAndDeleted() throws Exception {
        addByName("London, United Kingdom");
        addByName("Paris");
        // The callbacks have fired, but the cities LiveData can still be updating, so its size is
        // awaited separately.
        await(() -> viewModel.getCities().getValue().size() == 2);

        List<CityItem> cities = viewModel.getCities().getValue();
        // The test expects insertion order: London, added first, sits at index 0.
        GeoPoint london = cities.get(0).getLocation();
        assertEquals("London", london.getName());
        assertEquals("England, United Kingdom", london.getAddress());
        assertEquals(51.5074, london.getLatitude(), 1e-6);
        assertEquals("Paris", cities.get(1).getLocation().getName());
        // The place added last is the one the weather is shown for.
        assertEquals("Paris", defaultLocation().getName());
        // The device position stays first, apart from the cities.
        assertEquals(0, viewModel.getCurrentLocation().getValue().kind);

        // setLocation takes no callback, so awaitIdle is the only signal that the selection has
        // been stored.
        viewModel.setLocation(london);
        awaitIdle();
        assertEquals(london.kind, defaultLocation().kind);

        // The index counts within the cities list, which holds no device-position entry, so 0 is
        // London.
        viewModel.deleteLocation(0);
        await(() -> viewModel.getCities().getValue().size() == 1);
        assertEquals("Paris", viewModel.getCities().getValue().get(0).getLocation().getName());
        // Deleting the shown place falls back to a place left, not to a device position never located.
        assertEquals("Paris", defaultLocation().getName());

        // Kept across a restart of the screen.
        CityManagerViewModel reopened = new CityManagerViewModel(
                new AppLocationManager(app, new GeocoderRepository(app)), new GeocoderRepository(app));
        // The manager and the view model are both new, so these objects carry nothing over from
        // the first pair.
        await(() -> reopened.getCities().getValue().size() == 1);
    }

    @Test
    public void searchThatFindsNothingSavesNothing() throws Exception {
        AtomicBoolean called = new AtomicBoolean();
        viewModel.setLocationFromString("Nowhere At All", saved -> {
            called.set(true);
            return Unit.INSTANCE;
        });
        // awaitIdle rather than await, since the callback is never expected to run here.
        awaitIdle();

        assertFalse(called.get());
        assertTrue(viewModel.getCities().getValue().isEmpty());
        // The default keeps kind 0, the entry the setUp wait produced.
        assertEquals(0, defaultLocation().kind);
    }

    @Test
    public void devicePositionBecomesTheFirstSavedLocation() throws Exception {
        // The shadow lets the test switch location services and providers on and off and feed in a
        // fix.
        ShadowLocationManager location = shadowOf(app.getSystemService(LocationManager.class));
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);

        // With location off the screen is told so, and nothing changes.
        location.setLocationEnabled(false);
        AtomicReference<Throwable> error = new AtomicReference<>();
        viewModel.updateGpsLocation(e -> {
            error.set(e);
            return Unit.INSTANCE;
        });
        await(() -> error.get() != null);
        assertTrue(error.get() instanceof LocationUnavailableException);
        assertEquals(0.0, viewModel.getCurrentLocation().getValue().getLatitude(), 0);

        location.setLocationEnabled(true);
        // Only GPS stays on, so the fix simulated under GPS_PROVIDER is the only one to be had.
        location.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        location.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(55.95);
        fix.setLongitude(-3.19);
        fix.setTime(System.currentTimeMillis());
        // Both clocks are stamped with now; left at 0, the fix would date from the epoch and from
        // boot.
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        location.simulateLocation(fix);

        // Cleared so that the assertNull below reflects only this second call.
        error.set(null);
        viewModel.updateGpsLocation(e -> {
            error.set(e);
            return Unit.INSTANCE;
        });
        // The wait is on the name, not the coordinates, so it ends only once the place has also
        // been named.
        await(() -> "Edinburgh".equals(viewModel.getCurrentLocation().getValue().getName()));
        assertNull(error.get());

        // Reads the first value of the manager's savedLocations flow, so the order checked is the
        // stored one, not the view model's.
        List<GeoPoint> saved = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> FlowKt.first(manager.savedLocations(), continuation));
        GeoPoint first = saved.get(0);
        assertEquals(0, first.kind);
        assertEquals(55.95, first.getLatitude(), 1e-6);
        assertEquals("Edinburgh", first.getName());
        assertEquals("Scotland, United Kingdom", first.getAddress());

        // Once located, the device position is where deleting the shown place falls back to.
        addByName("London, United Kingdom");
        addByName("Paris");
        await(() -> viewModel.getCities().getValue().size() == 2);
        // Paris, added last, is the shown place; unlike the first test, deleting it falls back to
        // kind 0 and not to the London left behind.
        viewModel.deleteLocation(1);
        await(() -> viewModel.getCities().getValue().size() == 1);
        assertEquals(0, defaultLocation().kind);
    }
}
