package app.download.core;

import android.content.Context;
import android.net.Uri;

/** The content URI of the download tasks. */
public final class TaskUris {

    private TaskUris() {
    }

    public static Uri buildContentUri(Context context) {
        return Uri.parse("content://" + context.getPackageName() + ".downloads/tasks");
    }
}
