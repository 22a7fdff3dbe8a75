package app.core.net.request;

import android.util.ArrayMap;

import java.util.Map;

/**
 * One request to the business server: its parameters, headers, settings and cache (through the Builder),
 * the callback its answer goes to, and its state. A cancelled request hands no answer on.
 */
public class RequestConfig<T> {

    public enum State {
        RUNNING, DONE, CANCELLED;

        public boolean isDone() {
            return this != RUNNING;
        }
    }

    private final Builder params;
    private volatile Callback<T> callback;
    private volatile State state = State.RUNNING;

    public RequestConfig(Builder params) {
        this.params = params;
    }

    public Builder getParams() {
        return params;
    }

    public void setCallback(Callback<T> callback) {
        this.callback = callback;
    }

    public void onSuccess(T value) {
        Callback<T> target = finish();
        if (target != null) {
            target.onResult(value);
        }
    }

    public void onError(T value, int code, String message) {
        Callback<T> target = finish();
        if (target != null) {
            target.onError(value, code, message);
        }
    }

    public void cancel() {
        state = State.CANCELLED;
    }

    private synchronized Callback<T> finish() {
        if (state != State.RUNNING) {
            return null;
        }
        state = State.DONE;
        return callback;
    }

    public static class Builder {
        private RequestParams params;
        private Settings settings;
        private Cache cache;
        private Headers headers;

        public Builder setParams(RequestParams params) {
            this.params = params;
            return this;
        }

        public Builder setSettings(Settings settings) {
            this.settings = settings;
            return this;
        }

        public Builder setCache(Cache cache) {
            this.cache = cache;
            return this;
        }

        public Cache getCache() {
            return cache;
        }

        /** The form fields of the request. */
        public RequestParams getBody() {
            return params;
        }

        /** The parameters whose headers HeaderInterceptor adds. */
        public RequestParams getHeaderParams() {
            return params;
        }

        /** Client headers of this request alone; none of the program's requests sets them. */
        public Headers getHeaders() {
            return headers;
        }
    }

    /** The parameters of a request, the extra ones of its task and its headers. */
    public static class RequestParams {
        private final ArrayMap<String, Object> params = new ArrayMap<>();
        private final ArrayMap<String, Object> task = new ArrayMap<>();
        private final ArrayMap<String, String> headers = new ArrayMap<>();

        public ArrayMap<String, Object> getParams() {
            return params;
        }

        public ArrayMap<String, Object> getTask() {
            return task;
        }

        public void setParams(Map<String, ?> extra) {
            if (extra != null) {
                params.putAll(extra);
            }
        }

        /** No task parameters: the request takes the common ones. */
        public boolean isEmpty() {
            return task.isEmpty();
        }

        public ArrayMap<String, String> getHeaders() {
            return headers;
        }

        public ArrayMap<String, Object> getMap() {
            return params;
        }
    }

    public static class Settings {
    }

    /** Keeps the answer of a request that may be read again. */
    public interface Cache {
        boolean isEnabled();

        void save(Object value);
    }

    public static class Headers {
        public void validate() {
        }
    }
}
