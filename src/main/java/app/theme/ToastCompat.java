/*
 * Shows toasts. On API 25 it routes them through a runnable on the main thread that reuses one
 * static Toast and places it 64dp above the bottom center. There it also swaps the Toast's
 * internal Handler, reached by reflection through two decoded field names, for a wrapper that
 * swallows exceptions thrown while its messages are dispatched. The resolved Field objects are
 * cached in static state shared by every call. On other API levels the toast is made and shown
 * directly.
 */
package app.theme;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.widget.Toast;

import com.didiglobal.booster.instrument.ShadowToast;

import java.lang.reflect.Field;

import app.strings.StringDecoder;

public class ToastCompat {
    static {
        StringDecoder.decode("");
    }

    public static final String TOAST_FIELD_NAME = StringDecoder.decode("");
    public static Field toastField;
    public static final String HANDLER_FIELD_NAME = StringDecoder.decode("");
    public static boolean fieldsResolved;
    public static Field handlerField;
    public static Toast currentToast;

    /**
     * 包装原 Handler，吞掉消息分发时的异常
     */
    public static class SafeToastHandler extends Handler {
        public Handler delegate;

        /**
         * Built without a Looper, the wrapper binds to the calling thread's Looper, which is the
         * UI thread when it is reached from ToastRunnable.
         */
        public SafeToastHandler(Handler handler) {
            this.delegate = handler;
        }

        @Override
        public void handleMessage(Message message) {
            // Forwards to the wrapped handler's own handleMessage; anything it throws is printed
            // and dropped.
            try {
                if (this.delegate != null) {
                    this.delegate.handleMessage(message);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void dispatchMessage(Message message) {
            try {
                // Message callbacks and handleMessage both run inside this try, so nothing thrown
                // during dispatch reaches the Looper.
                super.dispatchMessage(message);
            } catch (Exception ignored) {
            }
        }
    }

    public static class ToastRunnable implements Runnable {
        /**
         * 81 is Gravity.BOTTOM (80) combined with CENTER_HORIZONTAL (1).
         */
        public int gravity = 81;
        public int xOffset = 0;
        public int yOffset = 0;
        public Context context = null;
        public CharSequence text = null;
        public int duration = 0;

        public ToastRunnable(Context context, CharSequence text, int duration, int gravity, int xOffset, int yOffset) {
            this.context = context;
            this.text = text;
            this.duration = duration;
            this.gravity = gravity;
            this.xOffset = xOffset;
            this.yOffset = yOffset;
        }

        @Override
        @SuppressLint({"ShowToast"})
        public void run() {
            try {
                // The first run creates the shared Toast with this context. Later runs keep that
                // Toast and its original context and replace only the text and duration.
                if (ToastCompat.getToast() == null) {
                    ToastCompat.setToast(Toast.makeText(this.context, this.text, this.duration));
                } else {
                    ToastCompat.getToast().setText(this.text);
                    ToastCompat.getToast().setDuration(this.duration);
                }
                // The hook runs before show, so the wrapper is in place before the toast's
                // messages are handled.
                ToastCompat.hookToast(ToastCompat.getToast());
                ToastCompat.getToast().setGravity(this.gravity, this.xOffset, this.yOffset);
                ShadowToast.show(ToastCompat.getToast());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static int dpToPx(Context context, float dp) {
        return dpToPx2(context, dp);
    }

    public static Toast getToast() {
        return currentToast;
    }

    public static Toast setToast(Toast toast) {
        currentToast = toast;
        return toast;
    }

    public static void show(Context context, CharSequence text, int duration) {
        // Only API 25 takes the runnable path, so replaceHandler, whose guard also admits API 24,
        // is reached only on this level.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            ToastRunnable toastRunnable = new ToastRunnable(context, text, duration, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, dpToPx(context, 64.0f));
            // A finishing or destroyed Activity gets no toast; any other context posts to its main
            // Looper.
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                activity.runOnUiThread(toastRunnable);
                return;
            }
            new Handler(context.getMainLooper()).post(toastRunnable);
            return;
        }
        ShadowToast.show(Toast.makeText(context, text, duration));
    }

    public static int dpToPx2(Context context, float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 64dp at density 1.33 gives
        // 85.12, then 85.
        return (int) ((dp * context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    public static void hookToast(Toast toast) {
        replaceHandler(toast);
    }

    public static boolean isAffectedSdk() {
        int sdk = Build.VERSION.SDK_INT;
        return sdk == 25 || sdk == 24;
    }

    /**
     * 在 API 24/25 上通过反射把 Toast 内部的 Handler 替换为 SafeToastHandler
     */
    public static void replaceHandler(Toast toast) {
        if (!isAffectedSdk()) {
            return;
        }
        try {
            // The field lookup repeats until both fields resolve. A failure leaves fieldsResolved
            // false so the next call retries, and the toast still shows with its original handler.
            if (!fieldsResolved) {
                Field toastDeclaredField = Toast.class.getDeclaredField(TOAST_FIELD_NAME);
                toastField = toastDeclaredField;
                toastDeclaredField.setAccessible(true);
                Field handlerDeclaredField = toastField.getType().getDeclaredField(HANDLER_FIELD_NAME);
                handlerField = handlerDeclaredField;
                handlerDeclaredField.setAccessible(true);
                fieldsResolved = true;
            }
            // Reads the Toast's inner object, then its Handler, and stores the wrapper back in
            // that field.
            Object fieldOwner = toastField.get(toast);
            Handler handler = (Handler) handlerField.get(fieldOwner);
            handlerField.set(fieldOwner, new SafeToastHandler(handler));
        } catch (Exception ignored) {
        }
    }
}
