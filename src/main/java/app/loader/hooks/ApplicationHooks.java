package app.loader.hooks;

import android.app.Application;
import android.content.Context;

import com.tencent.tinker.entry.ApplicationLike;

/** What the application does at its two start steps, beside the modules. */
public interface ApplicationHooks {

    void onBaseContextAttached(Context base, Application application, ApplicationLike applicationLike);

    void onCreate(Application application, Application hostApplication, ApplicationLike applicationLike);
}
