package app.sync.ui.playlist.m3u;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Fetches a playlist's text over HTTP. */
public class ReflectUtil {

    /** The body of the URL, or null when it can't be had. */
    public String fetch(String url) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            try (InputStream in = conn.getInputStream()) {
                return FileUtils.readText(in);
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
