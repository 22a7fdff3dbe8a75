/*
 * Builds analytics bundles about download tasks and passes them to AppContext.send, normally gated
 * by a sampling check whose rate comes from PollingConfig.getRetryLimit. Task-scoped reports put
 * the task id in the bundle and go through sendBundle under one integer identifier; the
 * message-style reports build their own bundle and send under another. A task-id list kept in
 * PrefsStore links the reports: reportIndexedEvent adds an id, reportPlaybackEvent sends only
 * while its id is listed, and several reports remove the id after sending. Caller-supplied
 * duration strings are converted to seconds by parseDurationSeconds before being attached.
 */
package app.download.core;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import app.device.AppContext;
import app.device.check.SamplingBucket;
import app.strings.StringDecoder;

import java.util.ArrayList;
import java.util.List;

/**
 * Every member is static, so there is no instance state; the only state shared between calls is
 * the id list held in PrefsStore.
 */
public class TaskLogger {
    // The last field counts as seconds, the one before as minutes and the one before that as hours.
    public static int parseDurationSeconds(String duration) {
        // Null or empty input returns 0, which every caller here treats as "leave the seconds
        // field out".
        if (TextUtils.isEmpty(duration)) {
            return 0;
        }
        int result = 0;
        try {
            String separator = StringDecoder.decode("");
            String[] parts = duration.split(separator);
            // Fields are taken from last to first, so fields 1, 2, 3 give 3 + 2*60 + 1*3600 = 3723
            // seconds; fields before the last three add nothing.
            for (int index = parts.length; index >= 0; index--) {
                int multiplier = 0;
                if (index == parts.length - 1) {
                    // A non-numeric field throws NumberFormatException, which the catch swallows;
                    // the seconds already summed are kept, so fields x, 5, 10 return 10 + 300 =
                    // 310.
                    multiplier = Integer.valueOf(parts[index]);
                } else if (index == parts.length - 2) {
                    multiplier = Integer.valueOf(parts[index]);
                    multiplier *= 60;
                } else if (index == parts.length - 3) {
                    multiplier = Integer.valueOf(parts[index]);
                    multiplier = (multiplier * 60) * 60;
                }
                result += multiplier;
            }
        } catch (Throwable throwable) {
        }
        return result;
    }

    public static void reportCodedEvent(Context context, int code, String value, String key, String tag, String extra) {
        if (context == null) {
            return;
        }
        // The bundle is filled before the sampling check, so the check only decides whether it is
        // sent.
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
        bundle.putString(StringDecoder.decode(""), String.valueOf(code));
        bundle.putString(StringDecoder.decode(""), key);
        bundle.putString(StringDecoder.decode(""), tag);
        bundle.putString(StringDecoder.decode(""), value);
        bundle.putString(StringDecoder.decode(""), extra);
        int sampleRate = PollingConfig.getRetryLimit(context);
        // Events outside the sample are dropped at once; nothing is queued or retried.
        if (!SamplingBucket.isInSample(context, sampleRate)) {
            return;
        }
        AppContext.send(StringDecoder.decode(""), 67247477, bundle);
    }

