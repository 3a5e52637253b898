/*
 * Builds Retrofit service objects for ApisAdapter, each with its own OkHttp client, a timeout in
 * seconds and a fixed User-Agent header on every request. The shorter overloads fall back to
 * baseUrl and a 60-second timeout.
 */
package ir.talrolor.ostaadapp.apis;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;

public class APIBaseCreator {
    /**
     * Mutable and read at each call, so reassigning it redirects later adapters created without an
     * explicit URL; Retrofit requires it to end in a slash.
     */
    public static String baseUrl = "https://www.learning-portal.example/newApi/";

    /**
     * Every call builds a new client and Retrofit instance; with no converter added, ResponseBody
     * is the only body type the calls can return.
     */
    public static ApisAdapter getAPIAdapter(String url, int timeout) {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.connectTimeout(timeout, TimeUnit.SECONDS);
        httpClient.readTimeout(timeout, TimeUnit.SECONDS);
        httpClient.writeTimeout(timeout, TimeUnit.SECONDS);
        httpClient.retryOnConnectionFailure(true);

        httpClient.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request original = chain.request();
                // Request customization: add request headers
                Request.Builder requestBuilder = original.newBuilder()
                        .header("User-Agent", "Mozilla/5.0 (Windows NT 6.1; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/59.0.3071.115 Safari/537.36")
                        .method(original.method(), original.body());

                Request request = requestBuilder.build();
                return chain.proceed(request);

            }
        });

        Retrofit.Builder builder = new Retrofit.Builder()
                .client(httpClient.build())
                .baseUrl(url);

        Retrofit retro = builder.build();
        return retro.create(ApisAdapter.class);
    }

    public static ApisAdapter getAPIAdapter(String url) {
        return getAPIAdapter(url, 60);
    }

    public static ApisAdapter getAPIAdapter(int timeout) {
        return getAPIAdapter(baseUrl, timeout);
    }

    public static ApisAdapter getAPIAdapter() {
        return getAPIAdapter(baseUrl, 60);
    }
}
