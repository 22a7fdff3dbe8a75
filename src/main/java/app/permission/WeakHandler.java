/*
 * Handler that holds its target only through a WeakReference, so pending messages do not keep it
 * alive, and sends each message to onMessage or to onReferenceLost.
 */
package app.permission;

import android.os.Handler;
import android.os.Message;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;

public abstract class WeakHandler<T> extends Handler {
    public WeakReference<T> reference;

    public WeakHandler(T reference) {
        this.reference = new WeakReference<T>(reference);
    }

    @Override
    public final void handleMessage(Message msg) {
        if (reference.get() == null) {
            onReferenceLost(msg);
        }else if (reference.get() instanceof Fragment) {
            Fragment fragment = (Fragment) reference.get();
            if (fragment.getActivity() != null && fragment.isAdded()) {
                onMessage(msg, reference.get());
            }else {
                onReferenceLost(msg);
            }
        }else {
            onMessage(msg, reference.get());
        }
    }

    /**
     * Does nothing by default; subclasses override it to react to messages that arrive after the
     * target is gone.
     */
    public void onReferenceLost(Message msg) {
    }

    abstract public void onMessage(Message msg, T reference);
}
