/*
 * Module contract that exposes a page URL and a route, and navigates from a Context to a given
 * route path and page URL.
 */
package app.bridge;

import android.content.Context;

import app.paste.api.service.SdkModule;

public interface Navigator extends SdkModule {

    String getPageUrl();
    String getRoute();
    void navigate(Context context, String routePath, String pageUrl);

}
