/*
 * SDK module contract for validating string data, refreshing, and reporting a count.
 */
package app.account.data;

import app.paste.api.service.SdkModule;

public interface DataSource extends SdkModule {

    boolean isValid(String data);

    void refresh();

    int getCount();
}
