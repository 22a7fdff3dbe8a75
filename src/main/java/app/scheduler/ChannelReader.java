package app.scheduler;

import android.content.Context;
import android.content.Intent;

import app.context.AppContext;

/** Hands the start-up tasks' actions on to the app as in-app broadcasts. */
public class ChannelReader {

    public void dispatchAction(String action) {
        Context context = AppContext.getContext();
        Intent intent = new Intent(action);
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }
}
