package app.device.check;

import android.os.Bundle;

import app.device.AppContext;
import app.strings.StringDecoder;

public class EventReporter {
    public static void reportLaunch() {
        Bundle params = new Bundle();
        params.putString(StringDecoder.decode(""), StringDecoder.decode(""));
        AppContext.logEvent(StringDecoder.decode(""), 67262581,params);
    }

    public static void reportSession() {
        Bundle params = new Bundle();
        params.putString(StringDecoder.decode(""), StringDecoder.decode(""));
        AppContext.logEvent(StringDecoder.decode(""), 67262581,params);
    }

    public static void reportExit() {
        Bundle params = new Bundle();
        params.putString(StringDecoder.decode(""), StringDecoder.decode(""));
        AppContext.logEvent(StringDecoder.decode(""), 67240565,params);
    }
}
