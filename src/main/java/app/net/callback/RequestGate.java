/*
 * Provides, through a single Checks instance, predicates on request state and network
 * connectivity.
 */
package app.net.callback;

import android.content.Context;

import app.api.base.CallHandle;
import app.core.net.request.RequestConfig;
import app.theme.NetworkUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RequestGate {

    /**
     * The null argument selects the synthetic constructor, which only delegates to the no-argument
     * one.
     */
    public static final Checks INSTANCE = new Checks(null);

    public static final class Checks {

        public Checks() {
        }

        public final boolean isDoneOrForced(RequestConfig.State state, boolean isSilent) {
            // True when there is no state, the state reports done, or isSilent is set; for
            // example, an unfinished state with isSilent false gives false.
            return state == null || state.isDone() || isSilent;
        }

        public final boolean isOffline(Context context) {
            // Inverts the NetworkUtils connectivity check for the given context.
            return !NetworkUtils.holder.isNetworkConnected(context);
        }

        public final boolean shouldSkip(CallHandle<?> callHandle) {
            boolean should = false;
            return should;
        }

        public /* synthetic */ Checks(DefaultConstructorMarker constantsDefaults) {
            this();
        }

    }
}
