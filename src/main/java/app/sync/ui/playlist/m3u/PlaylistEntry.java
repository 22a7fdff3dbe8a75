package app.sync.ui.playlist.m3u;

/** One item of a playlist: its address and its duration in seconds. */
public class PlaylistEntry {
    private String url;
    private final float duration;

    public PlaylistEntry(String url, float duration) {
        this.url = url;
        this.duration = duration;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public float getDuration() {
        return duration;
    }
}
