package app.device;

import android.text.TextUtils;

import org.bun.mittmdid.help.MiitHelper;

import java.util.ArrayList;
import java.util.List;

import app.device.check.OaidServiceConnection;

/** The device's advertising ids (OAID) read so far: the system service's and the OAID SDK's. */
public final class ListCache {

    private static volatile List<String> items;

    private ListCache() {
    }

    public static List<String> fetchItems() {
        List<String> cached = items;
        if (cached != null && !cached.isEmpty()) {
            return cached;
        }
        List<String> read = new ArrayList<>();
        if (!TextUtils.isEmpty(OaidServiceConnection.serviceOaid)) {
            read.add(OaidServiceConnection.serviceOaid);
        }
        String oaid = MiitHelper.getOAID();
        if (!TextUtils.isEmpty(oaid) && !read.contains(oaid)) {
            read.add(oaid);
        }
        items = read;
        return read;
    }

    public static void clear() {
        items = null;
    }
}
