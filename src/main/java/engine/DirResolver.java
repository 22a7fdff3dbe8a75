package engine;

import android.content.Context;

import java.io.File;

/** A folder of the app's cache, made when missing. */
public final class DirResolver {

    private DirResolver() {
    }

    public static File getDir(Context context, String subDir) {
        File dir = new File(context.getCacheDir(), subDir);
        dir.mkdirs();
        return dir;
    }
}