    public static void reportLongEvent(Context context, long taskId, int errorCode, String status, String url) {
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(""), String.valueOf(taskId));
        bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
        bundle.putString(StringDecoder.decode(""), String.valueOf(errorCode));
        bundle.putString(StringDecoder.decode(""), status);
        bundle.putString(StringDecoder.decode(""), url);
        // Sending first and then removing the id means a later reportPlaybackEvent for this task
        // is skipped unless reportIndexedEvent stores the id again.
        sendBundle(context, bundle);
        updateStoredIds(context, taskId, false);
    }

    public static void reportTimedEvent(Context context, long taskId, int errorCode, String status, String url, String errorMessage, long startTime, long endTime, int duration, String format, int size) {
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(""), String.valueOf(taskId));
        bundle.putString(StringDecoder.decode(""), String.valueOf(errorCode));
        bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
        bundle.putString(StringDecoder.decode(""), status);
        bundle.putString(StringDecoder.decode(""), url);
        bundle.putString(StringDecoder.decode(""), errorMessage);
        bundle.putLong(StringDecoder.decode(""), startTime);
        bundle.putInt(StringDecoder.decode(""), size);
        // Seconds are attached only when positive, so an empty, zero or unparseable format leaves
        // the field out.
        int seconds = parseDurationSeconds(format);
        if (seconds > 0) {
            bundle.putString(StringDecoder.decode(""), String.valueOf(seconds));
        }
        // The end time is attached only when errorCode is not 200.
        if (errorCode != 200) {
            bundle.putLong(StringDecoder.decode(""), endTime);
        }
        String result = StringDecoder.decode("");
        // Only a value of exactly 1 selects the second flag string; any other value keeps the
        // first.
        if (duration == 1) {
            result = StringDecoder.decode("");
        }
        bundle.putString(StringDecoder.decode(""), result);
        sendBundle(context, bundle);
        updateStoredIds(context, taskId, false);
    }

    public static void reportPlaybackEvent(Context context, long taskId, String key, long startTime, long endTime, double duration, int errorCode, int size, String status, String url, int result, String format) {
        // This report is sent only for a task whose id is currently in the stored list; otherwise
        // it returns without sending or touching the list.
        boolean contains = containsStoredId(context, taskId);
        if (!contains) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(""), String.valueOf(taskId));
        bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
        bundle.putString(StringDecoder.decode(""), key);
        bundle.putLong(StringDecoder.decode(""), startTime);
        bundle.putLong(StringDecoder.decode(""), endTime);
        bundle.putString(StringDecoder.decode(""), String.valueOf(size));
        bundle.putDouble(StringDecoder.decode(""), duration);
        bundle.putInt(StringDecoder.decode(""), errorCode);
        bundle.putString(StringDecoder.decode(""), status);
        bundle.putString(StringDecoder.decode(""), url);
        int seconds = parseDurationSeconds(format);
        if (seconds > 0) {
            bundle.putString(StringDecoder.decode(""), String.valueOf(seconds));
        }
        String resultStr = StringDecoder.decode("");
        if (result == 1) {
            resultStr = StringDecoder.decode("");
        }
        bundle.putString(StringDecoder.decode(""), resultStr);
        sendBundle(context, bundle);
        // Removing the id here means a second call for the same task sends nothing until the id is
        // added again.
        updateStoredIds(context, taskId, false);
    }

    public static void reportPlaybackDetail(Context context, long taskId, String status, long startTime, long endTime, double duration, int quality, int size, String url, String format, String key) {
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(""), String.valueOf(taskId));
        bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
        bundle.putString(StringDecoder.decode(""), status);
        bundle.putLong(StringDecoder.decode(""), startTime);
        bundle.putLong(StringDecoder.decode(""), endTime);
        bundle.putDouble(StringDecoder.decode(""), duration);
        bundle.putInt(StringDecoder.decode(""), quality);
        bundle.putString(StringDecoder.decode(""), url);
        bundle.putString(StringDecoder.decode(""), format);
        int seconds = parseDurationSeconds(key);
        if (seconds > 0) {
            bundle.putString(StringDecoder.decode(""), String.valueOf(seconds));
        }
        String result = StringDecoder.decode("");
        // Here the flag string is chosen by the size parameter, with 1 selecting the second
        // string.
        if (size == 1) {
            result = StringDecoder.decode("");
        }
        bundle.putString(StringDecoder.decode(""), result);
        sendBundle(context, bundle);
        updateStoredIds(context, taskId, false);
    }

    public static void reportPairEvent(Context context, long taskId, String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(""), String.valueOf(taskId));
        bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
        bundle.putString(StringDecoder.decode(""), key);
        bundle.putString(StringDecoder.decode(""), value);
        // Unlike most task reports, this one leaves the stored id list unchanged.
        sendBundle(context, bundle);
    }

    public static void reportLongValueEvent(Context context, long taskId, String status, String url, long startTime, int result, String key, int sampled) {
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(""), String.valueOf(taskId));
        bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
        bundle.putString(StringDecoder.decode(""), status);
        bundle.putString(StringDecoder.decode(""), url);
        bundle.putLong(StringDecoder.decode(""), startTime);
        bundle.putInt(StringDecoder.decode(""), sampled);
        int seconds = parseDurationSeconds(key);
        if (seconds > 0) {
            bundle.putString(StringDecoder.decode(""), String.valueOf(seconds));
        }
        String resultStr = StringDecoder.decode("");
        // A result of 1 picks the second flag string; any other value keeps the first.
        if (result == 1) {
            resultStr = StringDecoder.decode("");
        }
        bundle.putString(StringDecoder.decode(""), resultStr);
        // The stored id list is not updated by this report.
        sendBundle(context, bundle);
    }

    public static void reportIndexedEvent(Context context, long taskId, String tag, String key, String url, int status, long startTime, String errorMessage) {
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(""), String.valueOf(taskId));
        bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
        bundle.putString(StringDecoder.decode(""), tag);
        bundle.putString(StringDecoder.decode(""), key);
        bundle.putString(StringDecoder.decode(""), url);
        bundle.putLong(StringDecoder.decode(""), startTime);
        int seconds = parseDurationSeconds(errorMessage);
        if (seconds > 0) {
            bundle.putString(StringDecoder.decode(""), String.valueOf(seconds));
        }
        String resultStr = StringDecoder.decode("");
        if (status == 1) {
            resultStr = StringDecoder.decode("");
        }
        bundle.putString(StringDecoder.decode(""), resultStr);
        sendBundle(context, bundle);
        // This is the only report here that adds the id, which makes later reportPlaybackEvent
        // calls for the task go through; calling it twice stores the id twice.
        updateStoredIds(context, taskId, true);
    }

    // Adds or removes the id in the stored, separator-joined id list.
    public static void updateStoredIds(Context context, long taskId, boolean add) {
        // The list is read under this key and written under the one decoded at the save step.
        String key = StringDecoder.decode("");
        String updated = "";
        String saved = PrefsStore.getString(context, key, "");
        List<Long> ids = new ArrayList<Long>();
        if (!TextUtils.isEmpty(saved)) {
            String[] parts = saved.split(StringDecoder.decode(""));
            if (parts != null) {
                for (String part : parts) {
                    if (!TextUtils.isEmpty(part)) {
                        // A stored part that is not a number makes Long.parseLong throw; nothing
                        // here catches it, so the update is abandoned and the stored value stays
                        // as it was.
                        ids.add(Long.parseLong(part));
                    }
                }
            }
        }
        // Boxing to Long makes ids.remove resolve to List.remove(Object), which deletes the first
        // equal id instead of treating the value as an index.
        Long currentId = taskId;
        if (add) {
            // Adding does not check for an existing copy, and removal drops only one occurrence,
            // so an id added twice still counts as present after one removal.
            ids.add(currentId);
        } else {
            ids.remove(currentId);
        }
        // Each id is followed by the separator, leaving a trailing one; split drops trailing empty
        // strings and empty parts are skipped, so the next read gets back the same ids.
        for (int index = 0; index < ids.size(); index++) {
            String value = String.valueOf(ids.get(index));
            updated = updated + value + StringDecoder.decode("");
        }
        String saveKey = StringDecoder.decode("");
        // The list is rewritten even when nothing changed; an empty list is stored as an empty
        // string.
        PrefsStore.putString(context, saveKey, updated);
    }

    public static void sendBundle(Context context, Bundle bundle) {
        if (context == null) {
            return;
        }
        // This is the shared sampling gate for every task-id report that goes through sendBundle.
        int sampleRate = PollingConfig.getRetryLimit(context);
        if (!SamplingBucket.isInSample(context, sampleRate)) {
            return;
        }
        // Task reports use this identifier, while the message-style reports use the other one seen
        // in this class.
        AppContext.send(StringDecoder.decode(""), 67240821, bundle);
    }

    public static void reportMessage(Context context, String message) {
        if (context == null) {
            return;
        }
        Bundle bundle = new Bundle();
        // This follows the same build, sample and send pattern as reportCodedEvent, with only a
        // message attached.
        bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
        bundle.putString(StringDecoder.decode(""), message);
        int sampleRate = PollingConfig.getRetryLimit(context);
        if (!SamplingBucket.isInSample(context, sampleRate)) {
            return;
        }
        AppContext.send(StringDecoder.decode(""), 67247477, bundle);
    }

    public static void reportFourFieldEvent(Context context, String message, String tag, String key, String value) {
        if (context == null) {
            return;
        }
        Bundle bundle = new Bundle();
        // This is the reportMessage pattern extended with a tag, a key and a value.
        bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
        bundle.putString(StringDecoder.decode(""), message);
        bundle.putString(StringDecoder.decode(""), tag);
        bundle.putString(StringDecoder.decode(""), key);
        bundle.putString(StringDecoder.decode(""), value);
        int sampleRate = PollingConfig.getRetryLimit(context);
        if (!SamplingBucket.isInSample(context, sampleRate)) {
            return;
        }
        AppContext.send(StringDecoder.decode(""), 67247477, bundle);
    }

    public static boolean containsStoredId(Context context, long taskId) {
        // This parses the same stored format as updateStoredIds, so a non-numeric part throws here
        // as well.
        String saved = PrefsStore.getString(context, StringDecoder.decode(""), "");
        List<Long> ids = new ArrayList<Long>();
        if (!TextUtils.isEmpty(saved)) {
            String[] parts = saved.split(StringDecoder.decode(""));
            if (parts != null) {
                for (String part : parts) {
                    if (!TextUtils.isEmpty(part)) {
                        ids.add(Long.parseLong(part));
                    }
                }
            }
        }
        // The long is boxed to Long and matched with equals, so only the numeric value matters.
        return ids.contains(taskId);
    }

    public static void reportIdEvent(Context context, long taskId, String key, String value) {
        Bundle bundle = new Bundle();
        // This builds the same bundle shape as reportPairEvent and likewise leaves the stored id
        // list alone.
        bundle.putString(StringDecoder.decode(""), String.valueOf(taskId));
        bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
        bundle.putString(StringDecoder.decode(""), key);
        bundle.putString(StringDecoder.decode(""), value);
        sendBundle(context, bundle);
    }

    public static void reportSimpleEvent(String message) {
        // Empty or null messages are dropped before any bundle is built.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
        bundle.putString(StringDecoder.decode(""), message);
        // There is no Context and no sampling check here, so every non-empty message is passed
        // straight to send.
        AppContext.send(StringDecoder.decode(""), 67247477, bundle);
    }
}
