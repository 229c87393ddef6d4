/*
 * Builds and caches one Retrofit ApiService for the base URL held in a system property, with Gson
 * decoding bodies and RxJava2 adapting calls to Single. Every getService call reads the property
 * again, so a test can point the program at its own server just by setting the property before the
 * first request.
 */
package app.api;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the API service for the server that the setting names.
 */
public final class ApiClient {
    /**
     * The setting (a system property) with the API server's base URL.
     */
    public static final String BASE_URL_SETTING = "api.base.url";
    public static final String DEFAULT_BASE_URL = "http://localhost:8080/";

    private static String baseUrl;
    private static ApiService service;

    private ApiClient() {
    }

    /**
     * Synchronized because service and baseUrl are shared static state and must change together.
     */
    public static synchronized ApiService getService() {
        String url = System.getProperty(BASE_URL_SETTING, DEFAULT_BASE_URL);
        // Rebuilds when nothing is cached yet or when the property now names a different server
        // from the cached one; otherwise the same instance is returned.
        if (service == null || !url.equals(baseUrl)) {
            service = new Retrofit.Builder()
                    .baseUrl(url)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
            baseUrl = url;
        }
        return service;
    }
}
