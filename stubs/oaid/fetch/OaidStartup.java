/*
 * Stand-in for the OAID SDK's start (oaid.fetch.OaidStartup, not served). Plain: the SDK has nothing to load
 * here; it asks the MiitHelper stand-in once.
 */
package oaid.fetch;

import org.bun.mittmdid.help.MiitHelper;

public class OaidStartup implements Runnable {
    @Override
    public void run() {
        MiitHelper.getOAID();
    }
}
