/*
 * Implements Navigator. init registers this object in ServiceRegistry under the Navigator class
 * name, and navigate opens WebViewActivity with the type and url as string extras. The two getters
 * pass through the server URL and privacy agreement from PasteSdk.
 */
package app.shell.entry;

import android.content.Context;
import android.content.Intent;

import app.home.WebViewActivity;
import app.bridge.Navigator;
import app.paste.api.PasteSdk;
import app.paste.api.service.ServiceRegistry;
import app.strings.StringDecoder;

public final class ShellModule implements Navigator {
    @Override
    public void init(Context context) {
        ServiceRegistry registry = ServiceRegistry.instance;
        String name = Navigator.class.getName();
        registry.register(name, this);
    }

    @Override
    public void navigate(Context context, String type, String url) {
        // A null context makes navigate return without opening anything.
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(StringDecoder.decode(""), type);
        intent.putExtra(StringDecoder.decode(""), url);
        context.startActivity(intent);
    }

    @Override
    public String getRoute() {
        return PasteSdk.instance.getServerUrl();
    }

    @Override
    public String getPageUrl() {
        return PasteSdk.instance.getPrivacyAgreement();
    }
}
