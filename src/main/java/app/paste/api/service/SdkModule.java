/*
 * A module that ServiceRegistry can store by name and initialise with a Context.
 */
package app.paste.api.service;

import android.content.Context;

public interface SdkModule {

    void init(Context context);
}
