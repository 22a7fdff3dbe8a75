/*
 * Exercises CodecHolder.INSTANCE.matchesFilter against an m3u8 index file. When a saved index
 * exists, the in-memory entries are replaced by its lines sorted as numbers, and the file is
 * rewritten to end with them. When none exists, the call returns false and changes nothing.
 */
package app.sync.ui.playlist.m3u;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.codec.CodecHolder;

@RunWith(RobolectricTestRunner.class)
public class PlaylistLoaderTest {

    @Test
    public void savedItemsRewriteThePlaylistInNumericOrder() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String index = new File(context.getFilesDir(), "show/index.m3u8").getPath();
        // The lines are written out of order, and as strings "10" would sort before "9", so the
        // expected result 1, 9, 10 shows that the sort is numeric.
        FileUtils.writeFile(index, "10\n9\n1\n");
        List<PlaylistEntry> items = new ArrayList<>(Arrays.asList(new PlaylistEntry("a.ts", 2f),
                new PlaylistEntry("b.ts", 3.5f), new PlaylistEntry("c.ts", 1f), new PlaylistEntry("d.ts", 4f)));

        assertTrue(CodecHolder.INSTANCE.matchesFilter(context, index, items, "http://host/show/index.m3u8", ""));

        // Four entries go in and three come out, so the list is replaced by the file's three lines
        // rather than merged with them.
        assertEquals(3, items.size());
        assertEquals(Arrays.asList("1", "9", "10"), Arrays.asList(items.get(0).getUrl(), items.get(1).getUrl(), items.get(2).getUrl()));
        // Only the tail is compared, so the rewritten file may carry a header before the formatted
        // entries.
        assertTrue(FileUtils.readFile(index).endsWith(new PlaylistParser().formatEntries(items)));
    }

    @Test
    public void nothingSavedLeavesThePlaylistAlone() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String index = new File(context.getFilesDir(), "missing/index.m3u8").getPath();
        List<PlaylistEntry> items = new ArrayList<>(Arrays.asList(new PlaylistEntry("a.ts", 2f)));

        assertFalse(CodecHolder.INSTANCE.matchesFilter(context, index, items, "http://host/missing/index.m3u8", ""));
        assertEquals("a.ts", items.get(0).getUrl());
        // The missing directory is not created either.
        assertFalse(new File(index).exists());
    }
}
