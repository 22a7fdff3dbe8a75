package app.storage.assets;

import android.content.Context;

import java.io.File;

/** Where the app's loaded assets are kept: the folder the set provider names. */
public final class AssetLoader {

    public interface DirProvider {
        File getDir(Context context, String subDir);
    }

    public static volatile DirProvider dirProvider;

    private AssetLoader() {
    }

    public static void setDirProvider(DirProvider provider) {
        dirProvider = provider;
    }
}
