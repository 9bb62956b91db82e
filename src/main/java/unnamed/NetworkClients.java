/*
 * Provides one shared OkHttpClient.Builder whose interceptor redirects each request to the scheme,
 * host and port named by a system property, keeping path and query. Requests pass untouched when
 * the property is unset.
 */
package unnamed;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The HTTP client builder every Retrofit service of the app is built from. When the system
 * property weather.server.url is set, every request goes to that server instead of the host the
 * service names (tests and local runs point it at the stand-in servers on this machine).
 */
public final class NetworkClients {

    public static final String SERVER_URL_PROPERTY = "weather.server.url";

    public static final OkHttpClient.Builder clientBuilder =
            new OkHttpClient.Builder().addInterceptor(NetworkClients::toConfiguredServer);

    private NetworkClients() {
    }

    private static okhttp3.Response toConfiguredServer(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // Read on every request, so setting or clearing the property takes effect without
        // rebuilding any client.
        String server = System.getProperty(SERVER_URL_PROPERTY);
        if (server != null) {
            HttpUrl base = HttpUrl.get(server);
            // Only scheme, host and port change, so a /search?q=x call keeps its path and query on
            // the configured server. A malformed property makes HttpUrl.get throw
            // IllegalArgumentException, which fails the request.
            HttpUrl url = request.url().newBuilder()
                    .scheme(base.scheme())
                    .host(base.host())
                    .port(base.port())
                    .build();
            request = request.newBuilder().url(url).build();
        }
        return chain.proceed(request);
    }
}
