/*
 * Receives a list of results. PlaylistLoader's handler calls it for message 1.
 */
package app.sync.ui.playlist.m3u;

import java.util.List;

public interface ResultListener {
    void onResult(List<Object> list);
}
