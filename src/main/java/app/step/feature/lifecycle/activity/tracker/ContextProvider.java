package app.step.feature.lifecycle.activity.tracker;

import android.app.Activity;
import android.content.Context;

import app.activity.ActivityStack;
import app.appcontext.ApplicationProvider;

/** The context requests and dialogs start from: the activity on top of the stack, else the application. */
public final class ContextProvider {
    public static final ContextProvider instance = new ContextProvider();

    public Context current() {
        Activity top = ActivityStack.provider.getInstance().peek();
        if (top != null) {
            return top;
        }
        return ApplicationProvider.getCurrentApplication();
    }
}
