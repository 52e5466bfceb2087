/*
 * Hands out Retrofit builders that share one process-wide pair of OkHttp clients: a base client
 * whose interceptor stamps the USER_IDENTITY header, and an alternate client derived from it with
 * longer read and write timeouts. init stores the application context; cacheGlobalData copies the
 * identity the interceptor reads on each request, so requests sent before it carry no such header.
 * Both clients are built lazily on first use and then reused by every builder.
 */
package com.solbedor.yunzhuang.http;

import android.content.Context;
import android.text.TextUtils;

import com.solbedor.yunzhuang.constants.UrlContants;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Builds the Retrofit builders that BuildFactory turns into HttpClient services: one OkHttp client,
 * the project's GsonConverterFactory and the RxJava2 call adapter.
 */
public class HttpUtils {

    private static HttpUtils instance;

    private Context context;
    /**
     * 远程配置下发的用户身份，cacheGlobalData 之后作为请求头 USER_IDENTITY 发出；为空时不发。
     */
    private volatile String userIdentity;
    private OkHttpClient client;
    private OkHttpClient altClient;

    /**
     * Lazily creates the single instance; the second check inside the lock stops two threads that
     * both passed the first check from each building one.
     */
    public static HttpUtils getInstance() {
        if (null == instance) {
            synchronized (HttpUtils.class) {
                if (null == instance) {
                    instance = new HttpUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 在 Application.onCreate 中调用一次。
     */
    public void init(Context context) {
        // Keeps the application context rather than the one passed in, which may be an activity
        // that this long-lived singleton would outlive.
        this.context = context.getApplicationContext();
        HttpHead.setAppContext(this.context);
    }

    /**
     * 启动页取得（或未取得）远程配置后调用：记下配置中的用户身份，供之后的请求头使用。
     */
    public void cacheGlobalData(Context context) {
        // Falls back to init when it has not run yet, so HttpHead still receives a context.
        if (this.context == null) {
            init(context);
        }
        // Takes the value UrlContants.USER_IDENTITY holds at this moment; a later change there
        // reaches the header only after another call.
        userIdentity = UrlContants.USER_IDENTITY;
    }

    /**
     * Builder for the normal api clients; url must end with "/".
     */
    public Retrofit.Builder getBuilder(String url) {
        // Each call makes a new builder, but all of them share the same client, and so its
        // interceptor and connection pool.
        return new Retrofit.Builder()
                .baseUrl(url)
                .client(getClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
    }

    /**
     * Builder for BuildFactory's alternate slot (createSignService, used for chat uploads): the
     * same converters on a client with longer timeouts.
     */
    public Retrofit.Builder getAltBuilder(String url) {
        return new Retrofit.Builder()
                .baseUrl(url)
                .client(getAltClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
    }

    /**
     * Synchronized so that concurrent first calls build one client; connect, read and write each
     * time out after 20 seconds.
     */
    private synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(20, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .addInterceptor(new HeaderInterceptor())
                    .build();
        }
        return client;
    }

    private synchronized OkHttpClient getAltClient() {
        if (altClient == null) {
            // newBuilder keeps the base client's interceptor, connection pool and 20 second
            // connect timeout, raising only read and write to 60 seconds.
            altClient = getClient().newBuilder()
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .build();
        }
        return altClient;
    }

    private class HeaderInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // Reads the volatile field once into a local, so the emptiness check and the header
            // use the same value even if cacheGlobalData runs meanwhile.
            String identity = userIdentity;
            if (!TextUtils.isEmpty(identity)) {
                // header replaces any USER_IDENTITY header already on the request instead of
                // adding a second one.
                request = request.newBuilder().header("USER_IDENTITY", identity).build();
            }
            return chain.proceed(request);
        }
    }
}
