/*
 * Runs the onboarding view model against a local stub places server to check the path from typed
 * text to a saved location. Setup points the network clients at the stub through a system property
 * before the test builds any services, and teardown clears it and stops the server. The test first
 * waits for the initial result to leave Loading. It then feeds a query, picks the first
 * suggestion, and confirms that setting it moves the screen to LocationFound and stores the place
 * as the default location.
 */
package widget.dd.com.overdrop.viewmodels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import gi.LocationResult;
import gi.Step;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import stubserver.PlacesServer;
import unnamed.GeoPoint;
import unnamed.NetworkClients;
import widget.dd.com.overdrop.billing.BillingManager;
import widget.dd.com.overdrop.location.AppLocationManager;
import widget.dd.com.overdrop.location.GeocoderRepository;
import widget.dd.com.overdrop.location.PlacesServices;
import widget.dd.com.overdrop.location.model.AutoCompleteData;

@RunWith(RobolectricTestRunner.class)
public class OnboardingViewModelTest {

    private PlacesServer server;

    @Before
    public void setUp() {
        server = PlacesServer.start();
        System.setProperty(NetworkClients.SERVER_URL_PROPERTY, server.baseUrl());
    }

    @After
    public void tearDown() {
        System.clearProperty(NetworkClients.SERVER_URL_PROPERTY);
        server.stop();
    }

    /**
     * Polls the condition every 10 ms, running pending main-looper work each round so updates
     * posted to the main thread take effect. Fails the test after ten seconds.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void typedTextSuggestsPlacesAndThePickedOneIsSaved() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppLocationManager manager = new AppLocationManager(app, new GeocoderRepository(app));
        // Two separate GeocoderRepository instances are used: one inside the location manager and
        // one given to the view model.
        OnboardingViewModel viewModel = new OnboardingViewModel(manager, new GeocoderRepository(app),
                PlacesServices.INSTANCE.autoComplete(), new BillingManager(app));

        // Not pro: there is nothing for the store to confirm.
        await(() -> viewModel.getResult().getValue() != LocationResult.Loading.INSTANCE);
        assertEquals(LocationResult.Empty.INSTANCE, viewModel.getResult().getValue());

        // A partial name; the stub must answer with suggestions whose first entry has the main
        // text San Francisco.
        viewModel.onQueryChanged("San Fr");
        await(() -> !viewModel.getUiState().getValue().getSuggestions().isEmpty());
        AutoCompleteData picked = viewModel.getUiState().getValue().getSuggestions().get(0);
        assertEquals("San Francisco", picked.getMainText());

        // setLocation is a suspend function, so Java calls it through runBlocking and passes the
        // continuation by hand. The step is already set when the call returns.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> viewModel.setLocation(picked, continuation));
        assertEquals(Step.LocationFound, viewModel.getUiState().getValue().getStep());
        GeoPoint saved = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> manager.getDefaultLocation(continuation));
        assertEquals("San Francisco", saved.getName());
        // A tolerance of 0.05 degrees accepts any saved latitude from 37.72 to 37.82.
        assertEquals(37.77, saved.getLatitude(), 0.05);
    }
}
