/*
 * Lifecycle hooks that PasteSdk forwards its init and start calls to, plus the class returned by
 * getPasteClass.
 */
package app.paste.api.config;

import android.app.Application;
import android.content.Context;

public interface PasteDelegate {

    void init(Context context, boolean isDebug);

    void init(Application application);

    void start(Application application);

    Class<?> getPasteClass();
}
