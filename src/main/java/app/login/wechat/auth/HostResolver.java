package app.login.wechat.auth;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Dns;

/** The account client's name lookup: the system's, with IPv4 addresses tried first. */
public class HostResolver implements Dns {

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        List<InetAddress> found = Dns.SYSTEM.lookup(hostname);
        List<InetAddress> ordered = new ArrayList<>(found.size());
        for (InetAddress address : found) {
            if (address.getAddress().length == 4) {
                ordered.add(address);
            }
        }
        for (InetAddress address : found) {
            if (address.getAddress().length != 4) {
                ordered.add(address);
            }
        }
        return ordered;
    }
}
