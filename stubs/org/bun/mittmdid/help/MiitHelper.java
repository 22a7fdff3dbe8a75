/*
 * Stand-in for the MSA OAID SDK's helper (org.bun.mittmdid.help.MiitHelper, not served). Plain: there is no
 * vendor id service here, so no advertising id (OAID) is answered.
 */
package org.bun.mittmdid.help;

public final class MiitHelper {

    private MiitHelper() {
    }

    public static String getOAID() {
        return null;
    }
}
