package app.net.callback;

import android.content.Context;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.api.base.CallHandle;
import app.core.net.request.Callback;
import app.core.network.ApiClient;
import app.core.network.ClientConfig;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import okhttp3.Request;
import okhttp3.Response;

/**
 * The business server's requests of one user (a view model or a caller of ApiFactory): each CallHandle goes
 * out through ApiClient when there is a network, else its callback gets the offline error; what is still
 * open when the user goes (onAppExit) is cancelled.
 */
public class RewardRepository implements RemoteApi {

    /** The code a request gets when there is no network. */
    public static final int CODE_OFFLINE = -1001;

    public static final Store store = new Store();

    public static final class Store {
        public RewardRepository create(Context context, ApiClient client, ClientConfig config) {
            return new RewardRepository(context, client);
        }
    }

    private final Context context;
    private final ApiClient client;
    private final List<CallHandle<?>> open = new CopyOnWriteArrayList<>();

    public RewardRepository(Context context, ApiClient client) {
        this.context = context;
        this.client = client;
    }

    @Override
    public <T> void execute(final CallHandle<T> callHandle, final Callback<T> callback) {
        if (RequestGate.INSTANCE.shouldSkip(callHandle)) {
            return;
        }
        if (RequestGate.INSTANCE.isOffline(context)) {
            callback.onError(null, CODE_OFFLINE, "no network");
            return;
        }
        open.add(callHandle);
        callHandle.execute(new Callback<T>() {
            @Override
            public void onResult(T value) {
                open.remove(callHandle);
                callback.onResult(value);
            }

            @Override
            public void onError(T data, int code, String message) {
                open.remove(callHandle);
                callback.onError(data, code, message);
            }
        });
    }

    /** A GET of path (relative to the server address) with the version header; blocks until it is answered. */
    @Override
    public Object requestData(String path, String version, Object params, Continuation<? super Unit> continuation) {
        Request request = new Request.Builder().url(client.getRetrofit().baseUrl().resolve(path))
                .header("version", version).build();
        try (Response ignored = client.getClient().newCall(request).execute()) {
            return Unit.INSTANCE;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public Object requestConfig(Continuation<? super Unit> continuation) {
        return requestData("config", "1", null, continuation);
    }

    /** Cancels the requests that are still open. */
    public void onAppExit() {
        for (CallHandle<?> handle : open) {
            handle.cancel();
        }
        open.clear();
    }
}
