/*
 * Runs a delayed job on its own handler thread that hands a wrapped DefaultExpiryRule and an
 * integer label to ScheduledUploadHelper. scheduleAlex builds the bundle on the caller's thread
 * and posts message 7 five seconds later. The handler then runs the helper on its looper, but only
 * once StatsManager reports that it has started.
 */
package app.trace;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.didiglobal.booster.instrument.ShadowHandlerThread;
import com.didiglobal.booster.instrument.ShadowThread;

import app.parcel.ParcelableRule;
import app.analytics.sdk.FeatureSwitch;
import app.startup.StatsManager;
import app.strings.StringDecoder;
import app.upload.DefaultExpiryRule;
import app.upload.ExpiryRule;
import app.upload.ScheduledUploadHelper;

public class AlexSender extends TaskBase {
    public Handler handler;

    public final void scheduleAlex(int label) {
        if (!FeatureSwitch.ENABLE_ALEX.isEnable()) return;
        // Only the newest request survives: a second call within 5 seconds cancels the first, so
        // the earlier label is never delivered.
        handler.removeMessages(7);
        ParcelableRule payload = ParcelableRule.wrap(buildPayload());

        Bundle bd = new Bundle();
        bd.putParcelable(StringDecoder.decode(""), payload);
        bd.putInt(StringDecoder.decode(""), label);

        Message msg = handler.obtainMessage();
        msg.what = 7;
        msg.setData(bd);
        handler.sendMessageDelayed(msg, 5000L);
    }

    public final ExpiryRule buildPayload() {
        return new DefaultExpiryRule();
    }

    public static AlexSender create() {
        return new AlexSender();
    }

    /**
     * The handler is bound to this thread's looper, so start() must run before getLooper() is
     * called.
     */
    public AlexSender() {
        ShadowHandlerThread ht = new ShadowHandlerThread(StringDecoder.decode(""), StringDecoder.decode(""));
        ShadowThread.setThreadName(ht, StringDecoder.decode(""));
        ht.start();
        initHandler(ht.getLooper());
    }

    public final void initHandler(Looper looper) {
        handler = new Handler(looper) {
            @Override
            public void handleMessage(Message msg) {
                // A message that arrives before StatsManager has started is consumed and dropped,
                // not posted again.
                if (!StatsManager.getInstance().isStarted()) {
                    return;
                }
                switch (msg.what) {
                    case 7:
                        new ScheduledUploadHelper().run(msg.getData(), AlexSender.this);
                        return;
                    default:
                        return;
                }

            }
        };
    }

    @Override
    public String getName() {
        return null;
    }

    @Override
    public int getType() {
        return 3;
    }

    @Override
    public String getKey() {
        return null;
    }
}
