/*
 * Stand-in for the OAID SDK's id fetch task (oaid.fetch.OaidFetchTask, not served). Plain: it asks the
 * MiitHelper stand-in, which answers no id.
 */
package oaid.fetch;

import org.bun.mittmdid.help.MiitHelper;

public class OaidFetchTask implements Runnable {
    private final String imei;
    private final boolean flag;

    public OaidFetchTask(String imei, boolean flag) {
        this.imei = imei;
        this.flag = flag;
    }

    @Override
    public void run() {
        MiitHelper.getOAID();
    }
}
