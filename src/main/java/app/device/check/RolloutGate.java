package app.device.check;

import android.content.Context;

/** A feature rolled out to the given percent of installs, counted from the top buckets down. */
public class RolloutGate {

    public static boolean isInRollout(Context context, int percent) {
        if (percent <= 0) {
            return false;
        }
        return SamplingBucket.isInBucketRange(context, 100 - percent + 1, 100, 100);
    }
}
