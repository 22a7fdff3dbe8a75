/*
 * Runs one HTTP request per execute() call on an OkHttp client and delivers the decoded response
 * text to a callback on the main thread. A caller first gets a builder from createBuilder(), fills
 * in URL, method, body, callback, interceptors and an optional parent fetcher, then calls
 * execute(), which reads all of those fields from the shared builder. A client-level interceptor
 * passes the request through each registered Converter, retries one read timeout, and clears the
 * converter list after a response. Success, failure and offline cases each end in callback onError
 * or onSuccess, then onFinish, plus a metrics report when AccountSdk storage exists.
 */
package app.login.wechat.auth;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.SocketTimeoutException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import network.probe.NetworkUtils;
import app.login.wechat.auth.callback.Callback2;
import app.login.wechat.auth.callback.Converter;
import app.login.wechat.auth.callback.RequestBuilder;
import app.login.wechat.auth.callback.Task;
import app.login.wechat.auth.callback.ThrowingFetcher;
import app.account.login.AccountSdk;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import app.strings.StringDecoder;

/**
 * 网络请求工具类，基于OkHttp3实现
 */
public class HttpTask extends AbstractTask<RequestBody> {

    /**
     * Shared by every instance and keyed by URL path only, so a later request to the same path
     * replaces the earlier entry; weak references let finished calls be collected.
     */
    public static HashMap<String, WeakReference<Call>> callCache;
    /**
     * Set by createBuilder() and read by execute() and the interceptor, so createBuilder() must
     * run before execute().
     */
    public AbstractRequestBuilder<RequestBody> builder;
    public Context context;

    public OkHttpClient client;

    public Handler mainHandler;

    /**
     * Caps timeout retries across calls on this task; onResponse resets it to zero, while a failed
     * request leaves it raised.
     */
    public AtomicInteger retryCount = new AtomicInteger(0);

    /**
     * Fallback charset for decoding response text when the Content-Type header names none.
     */
    public final Charset charset = Charset.forName(StringDecoder.decode(""));

    static {
        // 类加载时预先调用一次解码器，结果不使用
        StringDecoder.decode("");
    }

