package app.util;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's Retrofit client. BASE_URL has no trailing slash, because callers append server paths
 * that start with "/" (BASE_URL + "/uploads/fw.zip"). It is read from the system property
 * "airconditioner.api" so it can point at a local server.
 */
public class AppConstants {

    public static String BASE_URL = System.getProperty("airconditioner.api", "http://127.0.0.1:8080");

    public static volatile AppConstants instance;

    private final Retrofit retrofit;

    private AppConstants() {
        // Every request carries the login token once one is set.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    String token = SslUtils.getToken();
                    if (token != null && !token.isEmpty()) {
                        request = request.newBuilder().header("token", token).build();
                    }
                    return chain.proceed(request);
                })
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL + "/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static AppConstants getInstance() {
        if (instance == null) {
            synchronized (AppConstants.class) {
                if (instance == null) {
                    instance = new AppConstants();
                }
            }
        }
        return instance;
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }
}
