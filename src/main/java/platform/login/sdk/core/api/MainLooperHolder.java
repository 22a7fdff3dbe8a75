package platform.login.sdk.core.api;

import android.os.Bundle;

/** Gets the account client's request reports (event id and details). */
public interface MainLooperHolder {

    void report(int event, Bundle details);
}