    /**
     * Only the application context is kept, so an Activity passed in is not held by this
     * long-lived task.
     */
    public HttpTask(Context context) {
        this.context = context.getApplicationContext();
        client = new OkHttpClient.Builder()
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(10, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .dns(new HostResolver())
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request req = chain.request();
                        // With no builder or no converters the request goes straight through at
                        // the end of this method.
                        if (builder != null && builder.interceptors != null) {
                            try {
                                for (Converter interceptor : builder.interceptors) {
                                    // Converters run in list order; each non-null result becomes
                                    // the input of the next, and a null result keeps the current
                                    // request.
                                    Request res = (Request) interceptor.reverse(req);
                                    if (res != null) {
                                        req = res;
                                    }
                                }
                                Response response = chain.proceed(req);

                                // 执行拦截器的方法
                                for (Converter interceptor : builder.interceptors) {
                                    interceptor.transform(response);
                                }

                                // 将拦截器清空
                                builder.interceptors.clear();
                                return response;
                            } catch (SocketTimeoutException e) {
                                // Worked trace: retryCount starts at 0, so the first timeout gets
                                // one retry (getAndAdd returns 0); a second timeout returns 1, the
                                // loop ends, and control falls to the final proceed below, giving
                                // a third attempt.
                                while (retryCount.getAndAdd(1) < 1) {
                                    try {
                                        Response response = chain.proceed(req);
                                        // 执行拦截器的方法
                                        for (Converter interceptor : builder.interceptors) {
                                            interceptor.transform(response);
                                        }
                                        // 将拦截器清空
                                        builder.interceptors.clear();
                                        return response;
                                    } catch (SocketTimeoutException ex) {
                                        // 重连
                                    } catch (Exception ex) {
                                        // Non-timeout errors during the retry make one plain
                                        // attempt without running converters.
                                        return chain.proceed(req);
                                    }
                                }
                            } catch (Exception ex) {
                                return chain.proceed(req);
                            }
                        }
                        // 其他情况
                        return chain.proceed(req);
                    }
                })
                .hostnameVerifier(new HostnameVerifier() {
                    @Override
                    public boolean verify(String hostname, SSLSession session) {
                        // Delegates to the platform's default HTTPS hostname check.
                        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                    }
                })
                .build();
    }

    @Override
    public RequestBuilder<RequestBody> createBuilder() {
        // Each call replaces the builder, so settings from an earlier builder are discarded.
        this.builder = new HttpTaskBuilder(this);
        return this.builder;
    }

    @Override
    public void execute() {

        // Offline path: no request is sent, converters get a null response, and the callback is
        // told the call failed.
        if (!NetworkUtils.hasActiveNetwork(context)) {
            if (AccountSdk.getStorage() != null) {
                Bundle metadata = new Bundle();
                metadata.putString(StringDecoder.decode(""), builder.url);
                metadata.putString(StringDecoder.decode(""), StringDecoder.decode(""));
                AccountSdk.getStorage().report(67244149, metadata);
            }
            // 遍历所有的拦截器，以null调用transform方法
            for (Converter interceptor : builder.interceptors) {
                try {
                    // Exceptions from a converter are swallowed so the remaining converters and
                    // the callback still run.
                    interceptor.transform(null);
                } catch (Exception ex) {
                    // 不管了
                }
            }
            // 将拦截器清空
            builder.interceptors.clear();
            if (builder.callback != null) {
                builder.callback.onError(-4114, StringDecoder.decode(""));
                builder.callback.onFinish();
            }
            return;
        }

        Request.Builder reqBuilder = new Request.Builder().url(builder.url);
        // 0x22 selects GET and 0x11 POST with the builder's body; any other code leaves the OkHttp
        // default, which is GET.
        switch (builder.method) {
            case 0x22:
                reqBuilder.get();
                break;
            case 0x11:
                reqBuilder.post(builder.body);
                break;
        }

        if (builder.callback != null) {
            builder.callback.onStart();
        }

        // enqueue runs the call on OkHttp's dispatcher threads, so the callbacks below are not on
        // the main thread.
        Call call = client.newCall(reqBuilder.build());

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {

                // The error reaches the callback through reportError, which handles the thread
                // switch; the report carries the exception message.
                reportError(e.getMessage());
                if (AccountSdk.getStorage() != null) {
                    Bundle metadata = new Bundle();
                    metadata.putString(StringDecoder.decode(""), builder.url);
                    metadata.putString(StringDecoder.decode(""), e.getMessage());
                    AccountSdk.getStorage().report(67244149, metadata);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                // A response means the attempts succeeded, so the timeout budget is restored for
                // the next request.
                retryCount.set(0);
                ResponseBody responseBody = response.body();

                MediaType mediaType = responseBody.contentType();
                Charset charset = charset(HttpTask.this);
                if (mediaType != null) {
                    try {
                        // Uses the charset from Content-Type when present and valid, otherwise
                        // keeps the fallback field.
                        charset = mediaType.charset(charset(HttpTask.this));
                    } catch (Exception ex) {
                        // 不用管了
                    }
                }

                final String text;
                try {
                    // bytes() reads and closes the body; if reading fails the callback gets an
                    // error and no success report is sent.
                    text = new String(responseBody.bytes(), charset.name());
                } catch (Exception e) {
                    reportError(e.getMessage());
                    return;
                }

                // Callbacks must run on the main thread: run directly if already there, otherwise
                // post through a lazily created Handler.
                if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
                    if (builder.callback != null) {
                        try {
                            // With a parent fetcher the raw text is turned into the success value;
                            // a TaskException from it becomes onError instead, and onFinish
                            // follows either way.
                            builder.callback.onSuccess(builder.parent == null ? text : builder.parent.fetch(false, text));
                        } catch (TaskException e) {
                            builder.callback.onError(e.getErrorCode(), e.getMessage());
                        }
                        builder.callback.onFinish();
                    }
                } else {
                    if (mainHandler == null) {
                        mainHandler = new Handler(Looper.getMainLooper());
                    }

                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (builder.callback != null) {
                                try {
                                    builder.callback.onSuccess(builder.parent == null ? text : builder.parent.fetch(false, text));
                                } catch (TaskException e) {
                                    builder.callback.onError(e.getErrorCode(), e.getMessage());
                                }
                                builder.callback.onFinish();
                            }
                        }
                    });
                }
                // Reported right after the delivery is queued, so it can come before the callback
                // runs.
                if (AccountSdk.getStorage() != null) {
                    Bundle metadata = new Bundle();
                    metadata.putString(StringDecoder.decode(""), builder.url);
                    metadata.putString(StringDecoder.decode(""), StringDecoder.decode(""));
                    AccountSdk.getStorage().report(67244149, metadata);
                }
            }
        });

        // The call is recorded after enqueue, keyed by the URL path; a URL whose path parses to
        // null is not stored.
        initCallCache();
        Uri uri = Uri.parse(builder.url);
        if (uri.getPath() != null) {
            callCache.put(uri.getPath(), new WeakReference<>(call));
        }

    }

    /** Hands a failed request's error to the callback, if one is set, on the main thread. */
    public void reportError(final String message) {
        // Same main-thread rule as success delivery, with a fixed error code and the given
        // message, followed by onFinish.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            if (builder.callback != null) {
                builder.callback.onError(-4113, message);
                builder.callback.onFinish();
            }
        } else {
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }

            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (builder.callback != null) {
                        builder.callback.onError(-4113, message);
                        builder.callback.onFinish();
                    }
                }
            });
        }
    }

    /**
     * Static accessor used inside the anonymous OkHttp callback, where the local variable named
     * charset hides the field.
     */
    public static Charset charset(HttpTask task) {
        return task.charset;
    }

    /**
     * Double-checked creation so concurrent first calls build one map.
     */
    public static void initCallCache() {
        if (callCache == null) {
            synchronized (HttpTask.class) {
                if (callCache == null) {
                    callCache = new HashMap<>();
                }
            }
        }
    }

    /**
     * Fluent setters that write the inherited fields execute() reads; each returns this for
     * chaining.
     */
    public static class HttpTaskBuilder extends AbstractRequestBuilder {

        public HttpTaskBuilder(Task task) {
            super(task);
        }

        @Override
        public Task build() {
            // Returns the task passed to the constructor rather than a new one, so build() hands
            // back the same HttpTask.
            return this.task;
        }

        @Override
        public RequestBuilder setUrl(String url) {
            return setUrlValue(url);
        }

        @Override
        public RequestBuilder setBody(Object body) {
            // The cast requires an OkHttp RequestBody; any other object throws ClassCastException
            // here.
            return setBodyValue((RequestBody) body);
        }

        @Override
        public RequestBuilder setListener(Callback2 callback) {
            return setListenerValue(callback);
        }

        @Override
        public RequestBuilder set(int method) {
            return setMethodCode(method);
        }

        @Override
        public RequestBuilder addInterceptor2(Converter converter) {
            // Null converters are ignored; the list is created on first add, so it stays null if
            // none are added.
            if (converter == null) {
                return this;
            }
            if (interceptors == null) {
                interceptors = new ArrayList<>();
            }
            interceptors.add(converter);
            return this;
        }

        @Override
        public RequestBuilder setParent(ThrowingFetcher fetcher) {
            this.parent = fetcher;
            return this;
        }

        public HttpTaskBuilder setMethodCode(int methodCode) {
            this.method = methodCode;
            return this;
        }

        public HttpTaskBuilder setUrlValue(String url) {
            this.url = url;
            return this;
        }

        public HttpTaskBuilder setBodyValue(RequestBody body) {
            this.body = body;
            return this;
        }

        public HttpTaskBuilder setListenerValue(Callback2 callback) {
            this.callback = callback;
            return this;
        }

    }

}
