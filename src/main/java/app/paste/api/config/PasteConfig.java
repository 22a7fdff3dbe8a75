/*
 * Host settings that PasteSdk exposes; a null from most string getters reaches callers as "".
 */
package app.paste.api.config;

import java.util.Map;

public interface PasteConfig {

    String getServerUrl();

    String getAppName();

    String getPid();

    String getAppId();

    String getBrand();

    String getChannel();

    int getVersionCode();

    String getUserAgent();

    int getSdkVersion();

    String getToken();

    Map<String, String> getExtras();

    String getPrivacyAgreement();

}
