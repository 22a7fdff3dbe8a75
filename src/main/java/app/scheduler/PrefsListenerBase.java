package app.scheduler;

import android.content.Context;
import android.content.SharedPreferences;

import bolts.Task;

import java.util.concurrent.Callable;

import app.context.AppContext;

/**
 * A start-up task that waits for a value another part writes to a preferences file: it listens to that file
 * while it runs and reads in the background until it is ready.
 */
public abstract class PrefsListenerBase {

    public abstract String getPrefsName();

    public abstract void loadInBackground();

    public abstract boolean isReady();

    public void start() {
        if (this.isReady()) {
            return;
        }
        if (this instanceof SharedPreferences.OnSharedPreferenceChangeListener) {
            prefs().registerOnSharedPreferenceChangeListener((SharedPreferences.OnSharedPreferenceChangeListener) this);
        }
        Task.call(new Callable<Object>() {
            @Override
            public Object call() {
                PrefsListenerBase.this.loadInBackground();
                return null;
            }
        }, Task.BACKGROUND_EXECUTOR);
    }

    public void stop() {
        if (this instanceof SharedPreferences.OnSharedPreferenceChangeListener) {
            prefs().unregisterOnSharedPreferenceChangeListener((SharedPreferences.OnSharedPreferenceChangeListener) this);
        }
    }

    private SharedPreferences prefs() {
        return AppContext.getContext().getSharedPreferences(this.getPrefsName(), Context.MODE_PRIVATE);
    }
}
