package web;

import android.app.Activity;
import android.webkit.WebChromeClient;

/**
 * The page's chrome client, bound to the activity that shows the page (JavaScript dialogs open
 * over it).
 */
public class ActivityWebChromeClient extends WebChromeClient {
    public final Activity activity;

    public ActivityWebChromeClient(Activity activity) {
        this.activity = activity;
    }
}
