/*
 * Checks that the place-autocomplete adapter, once bound to PlacesManager, fills with suggestions
 * for typed text. The suggestions come from a local places server that each test starts. The
 * network clients are pointed at that server through a system property, and afterwards the
 * property is cleared and the server stopped.
 */
package adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import places.PlacesManager;
import stubserver.PlacesServer;
import unnamed.NetworkClients;

@RunWith(RobolectricTestRunner.class)
public class PlaceAutocompleteAdapterTest {

    private PlacesServer server;

    @Before
    public void setUp() {
        server = PlacesServer.start();
        // Set only after start, so baseUrl holds the running server's address. tearDown clears it
        // so no later test inherits the override.
        System.setProperty(NetworkClients.SERVER_URL_PROPERTY, server.baseUrl());
    }

    @After
    public void tearDown() {
        System.clearProperty(NetworkClients.SERVER_URL_PROPERTY);
        server.stop();
    }

    @Test
    public void typedTextListsTheSuggestedPlaces() throws Exception {
        PlaceAutocompleteAdapter adapter = new PlaceAutocompleteAdapter(RuntimeEnvironment.getApplication());
        PlacesManager.INSTANCE.bindAdapter(adapter);

        adapter.getFilter().filter("Edinb");
        long end = System.currentTimeMillis() + 10_000;
        // Filtering finishes asynchronously, so the loop polls the count and runs queued
        // main-looper tasks on each pass. It fails if no suggestion has arrived after 10 seconds.
        while (adapter.getCount() == 0) {
            if (System.currentTimeMillis() > end) {
                fail("no suggestions");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals("Edinburgh", adapter.getItem(0).getMainText());
        assertEquals("Scotland, United Kingdom", adapter.getItem(0).getSecondaryText());
    }
}
