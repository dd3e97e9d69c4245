/*
 * Builds the single OkHttpClient that RetrofitHolder hands to Retrofit. A request passes, in
 * order, through logging, HeaderInterceptor and QueryParamInterceptor, which add the shared
 * headers and query parameters read from RequestParams on every request, so changes there apply
 * from the next call on. The Stetho network interceptor follows. Cookies are kept by a
 * CookieManager that accepts every cookie, and connect and read timeouts are 25 seconds each.
 */
package com.elviren.jewelry.api;

import com.elviren.jewelry.BuildConfig;
import com.elviren.jewelry.base.APP;
import com.elviren.jewelry.util.NetworkUtils;
import com.facebook.stetho.okhttp3.StethoInterceptor;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import java.io.IOException;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.TimeUnit;

enum  HttpClientHolder {
    INSTANCE;

    /**
     * Appends every shared query parameter to the request URL. addQueryParameter adds rather than
     * replaces, so user?id=5 with shared {id: 7} becomes user?id=5&id=7. With no shared params,
     * the request goes on unchanged.
     */
    private class QueryParamInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            HashMap<String, String> params = RequestParams.getQueryParams();
            Response response;
            if (params != null && !params.isEmpty()) {
                Request.Builder builder = request.newBuilder();
                HttpUrl.Builder urlBuilder = request.url().newBuilder();
                for (String key : params.keySet()) {
                    urlBuilder.addQueryParameter(key, params.get(key));
                }
                builder.url(urlBuilder.build());
                response = chain.proceed(builder.build());
            } else {
                response = chain.proceed(request);
            }
            return response;
        }
    }

    private class HeaderInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            HashMap<String, String> params = RequestParams.getHeaders();
            Response response;
            if (params != null && !params.isEmpty()) {
                Request.Builder builder = request.newBuilder();
                Headers headers = request.headers();
                Set<String> headerNames = headers.names();
                // Drops any User-Agent set by the call, so a shared one, if present, becomes the
                // only value; if the map has none, OkHttp adds its default later in the chain.
                builder.removeHeader("User-Agent");
                for (String key : params.keySet()) {
                    // A header already on the request keeps its value; the shared value is skipped
                    // for that name, except the User-Agent that was removed above.
                    if (!headerNames.contains(key) || key.equals("User-Agent")) {
                        builder.addHeader(key, params.get(key));
                    }
                }
                builder.method(request.method(), request.body());
                response = chain.proceed(builder.build());
            } else {
                response = chain.proceed(request);
            }
            return response;
        }
    }


    // not added to the client
    private final Interceptor cacheInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            if (!NetworkUtils.isNetworkAvailable()) {
                request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build();
            }
            Response response = chain.proceed(request);
            Response responseLatest;
            if (NetworkUtils.isNetworkAvailable()) {
                String cacheControl = request.cacheControl().toString();
                responseLatest = response.newBuilder()
                        .header("Cache-Control", cacheControl)
                        .removeHeader("Pragma")
                        .build();
            } else {
                responseLatest = response.newBuilder()
                        .header("Cache-Control", "public, only-if-cached, max-stale=172800")
                        .removeHeader("Pragma")
                        .build();
            }
            return responseLatest;
        }
    };

    private final OkHttpClient client;

    /**
     * Application interceptors run in the order added, so logging sees the request before the
     * shared headers and query params are applied, while Stetho, as a network interceptor, sees
     * the final request. Bodies are logged only in debug builds.
     */
    HttpClientHolder(){
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(BuildConfig.DEBUG ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        // the cache is created but not set on the client
        Cache cacheClient = new Cache(APP.getInstance().getCacheDir(), 10 * 1024 * 1024);
        CookieManager cookieManager = new CookieManager();
        // The CookieManager keeps cookies in memory for the life of the client and sends them back
        // on later matching requests.
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);
        client = new OkHttpClient.Builder().cookieJar(new JavaNetCookieJar(cookieManager))
                .addInterceptor(logging)
                .addInterceptor(new HeaderInterceptor())
                .addInterceptor(new QueryParamInterceptor())
                .addNetworkInterceptor(new StethoInterceptor())
                .retryOnConnectionFailure(true)
                .readTimeout(25, TimeUnit.SECONDS)
                .connectTimeout(25, TimeUnit.SECONDS)
                .build();
    }

    public OkHttpClient getClient(){
        return client;
    }
}
