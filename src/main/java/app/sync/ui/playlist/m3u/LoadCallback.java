/*
 * Callback told whether parsing produced any playlist entries or none.
 */
package app.sync.ui.playlist.m3u;

import java.util.List;

public interface LoadCallback {
    void onEmpty();

    void onLoaded(List<PlaylistEntry> list);
}
